// Stand-in for Forge 47 (stubs/): not Forge, only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
    /** Posted on the game bus when the client leaves a world. */
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
