/*
 * Tests SoundBlockConfig at every stage: the bit flags that decide which sounds are allowed,
 * reading and writing its JSON file, the config screen that saves and syncs it, and the client
 * copy that follows the server while joined.
 */
package com.briderio.soundblock;

import static com.briderio.soundblock.example.SoundBlockExample.click;
import static com.briderio.soundblock.example.SoundBlockExample.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briderio.soundblock.config.ConfigManager;
import com.briderio.soundblock.config.SoundBlockConfig;
import com.briderio.soundblock.config.SyncedConfig;
import com.briderio.soundblock.network.ConfigSyncPacket;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest extends ModTestBase {
    private static boolean allowed(String id, SoundBlockConfig config) {
        return SoundBlockConfig.isAllowed(ResourceLocation.m_135820_(id), config);
    }

    @Test
    void isAllowedRules() {
        // With every bit clear, only the always-allowed categories pass. Single bits open the
        // rest: bit 8 the note block harp, bit 7 other namespaces, bit 6 ids with no dot, bit 1
        // music and bit 5 weather.
        SoundBlockConfig none = SoundBlockConfig.fromBits(0);
        assertFalse(allowed("minecraft:block.note_block.harp", none));
        assertTrue(allowed("minecraft:block.note_block.harp", SoundBlockConfig.fromBits(1 << 8)));
        assertFalse(allowed("examplemod:machine.hum", none));
        assertTrue(allowed("examplemod:music.theme", SoundBlockConfig.fromBits(1 << 7)));
        assertFalse(allowed("minecraft:nodot", none));
        assertTrue(allowed("minecraft:nodot", SoundBlockConfig.fromBits(1 << 6)));
        // Ids given without a namespace fall in the minecraft namespace, and these five categories
        // pass with no bits set.
        for (String id : List.of("block.stone.break", "entity.cat.ambient", "item.trident.throw", "enchant.thorns.hit", "ui.button.click")) {
            assertTrue(allowed(id, none), id);
        }
        assertFalse(allowed("music.game", none));
        assertTrue(allowed("music.game", SoundBlockConfig.fromBits(1 << 1)));
        assertTrue(allowed("weather.rain", SoundBlockConfig.fromBits(1 << 5)));
    }

    @Test
    void bitsRoundTripAndIgnoreHighBits() {
        // The default sets only bit 7, giving 128, which matches the "allowModded": true the
        // default file holds.
        assertEquals(128, new SoundBlockConfig().toBits());
        for (int bit = 0; bit < 9; bit++) {
            assertEquals(1 << bit, SoundBlockConfig.fromBits(1 << bit).toBits());
        }
        // 5 | 1 << 9 is 517; bits above 8 are dropped on the way in, leaving 5.
        assertEquals(5, SoundBlockConfig.fromBits(5 | 1 << 9).toBits());
    }

    @Test
    void missingOrBrokenFileGivesDefaultsWrittenBack(@TempDir Path dir) throws Exception {
        Path missing = dir.resolve("new/soundblock.json");
        // A missing file, even in a missing directory, yields the defaults and is written with
        // them.
        assertEquals(128, SoundBlockConfig.load(missing).toBits());
        assertTrue(Files.readString(missing).contains("\"allowModded\": true"));

        Path broken = dir.resolve("broken.json");
        Files.writeString(broken, "{\"allowMusic\": [");
        assertEquals(128, SoundBlockConfig.load(broken).toBits());
        // Truncated JSON also gives the defaults, and the file is rewritten to exactly the text of
        // a fresh default file.
        assertEquals(Files.readString(missing), Files.readString(broken));
    }

    @Test
    void configScreenFromTheModsListSavesAndSyncsToEachPlayer() throws Exception {
        ServerPlayer other = new ServerPlayer(level);
        mc.m_91092_().m_6846_().m_11314_().add(other);
        // The screen is built as Forge's Mods list would build it, through the factory
        // ForgeClientSetup registers, with no parent screen.
        Screen screen = ModList.get().getModContainerById(SoundBlockMod.MOD_ID).orElseThrow()
                .getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow().screenFunction().apply(mc, null);
        mc.m_91152_(screen);
        assertTrue(render(screen).containsAll(List.of("Sound Block Settings", "Music: OFF", "On a server, the server's settings apply.")));

        click(screen, "Music: OFF");
        click(screen, "Done");
        assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("soundblock.json")).contains("\"allowMusic\": true"));
        // 130 is 128 | 1 << 1: the default modded flag plus music. The client's own player reads
        // index 1 because its join sync of 128 came first.
        assertEquals(130, sent(other, ConfigSyncPacket.class).get(0).bits());
        assertEquals(130, sent(mc.serverPlayer, ConfigSyncPacket.class).get(1).bits());
        assertTrue(SyncedConfig.get().allowMusic);
    }

    @Test
    void joiningTakesTheServersConfigAndLeavingResetsIt() {
        assertEquals(128, sent(mc.serverPlayer, ConfigSyncPacket.class).get(0).bits());
        ConfigManager.local().volumeSlider = true;
        assertNotSame(ConfigManager.local(), SyncedConfig.get());
        // A local change leaves the synced copy taken from the server untouched while joined.
        assertFalse(SyncedConfig.get().volumeSlider);

        mc.leaveWorld();
        // After leaving, get() returns the local config object itself; this is the effect of the
        // reset ForgeClientSetup ties to logging out.
        assertSame(ConfigManager.local(), SyncedConfig.get());
    }
}
