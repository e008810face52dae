/*
 * A screen of on/off buttons editing the local config object in place: each button writes its
 * field the moment it cycles. Buttons sit in two 150-wide columns with rows 24 pixels apart, and a
 * Done button below. Closing the screen by either route saves to disk, applies the config through
 * SoundBlockClientHelper and then shows the parent screen again.
 */
package com.briderio.soundblock.client;

import com.briderio.soundblock.config.ConfigManager;
import com.briderio.soundblock.config.SoundBlockConfig;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class SoundBlockConfigScreen extends Screen {
    private final Screen parent;
    private final SoundBlockConfig config;

    public SoundBlockConfigScreen(Screen parent) {
        super(Component.m_237115_("screen.soundblock.config.title"));
        this.parent = parent;
        // The very instance from ConfigManager.local(), so edits change the live local config even
        // before it is saved.
        this.config = ConfigManager.local();
    }

    @Override
    protected void m_7856_() {
        // Columns are centred with a 10-pixel gap: on a 400-wide screen they start at 45 and 205.
        int col0 = this.f_96543_ / 2 - 155;
        int col1 = this.f_96543_ / 2 + 5;
        int y = 42;

        addOption(col0, y, "volume_slider", this.config.volumeSlider, v -> this.config.volumeSlider = v);
        addOption(col1, y, "modded", this.config.allowModded, v -> this.config.allowModded = v);
        y += 24;

        addOption(col0, y, "music", this.config.allowMusic, v -> this.config.allowMusic = v);
        addOption(col1, y, "music_discs", this.config.allowMusicDiscs, v -> this.config.allowMusicDiscs = v);
        y += 24;

        addOption(col0, y, "events", this.config.allowEvents, v -> this.config.allowEvents = v);
        addOption(col1, y, "ambient", this.config.allowAmbient, v -> this.config.allowAmbient = v);
        y += 24;

        addOption(col0, y, "weather", this.config.allowWeather, v -> this.config.allowWeather = v);
        addOption(col1, y, "other", this.config.allowOther, v -> this.config.allowOther = v);
        y += 24;

        addOption(col0, y, "note_block", this.config.allowNoteBlock, v -> this.config.allowNoteBlock = v);

        // Rows end at y 138, so the Done button lands at 182; it calls m_7379_ so it takes the
        // same save path as closing.
        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, b -> this.m_7379_()).m_252987_(this.f_96543_ / 2 - 100, y + 44, 200, 20).m_253136_());
    }

    /**
     * Label and tooltip keys are built from the key, e.g. "screen.soundblock.config.music" and
     * "screen.soundblock.config.music.tooltip".
     */
    private void addOption(int x, int y, String key, boolean initial, Consumer<Boolean> setter) {
        CycleButton<Boolean> button = CycleButton.m_168916_(initial)
                .m_168936_(x, y, 150, 20,
                        Component.m_237115_("screen.soundblock.config." + key),
                        (b, value) -> setter.accept(value));
        button.m_257544_(Tooltip.m_257550_(Component.m_237115_("screen.soundblock.config." + key + ".tooltip")));
        this.m_142416_(button);
    }

    @Override
    public void m_7379_() {
        // Saving before applying means the bits sent to players match what is on disk, and the
        // parent screen comes back only after both.
        ConfigManager.save();
        SoundBlockClientHelper.applyLocalConfig();
        this.f_96541_.m_91152_(this.parent);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Title is drawn centred at y 16 and the grey note at y 166, below the last option row.
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 16, 0xFFFFFF);
        g.m_280653_(this.f_96547_, Component.m_237115_("screen.soundblock.config.note"), this.f_96543_ / 2, 166, 0xA0A0A0);
    }
}
