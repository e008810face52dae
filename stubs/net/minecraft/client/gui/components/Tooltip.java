// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Tooltip(Component message) {
    /** create */
    public static Tooltip m_257550_(Component message) {
        return new Tooltip(message);
    }
}
