// Stand-in for Brigadier's CommandDispatcher: a tree of literals, parsed a word at a time.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public ParseResults<S> parse(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            node = node == null ? null : node.child(word);
        }
        return new ParseResults<>(input, node, source);
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.node() == null || parse.node().getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + parse.input());
        }
        return parse.node().getCommand().applyAsInt(new CommandContext<>(parse.source()));
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }
}
