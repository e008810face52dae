// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /** getString */
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    /** getFloat */
    public float m_128457_(String key) { return tags.get(key) instanceof Number n ? n.floatValue() : 0f; }
    /** getInt */
    public int m_128451_(String key) { return tags.get(key) instanceof Number n ? n.intValue() : 0; }
    /** putString */
    public void m_128359_(String key, String value) { tags.put(key, value); }
    /** putFloat */
    public void m_128350_(String key, float value) { tags.put(key, value); }
    /** putInt */
    public void m_128405_(String key, int value) { tags.put(key, value); }
}
