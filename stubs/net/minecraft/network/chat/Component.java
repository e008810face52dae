// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.network.chat;

public interface Component {
    /** The text as shown: a literal, or the en_us translation with its arguments (the key when there is none). */
    String getString();

    /** copy */
    MutableComponent m_6881_();

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
    /** translatable with arguments */
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    /** empty */
    static MutableComponent m_237119_() { return m_237113_(""); }
}
