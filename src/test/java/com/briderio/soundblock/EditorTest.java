/*
 * Tests SoundBlockScreen by driving it as a player would, through the example's click, type and
 * render helpers. It covers what the editor shows on opening, browsing and searching allowed
 * sounds, storing or discarding a choice, the config-gated volume slider, and preview and stop.
 */
package com.briderio.soundblock;

import static com.briderio.soundblock.example.SoundBlockExample.click;
import static com.briderio.soundblock.example.SoundBlockExample.leftClick;
import static com.briderio.soundblock.example.SoundBlockExample.render;
import static com.briderio.soundblock.example.SoundBlockExample.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briderio.soundblock.client.RangeLimitedSoundInstance;
import com.briderio.soundblock.client.SoundBlockScreen;

import java.util.Collections;
import java.util.List;

import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class EditorTest extends ModTestBase {
    @Test
    void rightClickOpensTheEditorWithTheSettingsTheServerSynced() {
        configure(config -> config.volumeSlider = true);
        serverEntity().setSound("minecraft:entity.cat.ambient", 2.0f, 1.5f, 1);
        List<String> shown = render(openEditor());
        // Variant 1 shows as 2 of 2 because the cat has two files and variants count from 0;
        // volume shows one decimal and pitch two.
        assertTrue(shown.containsAll(List.of("Selected: Cat Ambient", "Volume: 2.0", "Pitch: 1.50", "Variant: 2 of 2")), shown::toString);
    }

    @Test
    void browsesCategoriesOfAllowedSoundsAndSearchesAcrossThem() {
        SoundBlockScreen editor = openEditor();
        assertEquals(List.of("Blocks", "Mobs & Entities", "Interface", "Machine"), rows(editor));
        // The counts follow the default sounds: bell and stone under Blocks, the cat under Mobs &
        // Entities, the button click under Interface, and examplemod:machine.hum under Machine.
        assertEquals(1, Collections.indexOfSubList(render(editor), List.of("Blocks", "2", "Mobs & Entities", "1", "Interface", "1", "Machine", "1")));

        click(editor, "Blocks");
        assertEquals(List.of("< Back", "minecraft:block.bell.use", "minecraft:block.stone.break"), rows(editor));
        click(editor, "< Back");
        assertEquals(4, rows(editor).size());

        click(editor, "Search sounds...");
        type(editor, "ck");
        // Search spans categories: ck matches the "block" in both block ids and the "click" in
        // ui.button.click.
        assertEquals(List.of("minecraft:block.bell.use", "minecraft:block.stone.break", "minecraft:ui.button.click"), rows(editor));
        // Each search hit is drawn as its short name followed by its category.
        assertEquals(1, Collections.indexOfSubList(render(editor), List.of("Bell Use", "Blocks", "Stone Break", "Blocks", "Button Click", "Interface")));

        configure(config -> config.allowMusic = true);
        // Only an editor opened after the change shows the Music category.
        assertTrue(rows(openEditor()).contains("Music"));
    }

    @Test
    void doneStoresTheChoiceOnTheServerAndCancelStoresNothing() {
        SoundBlockScreen editor = openEditor();
        assertFalse(render(editor).stream().anyMatch(line -> line.startsWith("Volume")));
        type(editor, "stone");
        click(editor, "minecraft:block.stone.break");
        click(editor, "Variant: Random");
        click(editor, "Variant: 1 of 3");
        click(editor, "Pitch: 1.00");
        click(editor, "Done");
        // The client has no screen open once Done is pressed.
        assertNull(mc.f_91080_);
        // Volume stays 3 since its slider is hidden, and pitch is 0.5 because click presses at the
        // slider's left edge.
        assertEquals(List.of("minecraft:block.stone.break", 3.0f, 0.5f, 2), settings(serverEntity()));

        editor = openEditor();
        type(editor, "bell");
        click(editor, "minecraft:block.bell.use");
        click(editor, "Cancel");
        assertEquals("minecraft:block.stone.break", serverEntity().getSoundId());
    }

    @Test
    void volumeSliderSetsTheVolumeWhenTheConfigAllowsIt() {
        configure(config -> config.volumeSlider = true);
        SoundBlockScreen editor = openEditor();
        click(editor, "Volume: 3.0");
        click(editor, "Done");
        // click presses at the slider's left edge, so the volume drops to its minimum of 0.1.
        assertEquals(0.1f, serverEntity().getVolume(), 1e-6);
    }

    @Test
    void previewPlaysOnTheClientAndStopSilencesItAndTheServersSound() {
        SoundBlockScreen editor = openEditor();
        click(editor, "Preview");
        leftClick(level, BLOCK);
        // One sound comes from Preview on the client and one from the server for the left-click.
        assertEquals(2, blockSounds().size());
        RangeLimitedSoundInstance preview = blockSounds().get(0);
        assertEquals(List.of(0.5, 64.5, 0.5, 3.0f), List.of(preview.m_7772_(), preview.m_7780_(), preview.m_7778_(), preview.m_7769_()));

        click(editor, "Stop");
        assertEquals(List.of(), blockSounds());
        // Stop clears every block sound on the client and makes the server send a single stop, for
        // the bell that is the default sound.
        assertEquals(List.of(new ResourceLocation("minecraft", "block.bell.use")),
                sent(mc.serverPlayer, ClientboundStopSoundPacket.class).stream().map(ClientboundStopSoundPacket::name).toList());
    }
}
