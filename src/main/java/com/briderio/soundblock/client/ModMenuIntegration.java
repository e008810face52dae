/*
 * Exposes SoundBlockConfigScreen to Mod Menu by returning its constructor as the config screen
 * factory.
 */
package com.briderio.soundblock.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return SoundBlockConfigScreen::new;
    }
}
