package com.mojang.brigadier.tree;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;

/** Brigadier stand-in: any node (a literal, or an argument whose type parses its word), its builder and the dispatcher. */
public class LiteralCommandNode<S> {
    public final Map<String, LiteralCommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final Function<String, ?> type;
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;
    private BiFunction<CommandContext<S>, CommandContext<S>, ?> suggestions;

    /** A command's source and arguments; also the suggestions builder. */
    public record CommandContext<S>(S getSource, Map<String, Object> arguments, List<String> suggestions) {
        public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
        public void suggest(String text) { suggestions.add(text); }
        public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(suggestions); }
    }

    public LiteralCommandNode(String name, Function<String, ?> type) { this.name = name; this.type = type; }
    /**
     * A child with the same name replaces the old one; Brigadier merges the two.
     */
    public LiteralCommandNode<S> then(LiteralCommandNode<S> child) { children.put(child.name, child); return this; }
    public LiteralCommandNode<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public LiteralCommandNode<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
    public LiteralCommandNode<S> suggests(BiFunction<CommandContext<S>, CommandContext<S>, ?> suggestions) { this.suggestions = suggestions; return this; }
    public LiteralCommandNode<S> build() { return this; }
    public void register(LiteralCommandNode<S> node) { then(node); }

    /** Runs the typed command, or for tab gives what the next arguments suggest. */
    public List<String> execute(String input, S source, boolean tab) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>(), new ArrayList<>());
        LiteralCommandNode<S> node = this;
        next:
        for (String word : input.split(" +")) {
            for (Map.Entry<String, LiteralCommandNode<S>> child : node.children.entrySet()) {
                node = child.getValue();
                // Takes the first child in insertion order that passes its requirement and is
                // either an argument or the typed literal, so an earlier argument child takes
                // words that Brigadier would give to a matching literal sibling.
                if (!node.requirement.test(source) || node.type == null && !child.getKey().equals(word)) continue;
                if (node.type != null) context.arguments().put(node.name, node.type.apply(word));
                continue next;
            }
            throw new IllegalArgumentException("Unknown command or argument: " + word);
        }
        if (!tab) Objects.requireNonNull(node.command, "Incomplete command").applyAsInt(context);
        else node.children.values().stream().filter(child -> child.suggestions != null && child.requirement.test(source)).forEach(child -> child.suggestions.apply(context, context));
        return context.suggestions();
    }
}
