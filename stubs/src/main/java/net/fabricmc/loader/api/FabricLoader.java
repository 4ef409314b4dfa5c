// Stand-in for Fabric Loader's FabricLoader: the mods whose fabric.mod.json lies on the class path.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.net.URL;
import java.nio.file.*;
import java.util.*;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                Path file = Path.of(url.toURI());
                ModContainer.Metadata metadata = new Gson().fromJson(Files.readString(file), ModContainer.Metadata.class);
                mods.put(metadata.id(), new ModContainer(file.getParent(), metadata));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Collection<ModContainer> getAllMods() {
        return mods.values();
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    /** Creates the classes that the mods name for the entrypoint, through the context class loader. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (ModContainer mod : mods.values()) {
            for (String name : mod.metadata().entrypoints().getOrDefault(key, List.of())) {
                entrypoints.add(type.cast(Class.forName(name, true, loader).getConstructor().newInstance()));
            }
        }
        return entrypoints;
    }
}
