// Stand-in for Minecraft's MutableText: its string is its parts in order; styles are a renderer's.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final StringBuilder text = new StringBuilder();

    public class_5250 method_10862(class_2583 style) {
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        return method_27693(sibling.getString());
    }

    public class_5250 method_27693(String text) {
        this.text.append(text);
        return this;
    }

    @Override
    public String getString() {
        return text.toString();
    }
}
