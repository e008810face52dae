// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/** A click or a drag takes the value from the mouse x. */
public abstract class AbstractSliderButton extends AbstractWidget {
    /** value, 0..1 */
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    /** updateMessage */
    protected abstract void m_5695_();

    /** applyValue */
    protected abstract void m_5697_();

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        setValueFromMouse(mouseX);
    }

    @Override
    protected void m_7212_(double mouseX, double mouseY, double dragX, double dragY) {
        setValueFromMouse(mouseX);
    }

    private void setValueFromMouse(double mouseX) {
        double old = f_93577_;
        f_93577_ = Mth.m_14008_((mouseX - (m_252754_() + 4)) / (m_5711_() - 8), 0.0, 1.0);
        if (old != f_93577_) {
            m_5697_();
        }
        m_5695_();
    }
}
