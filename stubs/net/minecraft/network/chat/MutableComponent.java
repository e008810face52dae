// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.network.chat;

import java.util.IllegalFormatException;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** Styles change nothing here: the stand-in draws no colours. */
public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;

    MutableComponent(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        String text = Language.get(key);
        if (text == null) {
            return key;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        try {
            // Java's String.format accepts any format code here, such as %d, while the game's
            // translations handle only %s, %n$s and %%.
            return String.format(Locale.ROOT, text, shown);
        } catch (IllegalFormatException e) {
            return key;
        }
    }

    @Override public MutableComponent m_6881_() { return new MutableComponent(literal, key, args); }
    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) { return this; }
    /** withStyle */
    public MutableComponent m_130944_(ChatFormatting... formats) { return this; }
    @Override public String toString() { return getString(); }
}
