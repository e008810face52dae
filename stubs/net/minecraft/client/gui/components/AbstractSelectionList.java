// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

/** Rows of itemHeight laid from y0 down, scrolled between 0 and getMaxScroll; clicks go to the row under the mouse. */
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> implements GuiEventListener, Renderable {
    /** width */
    protected int f_93392_;
    private final int y0;
    private final int y1;
    private final int itemHeight;
    private int x0;
    private final List<E> children = new ArrayList<>();
    private double scrollAmount;
    private E selected;

    /**
     * The client and height arguments are ignored in this stub, unlike Minecraft, which keeps
     * both.
     */
    protected AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93392_ = width;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
    }

    /** children */
    public List<E> m_6702_() { return children; }
    /** setLeftPos */
    public void m_93507_(int x) { this.x0 = x; }
    /** setRenderBackground */
    public void m_93488_(boolean render) { }
    /** setRenderTopAndBottom */
    public void m_93496_(boolean render) { }
    /** clearEntries */
    protected void m_93516_() { children.clear(); }
    /** addEntry */
    protected int m_7085_(E entry) { children.add(entry); return children.size() - 1; }
    /** setSelected */
    public void m_6987_(E entry) { this.selected = entry; }
    /** getSelected */
    public E m_93511_() { return selected; }
    /** getScrollAmount */
    public double m_93517_() { return scrollAmount; }
    /** setScrollAmount */
    public void m_93410_(double amount) { this.scrollAmount = Math.max(0, Math.min(amount, m_93518_())); }
    /** getMaxPosition */
    protected int m_5775_() { return children.size() * itemHeight; }
    /** getMaxScroll */
    public int m_93518_() { return Math.max(0, m_5775_() - (y1 - y0 - 4)); }
    /** getRowWidth */
    public int m_5759_() { return 220; }
    /** getScrollbarPosition */
    protected int m_5756_() { return f_93392_ / 2 + 124; }
    /** getRowLeft */
    public int m_5747_() { return x0 + f_93392_ / 2 - m_5759_() / 2 + 2; }
    /** getRowTop */
    public int m_7610_(int index) { return y0 + 4 - (int) scrollAmount + index * itemHeight; }
    /** renderSelection */
    protected void m_240140_(GuiGraphics graphics, int top, int width, int height, int outerColor, int innerColor) { }

    /** centerScrollOn */
    protected void m_93494_(E entry) {
        m_93410_(children.indexOf(entry) * itemHeight + itemHeight / 2.0 - (y1 - y0) / 2.0);
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseY >= y0 && mouseY <= y1 && mouseX >= x0 && mouseX <= x0 + f_93392_;
    }

    /** getEntryAtPosition */
    protected final E m_93412_(double mouseX, double mouseY) {
        int half = m_5759_() / 2;
        int center = x0 + f_93392_ / 2;
        int offset = (int) Math.floor(mouseY - y0) + (int) scrollAmount - 4;
        int index = offset / itemHeight;
        boolean inRow = mouseX < m_5756_() && mouseX >= center - half && mouseX <= center + half;
        return inRow && offset >= 0 && index < children.size() ? children.get(index) : null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A click goes only to the entry under the mouse in this stub. Minecraft also starts
        // scrolling on a left click at the scrollbar, and when an entry takes the click it also
        // focuses that entry and begins a drag.
        E entry = m_5953_(mouseX, mouseY) ? m_93412_(mouseX, mouseY) : null;
        return entry != null && entry.m_6375_(mouseX, mouseY, button);
    }

    /** Renders the visible rows. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        E hovered = m_5953_(mouseX, mouseY) ? m_93412_(mouseX, mouseY) : null;
        for (int i = 0; i < children.size(); i++) {
            int top = m_7610_(i);
            if (top + itemHeight - 4 >= y0 && top <= y1) {
                E entry = children.get(i);
                if (entry == selected) {
                    // renderSelection draws nothing in this stub, and no background, scrollbar or
                    // clipping is drawn either; Minecraft draws all of these around the rows.
                    m_240140_(graphics, top, m_5759_(), itemHeight - 4, -1, 0xFF000000);
                }
                entry.m_6311_(graphics, i, top, m_5747_(), m_5759_(), itemHeight - 4, mouseX, mouseY, entry == hovered, partialTick);
            }
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        /** render */
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick);
    }
}
