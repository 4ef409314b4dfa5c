// Stand-in for Minecraft's Item: its translation key.
package net.minecraft;

import java.util.regex.Pattern;

public record class_1792(String method_7876) {
    /** The English name, from the key's last part: "block.minecraft.oak_log" is "Oak Log". */
    public class_2561 method_63680() {
        String name = method_7876.substring(method_7876.lastIndexOf('.') + 1).replace('_', ' ');
        return class_2561.method_43470(Pattern.compile("\\b.").matcher(name).replaceAll(letter -> letter.group().toUpperCase()));
    }
}
