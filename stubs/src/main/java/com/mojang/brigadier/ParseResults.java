// Stand-in for Brigadier's ParseResults: node is the literal reached, or null.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public record ParseResults<S>(String input, LiteralArgumentBuilder<S> node, S source) {
}
