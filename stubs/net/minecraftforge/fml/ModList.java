// Stand-in for Forge 47 (stubs/): not Forge, only what the mod calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.forgespi.language.IModInfo;

/** The game's own mods, then each mod that a META-INF/mods.toml on the classpath declares. */
public final class ModList {
    /**
     * A mods.toml entry is listed only when a displayName follows its modId before the next '['.
     * Forge instead uses the mod id as the display name when displayName is missing.
     */
    private static final Pattern MOD = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"[^\\[]*?displayName\\s*=\\s*\"([^\"]+)\"");
    private static ModList instance;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private ModList() {
        mods.put("minecraft", new ModContainer("minecraft", "Minecraft"));
        mods.put("forge", new ModContainer("forge", "Forge"));
        try {
            for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    Matcher matcher = MOD.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (matcher.find()) {
                        mods.put(matcher.group(1), new ModContainer(matcher.group(1), matcher.group(2)));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized ModList get() {
        if (instance == null) {
            instance = new ModList();
        }
        return instance;
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }

    public List<IModInfo> getMods() {
        return mods.values().stream().map(ModContainer::getModInfo).toList();
    }
}
