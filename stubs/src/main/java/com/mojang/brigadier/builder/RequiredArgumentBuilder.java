package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;

/** Brigadier stand-in: the node it builds, whose word its type parses. */
public class RequiredArgumentBuilder<S, T> extends LiteralCommandNode<S> {
    private RequiredArgumentBuilder(String name, Function<String, T> type) { super(name, type); }
    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, Function<String, T> type) { return new RequiredArgumentBuilder<>(name, type); }

    public RequiredArgumentBuilder<S, T> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> provider) {
        suggestions = provider;
        return this;
    }
}
