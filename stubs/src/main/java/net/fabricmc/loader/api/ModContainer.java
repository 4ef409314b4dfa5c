// Stand-in for Fabric Loader's ModContainer: a mod's fabric.mod.json and the folder it lies in.
package net.fabricmc.loader.api;

import java.nio.file.*;
import java.util.*;

public record ModContainer(Path root, Metadata metadata) {
    public record Metadata(String id, Map<String, List<String>> entrypoints, List<String> mixins) {
    }

    public Optional<Path> findPath(String file) {
        return Optional.of(root.resolve(file)).filter(Files::exists);
    }
}
