// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.multiplayer;

/** The client's connection to a server; the stand-in only tells that there is one. */
public class ClientPacketListener {
}
