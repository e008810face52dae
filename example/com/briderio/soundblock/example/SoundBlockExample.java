/*
 * Loads the Sound Block mod the way Forge would and then plays it like a player. load constructs
 * the mod once, posts its registry, setup and creative-tab events, and registers a fixed set of
 * sounds; startWorld builds a server level and a client that joins it. The other helpers act for
 * the player: they send right and left clicks to the block on each side, send keystrokes and
 * clicks to a screen, and collect the text a screen draws. main chains them to choose a sound in
 * the editor, read back what the server stored, and list what the client plays once the block is
 * powered. ModTestBase reuses the same helpers and calls load before each world is started.
 */
package com.briderio.soundblock.example;

import com.briderio.soundblock.SoundBlockMod;
import com.briderio.soundblock.block.SoundBlockEntity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The host's part, on the Minecraft/Forge stand-in in stubs/: it loads the mod as Forge would and
 * lets a player use the block. What it prints comes from the mod's own code.
 */
public final class SoundBlockExample {
    public static final BlockPos BLOCK = new BlockPos(0, 64, 0);
    /**
     * Guarded by the synchronized load, so the mod is constructed and its events are posted only
     * once per JVM, even though every test class calls load.
     */
    private static boolean loaded;

    private SoundBlockExample() {
    }

    public static void main(String[] args) throws IOException {
        // Each run gets a new temporary directory, which load publishes as the game directory
        // through the fml.gameDir property.
        load(Files.createTempDirectory("soundblock-game"));
        System.out.println("Loaded mods: " + ModList.get().getMods().stream().map(IModInfo::getDisplayName).toList());

        ServerLevel level = startWorld();
        // Fetched only after startWorld, which creates the client that joins the level.
        Minecraft mc = Minecraft.m_91087_();
        level.m_7731_(BLOCK, SoundBlockMod.SOUND_BLOCK.get().m_49966_(), 3);
        rightClick(level, BLOCK);
        // After the right-click, the editor is taken from the client's current screen; ModTestBase
        // casts the same field to SoundBlockScreen.
        Screen editor = mc.f_91080_;
        // Typing narrows the list without a click on the search box first, and the row clicked
        // next is labelled with the full sound id.
        type(editor, "stone");
        click(editor, "minecraft:block.stone.break");
        click(editor, "Variant: Random");
        System.out.println("The editor shows:");
        render(editor).forEach(line -> System.out.println("  " + line));
        click(editor, "Done");

        SoundBlockEntity stored = (SoundBlockEntity) level.m_7702_(BLOCK);
        System.out.printf("The server stored %s, volume %.1f, pitch %.2f, variant %d%n",
                stored.getSoundId(), stored.getVolume(), stored.getPitch(), stored.getVariant());
        // Powering the block on the server is the rising edge that plays its sound to players in
        // range, so the loop below finds it among the client's playing sounds, together with the
        // file it resolved to.
        level.setPower(BLOCK, true);
        for (SoundInstance sound : mc.m_91106_().playing()) {
            System.out.printf("Playing %s (file %s) at %.1f, %.1f, %.1f, volume %.1f, pitch %.2f%n", sound.m_7904_(),
                    sound.m_5891_().m_119787_(), sound.m_7772_(), sound.m_7780_(), sound.m_7778_(), sound.m_7769_(), sound.m_7783_());
        }
    }

    /** Constructs the mod as FML does, posts the registry events, common setup and the creative tab, and registers the sounds. */
    public static synchronized void load(Path gameDir) {
        if (loaded) {
            return;
        }
        loaded = true;
        // Set before the mod is constructed, so code run from its constructor already sees this
        // directory.
        System.setProperty("fml.gameDir", gameDir.toString());
        // The active container must be set before new SoundBlockMod(), so that what the
        // constructor registers through the loading context lands on this mod's container; that
        // includes the config screen factory ConfigTest looks up. orElseThrow fails if the mod id
        // is not listed.
        ModLoadingContext.get().setActiveContainer(ModList.get().getModContainerById(SoundBlockMod.MOD_ID).orElseThrow());
        new SoundBlockMod();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Blocks are registered before items and block entity types, since the block item and the
        // entity type both refer to the block; LoadingTest checks both.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
        modBus.post(new FMLCommonSetupEvent());
        // Only the tab keyed CreativeModeTabs.f_257028_ is built here, and it is the tab
        // LoadingTest expects to receive the item.
        modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_257028_));

        // With the default config the editor shows Blocks 2 (bell and stone), Mobs & Entities 1,
        // Interface 1 and Machine 1 (examplemod:machine.hum). The harp, music, cave and rain ids
        // stay hidden until their config flags are on.
        registerSound("minecraft:block.bell.use", "subtitles.block.bell.use", 1);
        // Three weights give stone break three files: break1 with weight 2, and break2 and break3
        // with weight 1 each. The cat gets two equal ones.
        registerSound("minecraft:block.stone.break", null, 2, 1, 1);
        registerSound("minecraft:block.note_block.harp", null, 1);
        registerSound("minecraft:entity.cat.ambient", null, 1, 1);
        registerSound("minecraft:ui.button.click", null, 1);
        registerSound("minecraft:music.game", null, 1);
        registerSound("minecraft:ambient.cave", null, 1);
        registerSound("minecraft:weather.rain", null, 1);
        registerSound("examplemod:machine.hum", null, 1);
    }

    /** As the game's sounds.json would: one file a weight, named after the id. */
    public static void registerSound(String id, String subtitle, int... weights) {
        ResourceLocation location = ResourceLocation.m_135820_(id);
        WeighedSoundEvents events = new WeighedSoundEvents(location, subtitle);
        for (int i = 0; i < weights.length; i++) {
            // The file name is the id with dots turned into slashes, numbered from 1 only when
            // there are several weights. For example, minecraft:block.stone.break with three
            // weights gives minecraft:block/stone/break1, break2 and break3, while the bell's
            // single weight gives minecraft:block/bell/use.
            String file = location.m_135827_() + ":" + location.m_135815_().replace('.', '/') + (weights.length > 1 ? i + 1 : "");
            events.m_120451_(new Sound(file, random -> 1f, random -> 1f, weights[i], Sound.Type.FILE, false, false, 16));
        }
        // Registered on both sides: with the client's SoundManager, whose weighted events choose
        // among the files, and in the built-in sound event registry under the same id.
        SoundManager.register(location, events);
        Registry.m_122965_(BuiltInRegistries.f_256894_, location, SoundEvent.m_262824_(location));
    }

    /** A new client joins a new world of its integrated server, two blocks south of BLOCK. */
    public static ServerLevel startWorld() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server, Level.f_46428_);
        // With BLOCK at 0, 64, 0, the client stands at 0.5, 64, 2.5, in the middle of the block's
        // column.
        new Minecraft().joinWorld(server, level, BLOCK.m_123341_() + 0.5, BLOCK.m_123342_(), BLOCK.m_123343_() + 2.5);
        return level;
    }

    /** The client uses the block on its level, then the server on its own. */
    public static void rightClick(ServerLevel level, BlockPos pos) {
        Minecraft mc = Minecraft.m_91087_();
        BlockState state = mc.f_91073_.m_8055_(pos);
        state.m_60734_().m_6227_(state, mc.f_91073_, pos, mc.f_91074_, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
        // Read again from the server's level, which keeps block states apart from the client's;
        // PlaybackTest checks POWERED on each.
        state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, level, pos, mc.serverPlayer, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    /** A left-click reaches the block on the server. */
    public static void leftClick(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6256_(state, level, pos, Minecraft.m_91087_().serverPlayer);
    }

    public static void type(Screen screen, String text) {
        // chars() yields UTF-16 units, so a character outside the Basic Multilingual Plane arrives
        // as two separate calls; the modifier argument is always 0.
        text.chars().forEach(c -> screen.m_5534_((char) c, 0));
    }

    /** Clicks the widget showing this label, or the list row narrated so, scrolled into view. */
    public static void click(Screen screen, String label) {
        // Children are searched in order and the first match wins; for each child, a widget's own
        // message is checked before the rows of a selection list.
        for (GuiEventListener child : screen.m_6702_()) {
            if (child instanceof AbstractWidget widget && widget.m_6035_().getString().equals(label)) {
                // Pressed and released just inside the widget's top-left corner, so a slider takes
                // its lowest value: in EditorTest, Pitch: 1.00 becomes 0.5 and Volume: 3.0 becomes
                // 0.1.
                screen.m_6375_(widget.m_252754_() + 1, widget.m_252907_() + 1, 0);
                screen.m_6348_(widget.m_252754_() + 1, widget.m_252907_() + 1, 0);
                return;
            }
            if (child instanceof AbstractSelectionList<?> list) {
                List<?> rows = list.m_6702_();
                for (int i = 0; i < rows.size(); i++) {
                    if (((ObjectSelectionList.Entry<?>) rows.get(i)).m_142172_().getString().equals(label)) {
                        // The row's offset from row 0 becomes the scroll amount, which brings the
                        // row to the top of the list; the press then lands just inside that row, 2
                        // pixels below its top.
                        list.m_93410_(list.m_7610_(i) - list.m_7610_(0));
                        screen.m_6375_(list.m_5747_() + 5, list.m_7610_(i) + 2, 0);
                        return;
                    }
                }
            }
        }
        // A label drawn nowhere fails the caller at once instead of being ignored.
        throw new IllegalArgumentException("Nothing on the screen shows " + label);
    }

    /** The text the screen draws, the mouse at the corner. */
    public static List<String> render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0f);
        // The tests read order from this list, for example each category name followed by its
        // count.
        return graphics.text;
    }
}
