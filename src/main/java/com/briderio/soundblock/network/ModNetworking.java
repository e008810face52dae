/*
 * Creates the mod's single Forge SimpleChannel and registers its four message types, each with
 * encode, decode and handle methods. A peer is accepted only if it reports exactly the same
 * protocol string. register has to run before any of these packets is sent on CHANNEL.
 */
package com.briderio.soundblock.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetworking {

    /**
     * Changing this string makes peers that still use the old value fail both predicates below,
     * because each requires an exact match.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("soundblock", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    private ModNetworking() {}

    /**
     * The numbers are the discriminators sent on the wire. Both sides must register the same class
     * under the same id, so renumbering or reordering these breaks compatibility with peers that
     * use the old mapping.
     */
    public static void register() {
        CHANNEL.registerMessage(0, SetSoundPacket.class,
                SetSoundPacket::encode, SetSoundPacket::decode, SetSoundPacket::handle);
        CHANNEL.registerMessage(1, StopSoundPacket.class,
                StopSoundPacket::encode, StopSoundPacket::decode, StopSoundPacket::handle);
        CHANNEL.registerMessage(2, PlaySoundPacket.class,
                PlaySoundPacket::encode, PlaySoundPacket::decode, PlaySoundPacket::handle);
        CHANNEL.registerMessage(3, ConfigSyncPacket.class,
                ConfigSyncPacket::encode, ConfigSyncPacket::decode, ConfigSyncPacket::handle);
    }
}
