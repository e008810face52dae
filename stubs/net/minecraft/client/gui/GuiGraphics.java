// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws nothing: it keeps the text it is asked to draw, tooltips included. */
public class GuiGraphics {
    public final List<String> text = new ArrayList<>();

    /** drawCenteredString */
    public void m_280653_(Font font, Component component, int x, int y, int color) {
        text.add(component.getString());
    }

    /** drawString */
    public int m_280614_(Font font, Component component, int x, int y, int color, boolean shadow) {
        text.add(component.getString());
        return x + font.m_92852_(component);
    }

    /** drawString */
    public int m_280430_(Font font, Component component, int x, int y, int color) {
        return m_280614_(font, component, x, y, color, true);
    }

    /** renderComponentTooltip */
    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        lines.forEach(line -> text.add(line.getString()));
    }

    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    /** blitNineSliced */
    public void m_280027_(ResourceLocation texture, int x, int y, int width, int height, int sliceWidth, int sliceHeight, int uWidth, int vHeight, int u, int v) {
    }
}
