/*
 * Shared setup for the mod tests. load runs for each test class but does its work only the first
 * time. Before every test, the local config is reset to its defaults, the synced copy is cleared,
 * a new world is started and the block is set at BLOCK. The helpers configure both sides, read the
 * server's block entity and its settings, open the editor, list a screen's rows, and collect the
 * sounds the client plays and the packets a server player was sent.
 */
package com.briderio.soundblock;

import static com.briderio.soundblock.example.SoundBlockExample.rightClick;

import com.briderio.soundblock.block.SoundBlockEntity;
import com.briderio.soundblock.client.RangeLimitedSoundInstance;
import com.briderio.soundblock.client.SoundBlockScreen;
import com.briderio.soundblock.config.ConfigManager;
import com.briderio.soundblock.config.SoundBlockConfig;
import com.briderio.soundblock.config.SyncedConfig;
import com.briderio.soundblock.example.SoundBlockExample;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Loads the mod once as the example does; each test gets a fresh world with a Sound Block and the default config. */
abstract class ModTestBase {
    static final BlockPos BLOCK = SoundBlockExample.BLOCK;
    ServerLevel level;
    Minecraft mc;

    @BeforeAll
    static void loadMod() throws Exception {
        SoundBlockExample.load(Files.createTempDirectory("soundblock-test"));
    }

    @BeforeEach
    void newWorld() throws Exception {
        SoundBlockConfig defaults = new SoundBlockConfig();
        // Each public field is copied into the existing local object rather than replacing it,
        // because tests and SyncedConfig keep that very instance. getFields sees only public
        // fields, so other fields are not reset.
        for (Field field : SoundBlockConfig.class.getFields()) {
            field.set(ConfigManager.local(), field.get(defaults));
        }
        // Reset after the local config is restored, so no synced settings carry over from the
        // previous test.
        SyncedConfig.reset();
        level = SoundBlockExample.startWorld();
        mc = Minecraft.m_91087_();
        level.m_7731_(BLOCK, SoundBlockMod.SOUND_BLOCK.get().m_49966_(), 3);
    }

    /** Changes the config on both sides, as a server's sync would. */
    static void configure(Consumer<SoundBlockConfig> change) {
        change.accept(ConfigManager.local());
        // Only what toBits encodes reaches the synced copy.
        SyncedConfig.setFromBits(ConfigManager.local().toBits());
    }

    SoundBlockEntity serverEntity() {
        return (SoundBlockEntity) level.m_7702_(BLOCK);
    }

    /** The settings a block entity stores: sound id, volume, pitch and variant. */
    static List<Object> settings(SoundBlockEntity entity) {
        // Volume and pitch are boxed as Float and variant as Integer, so expected lists need float
        // and int literals such as 3f and -1.
        return List.of(entity.getSoundId(), entity.getVolume(), entity.getPitch(), entity.getVariant());
    }

    SoundBlockScreen openEditor() {
        rightClick(level, BLOCK);
        // Fails with a ClassCastException if the right-click opened some other screen.
        return (SoundBlockScreen) mc.f_91080_;
    }

    static List<String> rows(Screen screen) {
        AbstractSelectionList<?> list = screen.m_6702_().stream().filter(AbstractSelectionList.class::isInstance)
                .map(AbstractSelectionList.class::cast).findFirst().orElseThrow();
        return list.m_6702_().stream().map(row -> ((ObjectSelectionList.Entry<?>) row).m_142172_().getString()).toList();
    }

    List<RangeLimitedSoundInstance> blockSounds() {
        return mc.m_91106_().playing().stream().filter(RangeLimitedSoundInstance.class::isInstance)
                .map(RangeLimitedSoundInstance.class::cast).toList();
    }

    static <T> List<T> sent(ServerPlayer player, Class<T> type) {
        return player.f_8906_.sent.stream().filter(type::isInstance).map(type::cast).toList();
    }

    ServerPlayer playerAt(double z) {
        ServerPlayer player = new ServerPlayer(level);
        // The player stands z blocks south of the block's centre, so z is also its distance, which
        // PlaybackTest's range checks rely on.
        player.m_6034_(BLOCK.m_123341_() + 0.5, BLOCK.m_123342_() + 0.5, BLOCK.m_123343_() + 0.5 + z);
        level.m_6907_().add(player);
        return player;
    }
}
