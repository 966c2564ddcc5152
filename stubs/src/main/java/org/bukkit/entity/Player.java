package org.bukkit.entity;

import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.util.*;

import net.kyori.adventure.text.Component;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import stub.Console;

/** Paper API stand-in: a player, also its inventory (slots 0 to 8 the hotbar); holds every permission not denied; what reaches it is printed. */
public class Player implements OfflinePlayer, CommandSender {
    public final Set<String> deniedPermissions = new HashSet<>();
    private final String name;
    private final ItemStack[] items = new ItemStack[36];
    private int held;
    private Location location = new Location(0, 64, 0);
    private Player killer;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public UUID getUniqueId() { return Console.offlineId(name); }
    public Location getLocation() { return location; }
    public void teleport(Location location) { this.location = location; }
    public Player getKiller() { return killer; }
    public void setKiller(Player killer) { this.killer = killer; }
    public boolean hasPermission(String permission) { return !deniedPermissions.contains(permission); }
    public void sendMessage(Component message) { Console.print(name, message); }
    public void sendActionBar(Component message) { Console.print(name + " action bar", message); }
    public Player getInventory() { return this; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public void setHeldItemSlot(int slot) { held = slot; }
    public ItemStack getItemInMainHand() { return items[held] == null ? new ItemStack(Material.AIR) : items[held]; }
    public void setItemInMainHand(ItemStack item) { items[held] = item; }

    public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
        if (!Server.SERVER.isOutgoingChannelRegistered(source, channel)) throw new IllegalArgumentException("Channel " + channel + " is not registered");
        ByteArrayInputStream in = new ByteArrayInputStream(message);
        StringBuilder text = new StringBuilder(channel + ":");
        while (in.available() > 0) text.append(' ').append(ByteStreams.newDataInput(in).readUTF());
        System.out.println("[" + name + " -> proxy] " + text);
    }
}
