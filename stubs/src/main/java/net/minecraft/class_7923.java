// Stand-in for Minecraft's Registries: lists that the game fills.
package net.minecraft;

import java.util.*;

public class class_7923 {
    public static final List<class_1792> field_41178 = new ArrayList<>();
    public static final List<class_2248> field_41175 = new ArrayList<>();
    public static final List<class_1842> field_41179 = new ArrayList<>();
}
