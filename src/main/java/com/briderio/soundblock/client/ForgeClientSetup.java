package com.briderio.soundblock.client;

import com.briderio.soundblock.config.SyncedConfig;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;

/** Client-only setup, called from the mod's constructor on the client. */
public final class ForgeClientSetup {

    private ForgeClientSetup() {
    }

    public static void init() {
        // The config screen sits behind the Config button of Forge's Mods list.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new SoundBlockConfigScreen(parent)));
        // Keeps settings from one server from carrying over to the next.
        MinecraftForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> SyncedConfig.reset());
    }
}
