package com.velocitypowered.api.command;

import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.*;

/** Velocity API stand-in; a meta is its own builder; a command answers to its name and aliases. */
public class CommandManager {
    public final LiteralCommandNode<CommandSource> commands = new LiteralCommandNode<>("", null);

    public record Meta(List<String> names) {
        public Meta plugin(Object plugin) { return this; }
        public Meta aliases(String... aliases) { names.addAll(List.of(aliases)); return this; }
        public Meta build() { return this; }
    }

    public Meta metaBuilder(String name) { return new Meta(new ArrayList<>(List.of(name))); }
    public void register(Meta meta, BrigadierCommand command) { meta.names().forEach(name -> commands.children.put(name, command.node())); }
}
