/*
 * Sets up client networking: sound packets are decoded and played through SoundBlockClientHelper,
 * a config packet's int sets SyncedConfig, and disconnecting resets it.
 */
package com.briderio.soundblock.client;

import com.briderio.soundblock.SoundBlockMod;
import com.briderio.soundblock.config.SyncedConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;

public class SoundBlockModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(SoundBlockMod.PLAY_SOUND_PACKET,
                (client, handler, buf, responseSender) -> {
                    // All five values are read in the order the server writes them, and before
                    // scheduling, since the deferred task runs after this handler returns.
                    class_2338 pos = buf.method_10811();
                    String soundId = buf.method_10800(256);
                    float volume = buf.readFloat();
                    float pitch = buf.readFloat();
                    int variant = buf.method_10816();

                    // Playback is queued with client.execute so it runs on the client's main
                    // thread, not the networking thread.
                    client.execute(() -> {
                        SoundBlockClientHelper.playSound(pos, soundId, volume, pitch, variant);
                    });
                });

        // Receive synced config from the server
        ClientPlayNetworking.registerGlobalReceiver(SoundBlockMod.CONFIG_SYNC_PACKET,
                (client, handler, buf, responseSender) -> {
                    int bits = buf.method_10816();
                    // The bits are applied on the client thread, the same thread the sound handler
                    // uses.
                    client.execute(() -> SyncedConfig.setFromBits(bits));
                });

        // Reset synced config on disconnect
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Without this, one server's settings would carry over to the next world or server
            // joined.
            SyncedConfig.reset();
        });
    }
}
