// Stand-in for Minecraft's PersistentStateManager: states kept in <save folder>/data/<id>.dat.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class class_26 {
    private final Path folder;
    private final Map<String, class_18> states = new HashMap<>();

    public class_26(Path saveFolder) {
        folder = saveFolder.resolve("data");
    }

    /** The state already held for the id, else the one saved for it, else a new one. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) states.computeIfAbsent(id, key -> {
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(folder.resolve(id + ".dat")))) {
                return type.deserializer().apply((class_2487) in.readObject(), null);
            } catch (NoSuchFileException e) {
                return type.constructor().get();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void save() throws IOException {
        Files.createDirectories(folder);
        for (Map.Entry<String, class_18> entry : states.entrySet()) {
            if (entry.getValue().dirty) {
                try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(entry.getKey() + ".dat")))) {
                    out.writeObject(entry.getValue().method_75(new class_2487(), null));
                }
                entry.getValue().dirty = false;
            }
        }
    }
}
