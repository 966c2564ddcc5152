/*
 * Keeps player bounties in one static in-memory list, loaded from and saved to a comma-separated
 * file in the plugin data folder, and exposes them through a /bounty command tree and a death
 * listener. Creating a bounty only records it. Money moves when a killer with the claim permission
 * kills the target: each reward is taken from its setter's account and the sum is paid to the
 * killer. Withdraw, top and check read or prune the same list. FILE reads BBMFactions.PLUGIN when
 * the class initialises, so the class must not be touched before onEnable sets it.
 */
package com.drarivia.bbm.factions;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.argument.ArgumentTypes;
import io.papermc.paper.command.brigadier.argument.resolvers.selector.PlayerSelectorArgumentResolver;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.milkbowl.vault2.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.jetbrains.annotations.NotNull;

public class BountySystem implements Listener {
    /**
     * on is the target, by is the player who set the bounty, and reward is the amount. Record
     * equality matches whole entries, so two bounties with the same fields are equal for remove
     * and removeIf.
     */
    public record Bounty(UUID on, UUID by, double reward) {}

    public static final Path FILE = BBMFactions.PLUGIN.getDataPath().resolve("bounties");
    /**
     * This list is shared by load, save, the death handler and every command branch. It can hold
     * several bounties on one target, including exact duplicates.
     */
    public static final List<Bounty> BOUNTIES = new ArrayList<>();

    /**
     * Returns an unmodifiable list of the matching entries, empty if there are none. Removing from
     * BOUNTIES later does not change a list already returned.
     */
    public static List<Bounty> getBountiesOn(UUID on) {
        return BOUNTIES.parallelStream().filter(b -> b.on.equals(on)).toList();
    }

    public static List<Bounty> getBountiesBy(UUID by) {
        return BOUNTIES.parallelStream().filter(b -> b.by.equals(by)).toList();
    }

    public static void load() {
        try {
            // createNewFile returns true only when the file did not exist and has just been made
            // empty, so there is nothing to read.
            if (FILE.toFile().createNewFile()) return;

            // Each line is on,by,reward as written by save. Only IOException is caught, so a line
            // that does not split into a UUID, a UUID and a double throws out of load.
            Files.readAllLines(FILE).stream()
                    .map(l -> l.split(","))
                    .forEach(b -> BOUNTIES.add(new Bounty(UUID.fromString(b[0]), UUID.fromString(b[1]), Double.parseDouble(b[2]))));
        } catch (IOException e) {
            BBMFactions.LOG.warn("Could not load bounties from file.", e);
        }
    }

    public static void save() {
        try {
            // Fields are joined in the same order load splits them back: both UUIDs as strings,
            // then the double's text form.
            List<String> lines = BOUNTIES.parallelStream()
                    .map(b -> b.on + "," + b.by + "," + b.reward)
                    .toList();
            // TRUNCATE_EXISTING drops lines from the previous save, so the file mirrors the
            // current list. An empty list leaves an empty file.
            Files.write(FILE, lines, StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            BBMFactions.LOG.warn("Could not save bounties to file.", e);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerDeath(@NotNull PlayerDeathEvent event) {
        Player player = event.getPlayer();
        // Only deaths caused by a player count, and it is the killer, not the victim, who needs
        // factions.claim-bounty. Otherwise nothing is paid and every bounty stays.
        if (player.getKiller() instanceof Player killer && killer.hasPermission("factions.claim-bounty")) {
            List<Bounty> bounties = new ArrayList<>();
            for (Bounty b : getBountiesOn(player.getUniqueId())) {
                // Each setter is charged separately at claim time, since creating a bounty takes
                // no money. Bounties whose withdrawal fails are skipped and stay in BOUNTIES.
                // Example: with bounties of 10 and 25 where the setter of the 25 bounty is short,
                // the killer gets 10 and the 25 bounty stays open.
                if (BBMFactions.ECONOMY.withdraw("BBMFactions", b.by, BigDecimal.valueOf(b.reward)).transactionSuccess()) {
                    bounties.add(b);
                }
            }
            if (bounties.isEmpty()) return;
            // This is the sum of only the rewards actually withdrawn, converted once to BigDecimal
            // for both the deposit and the message.
            BigDecimal totalMoney = BigDecimal.valueOf(bounties.stream().mapToDouble(m -> m.reward).sum());
            EconomyResponse response = BBMFactions.ECONOMY.deposit("BBMFactions", killer.getUniqueId(), totalMoney);
            if (response.transactionSuccess()) {
                // The singular wording is chosen by how many bounties were paid, not how many
                // existed on the victim.
                if (bounties.size() == 1) {
                    event.deathMessage(Component.text(killer.getName(), NamedTextColor.WHITE).append(Component.text(" claimed the ", NamedTextColor.YELLOW))
                            .append(Component.text(BBMFactions.ECONOMY.format("BBMFactions", totalMoney), NamedTextColor.WHITE)).append(Component.text(" bounty on ", NamedTextColor.YELLOW))
                            .append(Component.text(player.getName(), NamedTextColor.WHITE)).append(Component.text(".", NamedTextColor.YELLOW)));
                } else {
                    event.deathMessage(Component.text(killer.getName(), NamedTextColor.WHITE).append(Component.text(" claimed ", NamedTextColor.YELLOW))
                            .append(Component.text(bounties.size(), NamedTextColor.WHITE)).append(Component.text(" bounties on ", NamedTextColor.YELLOW))
                            .append(Component.text(player.getName(), NamedTextColor.WHITE)).append(Component.text(", totalling ", NamedTextColor.YELLOW))
                            .append(Component.text(BBMFactions.ECONOMY.format("BBMFactions", totalMoney), NamedTextColor.WHITE)).append(Component.text(".", NamedTextColor.YELLOW)));
                }
                // Only the paid bounties are removed. Each remove call drops one equal record, so
                // duplicates are removed once per copy collected above.
                for (Bounty b : bounties) {
                    BOUNTIES.remove(b);
                }
            } else {
                // If paying the killer fails, each reward already taken is deposited back to its
                // setter and no bounty is removed.
                for (Bounty b : bounties) {
                    BBMFactions.ECONOMY.deposit("BBMFactions", b.by, BigDecimal.valueOf(b.reward));
                }
            }
        }
    }

    /**
     * Builds the /bounty tree with create, withdraw, top and check branches. BBMFactions registers
     * the built node during the COMMANDS lifecycle event.
     */
    public static LiteralCommandNode<CommandSourceStack> bountyCommand() {
        return LiteralArgumentBuilder.<CommandSourceStack>literal("bounty")
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("create")
                        .requires(source -> source.getSender() instanceof Player)
                        .then(RequiredArgumentBuilder.<CommandSourceStack,String>argument("player", StringArgumentType.word())
                                .then(RequiredArgumentBuilder.<CommandSourceStack,Double>argument("reward", DoubleArgumentType.doubleArg(5.0))
                                        .executes(context -> {
                                            Player player = (Player) context.getSource().getSender();
                                            // The target is looked up by name and need not be
                                            // online. Its name may come back null, hence the
                                            // fallback text in the broadcast.
                                            OfflinePlayer target = Bukkit.getOfflinePlayer(context.getArgument("player", String.class));
                                            Bounty bounty = new Bounty(target.getUniqueId(), player.getUniqueId(), context.getArgument("reward", Double.class));
                                            // The bounty is added without charging or checking the
                                            // setter's balance, and the same setter can add
                                            // several bounties on one target.
                                            BOUNTIES.add(bounty);
                                            Bukkit.getServer().broadcast(Component.text(player.getName(), NamedTextColor.WHITE).append(Component.text(" set a bounty on ", NamedTextColor.YELLOW))
                                                    .append(Component.text(Objects.requireNonNullElse(target.getName(), "[Name not found]"), NamedTextColor.WHITE))
                                                    .append(Component.text("!\nFirst to kill them will receive ", NamedTextColor.YELLOW))
                                                    .append(Component.text(BBMFactions.ECONOMY.format("BBMFactions", BigDecimal.valueOf(bounty.reward)), NamedTextColor.WHITE))
                                                    .append(Component.text(".", NamedTextColor.YELLOW)));

                                            return 1;
                                        })
                                )
                        )
                )
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("withdraw")
                        .requires(source -> source.getSender() instanceof Player)
                        .then(RequiredArgumentBuilder.<CommandSourceStack,String>argument("player", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    // Suggests the name of each target the sender has a bounty on.
                                    // A name repeats when several of the sender's bounties share
                                    // that target.
                                    getBountiesBy(((Player) context.getSource().getSender()).getUniqueId()).forEach(b -> builder.suggest(Bukkit.getOfflinePlayer(b.on).getName()));
                                    return builder.buildFuture();
                                })
                                .executes(context -> {
                                    UUID by = ((Player) context.getSource().getSender()).getUniqueId();
                                    OfflinePlayer on = Bukkit.getOfflinePlayer(context.getArgument("player", String.class));
                                    // removeIf deletes every bounty this sender set on that
                                    // target. No refund is needed because no money was taken at
                                    // creation.
                                    if (BOUNTIES.removeIf(bounty -> bounty.by.equals(by) && bounty.on.equals(on.getUniqueId()))) {
                                        context.getSource().getSender().sendMessage(Component.text("Successfully withdrawn your bounty on " + on.getName() + ".", NamedTextColor.YELLOW));
                                    } else {
                                        context.getSource().getSender().sendMessage(Component.text("You did not set a bounty on " + on.getName() + ", or it was already claimed.", NamedTextColor.YELLOW));
                                    }
                                    return 1;
                                })
                        )
                )
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("top")
                        .executes(context -> {
                            CommandSender source = context.getSource().getSender();
                            source.sendMessage(Component.text("Top 10 highest bounties:", NamedTextColor.YELLOW));
                            // Sorting on the negated reward puts the largest first. Ties keep list
                            // order because sorted is stable on ordered streams. With fewer than
                            // ten bounties, all of them are listed.
                            List<Bounty> top10Bounties = BOUNTIES.stream().sorted(Comparator.comparingDouble(b -> -b.reward)).limit(10).toList();
                            for (int i = 0; i < top10Bounties.size(); i++) {
                                // Ranks are shown starting from 1 while the list is indexed from
                                // 0.
                                source.sendMessage(Component.text((i + 1) + ". " + Bukkit.getOfflinePlayer(top10Bounties.get(i).on).getName() + " (" + BBMFactions.ECONOMY.format("BBMFactions", BigDecimal.valueOf(top10Bounties.get(i).reward)) + ")", NamedTextColor.YELLOW));
                            }
                            return 1;
                        })
                )
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("check")
                        .requires(source -> source.getSender() instanceof Player)
                        .then(RequiredArgumentBuilder.<CommandSourceStack,PlayerSelectorArgumentResolver>argument("player", ArgumentTypes.player())
                                .executes(context -> {
                                    // The player argument takes a selector for online players, and
                                    // getFirst uses the first player it resolves to.
                                    OfflinePlayer target = context.getArgument("player", PlayerSelectorArgumentResolver.class).resolve(context.getSource()).getFirst();

                                    List<Bounty> bounties = BountySystem.getBountiesOn(target.getUniqueId());
                                    if (bounties.isEmpty()) {
                                        context.getSource().getSender().sendMessage(Component.text("There are no bounties on " + target.getName() + ".", NamedTextColor.YELLOW));
                                    } else if (bounties.size() == 1) {
                                        context.getSource().getSender().sendMessage(Component.text("There is one bounty on " + target.getName() + ", rewarding " + BBMFactions.ECONOMY.format("BBMFactions", BigDecimal.valueOf(bounties.getFirst().reward)) + ".", NamedTextColor.YELLOW));
                                    } else {
                                        // Rewards are summed as in the death handler, so bounties
                                        // of 10 and 25 report 35. Unlike a claim, this total does
                                        // not depend on whether the setters can pay.
                                        BigDecimal totalMoney = BigDecimal.valueOf(bounties.stream().mapToDouble(m -> m.reward).sum());
                                        context.getSource().getSender().sendMessage(Component.text("There are " + bounties.size() + " bounties on " + target.getName() + ", rewarding " + BBMFactions.ECONOMY.format("BBMFactions", totalMoney) + ".", NamedTextColor.YELLOW));
                                    }
                                    return 1;
                                })
                        )
                )
                .build();
    }
}
