package org.bukkit.entity;

import com.google.common.io.*;

import java.util.*;

import net.kyori.adventure.text.Component;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import stub.Console;

/** Paper API stand-in: a player, also its inventory; it holds every permission not denied. */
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
    public ItemStack getItemInMainHand() { return Objects.requireNonNullElse(items[held], new ItemStack(Material.AIR)); }
    public void setItemInMainHand(ItemStack item) { items[held] = item; }

    /**
     * Prints the first two UTF strings instead of sending to the proxy, and does not check that
     * the channel was registered, which Bukkit requires.
     */
    public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
        ByteArrayDataInput in = ByteStreams.newDataInput(message);
        System.out.println("[" + name + " -> proxy] " + channel + ": " + in.readUTF() + " " + in.readUTF());
    }
}
