package io.papermc.paper.command.brigadier.argument.resolvers.selector;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import java.util.List;
import org.bukkit.entity.Player;

/** Paper API stand-in. */
public interface PlayerSelectorArgumentResolver {
    /**
     * Paper's resolve may throw CommandSyntaxException; this one declares nothing.
     */
    List<Player> resolve(CommandSourceStack source);
}
