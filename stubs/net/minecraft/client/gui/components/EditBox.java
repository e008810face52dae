// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** Typed characters reach it while it has the focus; every change of its text calls the responder. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    /** getValue */
    public String m_94155_() { return value; }
    /** setHint */
    public void m_257771_(Component hint) { this.hint = hint; }
    /** setResponder */
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    /** setValue */
    public void m_94144_(String text) {
        this.value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) {
            responder.accept(value);
        }
    }

    /** setMaxLength */
    public void m_94199_(int length) {
        this.maxLength = length;
        if (value.length() > length) {
            m_94144_(value);
        }
    }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        // Characters are appended at the end, with no cursor and no character filter, and a full
        // box refuses them; Minecraft inserts at the cursor, drops characters not allowed in chat,
        // and still reports a character as handled when the box is full.
        if (!m_93696_() || value.length() >= maxLength) {
            return false;
        }
        m_94144_(value + character);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        Component shown = value.isEmpty() && hint != null ? hint : Component.m_237113_(value);
        graphics.m_280430_(Minecraft.m_91087_().f_91062_, shown, m_252754_() + 4, m_252907_() + 3, 0xE0E0E0);
    }
}
