/*
 * Registers the sound block, its block item and its block entity type through three deferred
 * registers, then wires lifecycle and game events. The constructor attaches those registers to the
 * mod event bus and adds listeners for common setup, creative tab filling and player login. It
 * runs client setup only on the client distribution. Network channel registration is deferred to
 * common setup, and each server player who logs in is sent a ConfigSyncPacket carrying the local
 * config packed by toBits().
 */
package com.briderio.soundblock;

import com.briderio.soundblock.block.SoundBlock;
import com.briderio.soundblock.block.SoundBlockEntity;
import com.briderio.soundblock.client.ForgeClientSetup;
import com.briderio.soundblock.config.ConfigManager;
import com.briderio.soundblock.network.ConfigSyncPacket;
import com.briderio.soundblock.network.ModNetworking;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(SoundBlockMod.MOD_ID)
public class SoundBlockMod {
    public static final String MOD_ID = "soundblock";

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MOD_ID);

    /**
     * The block copies its properties from an existing block. The item and block entity suppliers
     * both call SOUND_BLOCK.get(), so they depend on the block entry already being registered when
     * they run.
     */
    public static final RegistryObject<SoundBlock> SOUND_BLOCK = BLOCKS.register("sound_block",
            () -> new SoundBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50065_)));

    public static final RegistryObject<Item> SOUND_BLOCK_ITEM = ITEMS.register("sound_block",
            () -> new BlockItem(SOUND_BLOCK.get(), new Item.Properties()));

    /**
     * The type is bound to this single block. SoundBlockEntity's constructor reads
     * SOUND_BLOCK_ENTITY back, so the two must stay paired.
     */
    public static final RegistryObject<BlockEntityType<SoundBlockEntity>> SOUND_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("sound_block",
                    () -> BlockEntityType.Builder.m_155273_(SoundBlockEntity::new, SOUND_BLOCK.get())
                            .m_58966_(null));

    public SoundBlockMod() {
        // Called here for its effect only; the returned config is discarded.
        ConfigManager.local();

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each deferred register has to be attached to the mod bus during construction, or its
        // entries are never created.
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITY_TYPES.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(this::addCreative);
        MinecraftForge.EVENT_BUS.addListener(this::onPlayerJoin);

        // The distribution check keeps ForgeClientSetup from running on a dedicated server.
        if (FMLEnvironment.dist.isClient()) {
            ForgeClientSetup.init();
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork queues channel registration to run on the main thread after parallel setup,
        // ahead of the login and play handlers that send on ModNetworking.CHANNEL.
        event.enqueueWork(ModNetworking::register);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Events for every other tab are ignored, so the item appears in one creative tab only.
        if (event.getTabKey() == CreativeModeTabs.f_257028_) {
            event.accept(SOUND_BLOCK_ITEM);
        }
    }

    private void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players get the packet, addressed to that single player, carrying the
        // server's local config as bits.
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                    new ConfigSyncPacket(ConfigManager.local().toBits()));
        }
    }
}
