/*
 * Checks what load leaves registered: the block, its item and its block entity type under
 * soundblock:sound_block. It also checks that the item goes into only one creative tab and that
 * the network messages have fixed indices.
 */
package com.briderio.soundblock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briderio.soundblock.network.ConfigSyncPacket;
import com.briderio.soundblock.network.ModNetworking;
import com.briderio.soundblock.network.PlaySoundPacket;
import com.briderio.soundblock.network.SetSoundPacket;
import com.briderio.soundblock.network.StopSoundPacket;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends ModTestBase {
    @Test
    void registersBlockItemEntityTypeCreativeTabAndMessages() {
        ResourceLocation id = new ResourceLocation("soundblock", "sound_block");
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        assertSame(SoundBlockMod.SOUND_BLOCK.get(), block);
        // The item under the same id wraps the very same block instance.
        assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).m_40614_());
        assertSame(SoundBlockMod.SOUND_BLOCK_ENTITY.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id));
        assertTrue(SoundBlockMod.SOUND_BLOCK_ENTITY.get().m_155262_(block.m_49966_()));

        BuildCreativeModeTabContentsEvent redstone = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_257028_);
        BuildCreativeModeTabContentsEvent building = new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(
                ResourceKey.m_135788_(new ResourceLocation("minecraft", "creative_mode_tab")), new ResourceLocation("minecraft", "building_blocks")));
        FMLJavaModLoadingContext.get().getModEventBus().post(redstone);
        FMLJavaModLoadingContext.get().getModEventBus().post(building);
        // When each tab event is posted again, the item goes into the f_257028_ tab only, and
        // building_blocks stays empty.
        assertEquals(List.of(SoundBlockMod.SOUND_BLOCK_ITEM.get()), redstone.getEntries());
        assertEquals(List.of(), building.getEntries());

        // Indices follow registration order, from 0 for SetSoundPacket to 3 for ConfigSyncPacket.
        // Client and server must number messages alike, so this order must not change.
        assertEquals(List.of(0, 1, 2, 3), Stream.of(SetSoundPacket.class, StopSoundPacket.class, PlaySoundPacket.class,
                ConfigSyncPacket.class).map(ModNetworking.CHANNEL::indexOf).toList());
    }
}
