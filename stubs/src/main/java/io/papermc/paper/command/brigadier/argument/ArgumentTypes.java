package io.papermc.paper.command.brigadier.argument;

import io.papermc.paper.command.brigadier.argument.resolvers.selector.PlayerSelectorArgumentResolver;

import java.util.*;
import java.util.function.Function;

import org.bukkit.Bukkit;

/** Paper API stand-in: a player argument names an online player. */
public final class ArgumentTypes {
    public static Function<String, PlayerSelectorArgumentResolver> player() {
        // Exact names only; Paper also accepts selectors.
        return name -> source -> List.of(Objects.requireNonNull(Bukkit.getServer().getPlayerExact(name), "No player was found"));
    }
}
