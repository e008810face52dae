// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.network.chat;

public final class CommonComponents {
    /** GUI_DONE */
    public static final Component f_130655_ = Component.m_237115_("gui.done");
    /** GUI_CANCEL */
    public static final Component f_130656_ = Component.m_237115_("gui.cancel");

    private CommonComponents() {
    }
}
