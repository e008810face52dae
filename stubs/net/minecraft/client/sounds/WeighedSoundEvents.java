// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class WeighedSoundEvents {
    private final List<Sound> list = new ArrayList<>();
    private final Component subtitle;

    public WeighedSoundEvents(ResourceLocation location, String subtitle) {
        this.subtitle = subtitle == null ? null : Component.m_237115_(subtitle);
    }

    /** addSound */
    public void m_120451_(Sound sound) {
        list.add(sound);
    }

    /** getWeight: the sum of the weights. */
    public int m_7789_() {
        return list.stream().mapToInt(Sound::m_7789_).sum();
    }

    /** getSound: draws below the total weight, then walks the cumulative weights. */
    public Sound m_213718_(RandomSource random) {
        int total = m_7789_();
        if (total == 0) {
            return null;
        }
        int draw = random.m_188503_(total);
        for (Sound sound : list) {
            draw -= sound.m_7789_();
            if (draw < 0) {
                return sound;
            }
        }
        return null;
    }

    /** getSubtitle */
    public Component m_120453_() {
        return subtitle;
    }
}
