// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    /** mouseClicked */
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
    /** mouseDragged */
    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    /** mouseReleased */
    default boolean m_6348_(double mouseX, double mouseY, int button) { return false; }
    /** charTyped */
    default boolean m_5534_(char character, int modifiers) { return false; }
    /** isMouseOver */
    default boolean m_5953_(double mouseX, double mouseY) { return false; }
    /** setFocused */
    default void m_93692_(boolean focused) { }
}
