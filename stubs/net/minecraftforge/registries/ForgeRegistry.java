// Stand-in for Forge 47 (stubs/): not Forge, only what the mod calls.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    @Override
    public void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key);
        }
    }

    @Override
    public V getValue(ResourceLocation key) {
        // Missing keys give null here, while Forge's defaulted registries return their default
        // entry.
        return entries.get(key);
    }
}
