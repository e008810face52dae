// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

/** The en_us table: the game's own few keys, then assets/<modid>/lang/en_us.json of each loaded mod. */
public final class Language {
    private static Map<String, String> table;

    private Language() {
    }

    public static synchronized String get(String key) {
        if (table == null) {
            // Only these six vanilla keys exist here, while the game loads its whole en_us table,
            // so any other vanilla key gives null.
            table = new HashMap<>(Map.of("gui.done", "Done", "gui.cancel", "Cancel", "options.on", "ON", "options.off", "OFF",
                    "options.generic_value", "%s: %s", "subtitles.block.bell.use", "Bell rings"));
            for (IModInfo mod : ModList.get().getMods()) {
                try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + mod.getModId() + "/lang/en_us.json")) {
                    if (in != null) {
                        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                                .entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return table.get(key);
    }
}
