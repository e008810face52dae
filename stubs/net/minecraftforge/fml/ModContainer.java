// Stand-in for Forge 47 (stubs/): not Forge, only what the mod calls.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    private final IModInfo info;
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public ModContainer(String modId, String displayName) {
        // This stub's mod info holds only the id and display name, unlike Forge's, which also
        // carries version, description and more.
        this.info = new IModInfo() {
            public String getModId() { return modId; }
            public String getDisplayName() { return displayName; }
        };
    }

    public IModInfo getModInfo() {
        return info;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensions.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(extensions.get(point)).map(extension -> point.cast(extension.get()));
    }
}
