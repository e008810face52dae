// Stand-in for Minecraft 1.20.1 (stubs/): not the game, only what the mod calls.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

/** Opens assets/<ns>/<path> from the classpath. */
public interface ResourceManager {
    /** open */
    default InputStream m_215595_(ResourceLocation location) throws IOException {
        String name = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return in;
    }
}
