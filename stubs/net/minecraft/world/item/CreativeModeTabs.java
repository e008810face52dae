// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    /** REDSTONE_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_257028_ = ResourceKey.m_135785_(
            ResourceKey.m_135788_(new ResourceLocation("minecraft", "creative_mode_tab")), new ResourceLocation("minecraft", "redstone_blocks"));

    private CreativeModeTabs() {
    }
}
