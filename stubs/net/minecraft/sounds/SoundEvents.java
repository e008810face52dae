// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /** UI_BUTTON_CLICK */
    public static final Holder<SoundEvent> f_12490_ = Holder.m_205709_(SoundEvent.m_262824_(new ResourceLocation("minecraft", "ui.button.click")));

    private SoundEvents() {
    }
}
