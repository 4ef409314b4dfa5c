// Stand-in for Minecraft's PlayerEntity: what reaches the player is printed, a line each.
package net.minecraft;

public class class_1657 {
    private final class_1937 world;
    private final class_1661 inventory = new class_1661(this);

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_17356(String sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
