// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.network.chat.Component;

/** Each click moves to the next value and tells the listener. */
public class CycleButton<T> extends AbstractWidget {
    private final Component label;
    private final List<T> values;
    private final OnValueChange<T> onValueChange;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component label, List<T> values, T value, OnValueChange<T> onValueChange) {
        super(x, y, width, height, label);
        this.label = label;
        this.values = values;
        this.onValueChange = onValueChange;
        setValue(value);
    }

    /** onOffBuilder */
    public static Builder<Boolean> m_168916_(boolean initial) {
        return new Builder<>(List.of(true, false), initial);
    }

    private void setValue(T value) {
        this.value = value;
        Component shown = Component.m_237115_(Boolean.TRUE.equals(value) ? "options.on" : "options.off");
        m_93666_(Component.m_237110_("options.generic_value", label, shown));
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // Always steps forward here, unlike Minecraft, which steps back to the previous value
        // while Shift is held.
        setValue(values.get((values.indexOf(value) + 1) % values.size()));
        onValueChange.m_168965_(this, value);
    }

    public interface OnValueChange<T> {
        void m_168965_(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final List<T> values;
        private final T initial;

        private Builder(List<T> values, T initial) {
            this.values = values;
            this.initial = initial;
        }

        /** create */
        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component label, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, label, values, initial, onValueChange);
        }
    }
}
