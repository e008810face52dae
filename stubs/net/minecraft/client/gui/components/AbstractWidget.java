// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws its message, and its tooltip while hovered. */
public abstract class AbstractWidget implements GuiEventListener, Renderable {
    /** WIDGETS_LOCATION */
    public static final ResourceLocation f_93617_ = new ResourceLocation("minecraft", "textures/gui/widgets.png");
    /** active */
    public boolean f_93623_ = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private Component message;
    private Tooltip tooltip;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public int m_5711_() { return width; }
    /** getMessage */
    public Component m_6035_() { return message; }
    /** setMessage */
    public void m_93666_(Component message) { this.message = message; }
    /** setTooltip */
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }
    /** isFocused */
    public boolean m_93696_() { return focused; }
    @Override public void m_93692_(boolean focused) { this.focused = focused; }
    /** onClick */
    public void m_5716_(double mouseX, double mouseY) { }
    /** onDrag */
    protected void m_7212_(double mouseX, double mouseY, double dragX, double dragY) { }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return f_93623_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0 && m_5953_(mouseX, mouseY)) {
            // No click sound plays here, unlike Minecraft, where a left click on an active widget
            // plays the button press sound before onClick.
            m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button != 0) {
            return false;
        }
        m_7212_(mouseX, mouseY, dragX, dragY);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only the message text and the tooltip are recorded here; Minecraft also draws the
        // widget's own background.
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
        if (tooltip != null && m_5953_(mouseX, mouseY)) {
            graphics.m_280666_(Minecraft.m_91087_().f_91062_, List.of(tooltip.message()), mouseX, mouseY);
        }
    }
}
