// Stand-in for Minecraft's SoundEvents: the ids of the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final String field_14627 = "entity.experience_orb.pickup";
    public static final String field_15195 = "ui.toast.challenge_complete";
}
