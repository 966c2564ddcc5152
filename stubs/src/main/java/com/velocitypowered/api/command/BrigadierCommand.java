package com.velocitypowered.api.command;

import com.mojang.brigadier.tree.LiteralCommandNode;

/** Velocity API stand-in. */
public record BrigadierCommand(LiteralCommandNode<CommandSource> node) {}
