package com.mojang.brigadier.tree;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;

/** Brigadier stand-in: any node (a literal, or an argument with a type), its builder and the dispatcher: the root walks its tree for a typed line. */
public class LiteralCommandNode<S> {
    public final Map<String, LiteralCommandNode<S>> children = new LinkedHashMap<>();
    protected final String name;
    protected final Function<String, ?> type;
    protected BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> suggestions;
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public LiteralCommandNode(String name, Function<String, ?> type) { this.name = name; this.type = type; }
    public LiteralCommandNode<S> then(LiteralCommandNode<S> child) { children.put(child.name, child); return this; }
    public LiteralCommandNode<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public LiteralCommandNode<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
    public LiteralCommandNode<S> build() { return this; }
    public void register(LiteralCommandNode<S> node) { then(node); }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        LiteralCommandNode<S> node = walk(input.trim().split(" +"), 0, context);
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(context);
    }

    /** The suggestions for the last word typed. */
    public List<String> suggest(String input, S source) {
        String[] words = input.split(" ", -1);
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        List<String> suggestions = new ArrayList<>();
        for (LiteralCommandNode<S> child : walk(words, 1, context).children.values()) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null) suggestions.add(child.name);
            else if (child.suggestions != null) suggestions.addAll(child.suggestions.apply(context, new SuggestionsBuilder()).join());
        }
        return suggestions.stream().filter(s -> s != null && s.startsWith(words[words.length - 1])).toList();
    }

    /** Follows all the words but the last few: literals by name, arguments by parsing them. */
    private LiteralCommandNode<S> walk(String[] words, int leave, CommandContext<S> context) {
        LiteralCommandNode<S> node = this;
        next:
        for (int i = 0; i < words.length - leave; i++) {
            for (Map.Entry<String, LiteralCommandNode<S>> child : node.children.entrySet()) {
                node = child.getValue();
                if (!node.requirement.test(context.getSource()) || node.type == null && !child.getKey().equals(words[i])) continue;
                if (node.type != null) context.arguments().put(node.name, node.type.apply(words[i]));
                continue next;
            }
            throw new IllegalArgumentException("Unknown command or argument: " + words[i]);
        }
        return node;
    }
}
