/*
 * Injects at the head of class_1661's markDirty, before its own body. While
 * Aliacollectathon.Data.loaded is set, it passes each slot's stack that method_7960 does not flag
 * to Aliacollectathon.newItem, along with the owning class_1657.
 */
package org.telvezo.aliacollectathon.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.telvezo.aliacollectathon.Aliacollectathon;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
public class PlayerInventoryMixin {
    @Inject(method = "markDirty", at = @At("HEAD"))
    private void onInventoryChanged(CallbackInfo ci) {
        // While the flag is false, scanning is skipped entirely.
        if (!Aliacollectathon.Data.loaded) return;
        class_1661 inventory = (class_1661)(Object)this;
        class_1657 player = inventory.field_7546;
        
        // Every markDirty rescans all slots, so an unchanged stack is passed again on each call.
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) Aliacollectathon.newItem(player, stack);
        }
    }
}
