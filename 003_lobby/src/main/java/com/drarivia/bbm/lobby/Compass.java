/*
 * Gives each joining player a compass in the middle hotbar slot and selects it. Right-clicking
 * with a compass opens a menu whose items send the player to a proxy server through plugin
 * messaging. The menu is built once in the constructor and shared by every player and every
 * opening. Clicks on hotbar slots are cancelled, and a Brigadier command lets a player send
 * themselves to a named server through the same send method.
 */
package com.drarivia.bbm.lobby;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.drarivia.bbm.lobby.item.ClickItem;
import com.drarivia.bbm.lobby.item.ItemBuilder;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

import io.papermc.paper.command.brigadier.CommandSourceStack;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

import xyz.xenondevs.invui.gui.Gui;
import xyz.xenondevs.invui.window.Window;

public final class Compass implements Listener {
    private final Gui gui;
    /**
     * Built once, so every join puts this same stack into the hotbar.
     */
    private final ItemStack item = new ItemBuilder(Material.COMPASS).name(Component.text("Gamemode Compass", NamedTextColor.YELLOW).decoration(TextDecoration.BOLD, false)).build();

    public Compass() {
        // One lore list is shared by all game items, including the Skyblock item, which only sends
        // a message when clicked.
        List<Component> lore = List.of(
                Component.text("Click to play.", NamedTextColor.BLUE, TextDecoration.UNDERLINED).decoration(TextDecoration.ITALIC, false)
        );

        // Nine columns by five rows: '#' fills the top and bottom rows with unnamed panes, '.'
        // leaves a slot empty, and each letter places the game item bound to it. For example, 'L'
        // sits in column 4 of the top row.
        gui = Gui.normal()
                .setStructure(
                        "# # # # L # # # #",
                        ". . . . . . . . .",
                        ". . B b S F C . .",
                        ". . . . . . . . .",
                        "# # # # # # # # #")
                .addIngredient('#', new ItemBuilder(Material.LIGHT_BLUE_STAINED_GLASS_PANE).name(Component.empty()).build())
                .addIngredient('L', new ClickItem(new ItemBuilder(Material.NETHER_STAR).name(Component.text("Lobby", NamedTextColor.WHITE, TextDecoration.BOLD).decoration(TextDecoration.ITALIC, false)).lore(lore).build(), (p, e) -> send(p, "lobby")))
                .addIngredient('B', new ClickItem(new ItemBuilder(Material.RED_BED).name(Component.text("Bed Wars", NamedTextColor.DARK_RED, TextDecoration.BOLD).decoration(TextDecoration.ITALIC, false)).lore(lore).build(),(p, e) -> send(p, "bedwars")))
                .addIngredient('b', new ClickItem(new ItemBuilder(Material.OAK_PLANKS).name(Component.text("Build Battles", NamedTextColor.BLUE, TextDecoration.BOLD).decoration(TextDecoration.ITALIC, false)).lore(lore).build(), (p, e) -> send(p, "buildbattle")))
                .addIngredient('S', new ClickItem(new ItemBuilder(Material.GRAY_CONCRETE).name(Component.text("Soon - Skyblock", NamedTextColor.DARK_GREEN, TextDecoration.BOLD).decoration(TextDecoration.ITALIC, false)).lore(lore).build(), (p, e) -> p.sendMessage(Component.text("You cannot play Skyblock yet!", NamedTextColor.RED))))
                .addIngredient('F', new ClickItem(new ItemBuilder(Material.DIAMOND_SWORD).name(Component.text("Factions", NamedTextColor.RED, TextDecoration.BOLD).decoration(TextDecoration.ITALIC, false)).lore(lore).build(), (p, e) -> send(p, "factions")))
                .addIngredient('C', new ClickItem(new ItemBuilder(Material.COMMAND_BLOCK).name(Component.text("Creative", NamedTextColor.GOLD, TextDecoration.BOLD).decoration(TextDecoration.ITALIC, false)).lore(lore).build(), (p, e) -> send(p, "creative")))
                .build();
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerJoin(@NotNull PlayerJoinEvent event) {
        // Slot 4 is the middle of hotbar slots 0 to 8, and whatever was there is replaced on every
        // join.
        event.getPlayer().getInventory().setItem(4, item);
        event.getPlayer().getInventory().setHeldItemSlot(4);
    }

    @EventHandler
    public void onPlayerInteract(@NotNull PlayerInteractEvent event) {
        // Since && binds tighter than ||, the event is cancelled unless the action is a right
        // click, an item is held and it is a compass. Left clicks, physical actions and right
        // clicks with other items are all cancelled. Any compass passes, because only the material
        // is checked.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getItem() == null || event.getItem().getType() != Material.COMPASS) {
            event.setCancelled(true);
        } else {
            // A new window opens each time, but all windows show the one shared Gui.
            Window.single().setTitle("Gamemode Compass").setGui(gui).open(event.getPlayer());
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onInventoryClick(@NotNull InventoryClickEvent event) {
        // Stops any hotbar slot from being clicked in an open inventory, so the compass cannot be
        // moved out of slot 4 that way.
        if (event.getSlotType() == InventoryType.SlotType.QUICKBAR)
            event.setCancelled(true);
    }

    // Asks the BungeeCord proxy to move the player to the given server.
    public static void send(@NotNull Player player, String server) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // The payload is the "Connect" subchannel followed by the server name, each written as
        // length-prefixed modified UTF-8.
        out.writeUTF("Connect");
        out.writeUTF(server);
        // The "BungeeCord" channel must be registered for outgoing messages on this plugin before
        // this is called, or Bukkit throws.
        player.sendPluginMessage(BBMLobby.PLUGIN, "BungeeCord", out.toByteArray());
    }

    @SuppressWarnings("UnstableApiUsage")
    public static LiteralCommandNode<CommandSourceStack> joinCommand() {
        // The requires check hides the command from non-players, which keeps the cast below valid.
        // word() takes one unquoted token, so "/lobby-join bedwars" passes "bedwars" unchecked to
        // send.
        return LiteralArgumentBuilder.<CommandSourceStack>literal("lobby-join").requires(source -> source.getSender() instanceof Player)
                .then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("server", StringArgumentType.word())
                        .executes(context -> {
                            send((Player) context.getSource().getSender(), context.getArgument("server", String.class));
                            // Returning 1 reports one successful execution to Brigadier.
                            return 1;
                        })
                ).build();
    }
}
