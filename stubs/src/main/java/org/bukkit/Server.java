package org.bukkit;

import com.destroystokyo.paper.event.block.BlockDestroyEvent;
import com.mojang.brigadier.tree.LiteralCommandNode;

import io.papermc.paper.command.brigadier.CommandSourceStack;

import java.math.*;
import java.net.URL;
import java.util.*;

import net.kyori.adventure.text.Component;
import net.milkbowl.vault2.economy.*;

import org.bukkit.block.Block;
import org.bukkit.damage.DamageSource;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import stub.Console;
import xyz.xenondevs.invui.window.Window;

/** Paper API stand-in: the server, also its managers, messenger, world and economy ($100 each); main loads the plug-ins and follows typed lines. */
public class Server implements Economy {
    public static final Server SERVER = new Server();
    public final LiteralCommandNode<CommandSourceStack> commands = new LiteralCommandNode<>("", null);
    final Map<UUID, Player> players = new HashMap<>();
    private final Map<UUID, BigDecimal> balances = new HashMap<>();
    private final List<Object> listeners = new ArrayList<>();

    public Server getPluginManager() { return this; }
    public Server getServicesManager() { return this; }
    public Server getMessenger() { return this; }
    /**
     * Never null here; Bukkit's getRegistration gives null when no provider is registered, while
     * here the server itself serves as the economy.
     */
    public Server getRegistration(Class<?> service) { return this; }
    public Server getProvider() { return this; }
    public LiteralCommandNode<CommandSourceStack> registrar() { return commands; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public void callEvent(Event event) { Console.call(listeners, event, method -> method.isAnnotationPresent(EventHandler.class) && !(event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())); }
    /**
     * Registers nothing; Bukkit makes sendPluginMessage fail on an unregistered channel, and the
     * stub's Player never checks this.
     */
    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {}
    public void broadcast(Component message) { Console.print("broadcast", message); }
    /**
     * Only prints the drop; unlike Bukkit, no item entity is spawned.
     */
    public void dropItemNaturally(Location location, ItemStack item) { System.out.println("[drop] " + item.getType() + " at " + location); }
    public Player getPlayerExact(String name) { return players.get(Console.offlineId(name)); }
    public String format(String pluginName, BigDecimal amount) { return "$" + amount.setScale(2, RoundingMode.HALF_UP); }
    private BigDecimal balance(UUID id) { return balances.getOrDefault(id, BigDecimal.valueOf(100)); }
    public EconomyResponse withdraw(String pluginName, UUID id, BigDecimal amount) { return balance(id).compareTo(amount) < 0 ? new EconomyResponse(false) : deposit(pluginName, id, amount.negate()); }
    public EconomyResponse deposit(String pluginName, UUID id, BigDecimal amount) { balances.put(id, balance(id).add(amount)); return new EconomyResponse(true); }

    public static void main(String[] args) throws Exception {
        List<JavaPlugin> plugins = new ArrayList<>();
        for (URL description : Collections.list(Server.class.getClassLoader().getResources("plugin.yml"))) plugins.add(JavaPlugin.enable(description));
        Console.read(SERVER::handle);
        plugins.forEach(JavaPlugin::onDisable);
    }

    private void handle(String[] w, String line) {
        Player player = getPlayerExact(w[0]);
        switch (player == null && !line.endsWith(" join") ? w[0] : w[1]) {
            case "destroy" -> fire(new BlockDestroyEvent(block(w, 1)));
            case "canbuild" -> fire(new BlockCanBuildEvent(block(w, 1)));
            case "spawn" -> fire(new EntitySpawnEvent(at(w, 1)));
            case "join" -> {
                players.put(Console.offlineId(w[0]), new Player(w[0]));
                callEvent(new PlayerJoinEvent(getPlayerExact(w[0])));
            }
            case "at" -> player.teleport(at(w, 2));
            case "hold" -> {
                player.setItemInMainHand(new ItemStack(Material.valueOf(w[2])));
                if (w.length > 3) player.getItemInMainHand().addUnsafeEnchantment(Enchantment.valueOf(w[3]), 1);
            }
            case "tab" -> System.out.println("[" + w[0] + " tab] " + String.join(" ", commands.execute(line.substring(line.indexOf('/') + 1), () -> player, true)));
            case "fall" -> fire(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, new DamageSource(null)));
            case "hit" -> fire(new EntityDamageEvent(other(w[2]), EntityDamageEvent.DamageCause.ENTITY_ATTACK, new DamageSource(player)));
            case "kill" -> {
                Player victim = other(w[2]);
                victim.setKiller(player);
                PlayerDeathEvent event = new PlayerDeathEvent(victim, Component.text(w[2] + " was slain by " + w[0]));
                if (fire(event)) broadcast(event.deathMessage());
            }
            case "break" -> fire(new BlockBreakEvent(block(w, 2), player));
            case "place" -> fire(new BlockPlaceEvent(block(w, 2)));
            case "use" -> fire(new PlayerInteractEvent(player, Action.valueOf(w[2].toUpperCase() + "_CLICK_AIR"), player.getItemInMainHand().getType() == Material.AIR ? null : player.getItemInMainHand()));
            case "click" -> {
                Window window = Window.OPEN.get(player);
                int slot = Integer.parseInt(w[2]);
                InventoryClickEvent event = new InventoryClickEvent(window != null || slot > 8 ? InventoryType.SlotType.CONTAINER : InventoryType.SlotType.QUICKBAR, slot);
                if (window != null) window.click(player, event);
                fire(event);
            }
            case "balance" -> System.out.println(w[0] + " has " + format("", balance(player.getUniqueId())));
            case "deny" -> player.deniedPermissions.add(w[2]);
            default -> commands.execute(line.substring(line.indexOf('/') + 1), () -> line.startsWith("/") ? message -> Console.print("console", message) : Objects.requireNonNull(player, w[0] + " has not joined"), false);
        }
    }

    private Player other(String name) { return Objects.requireNonNull(getPlayerExact(name), name + " has not joined"); }
    private static Location at(String[] w, int i) { return new Location(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2])); }
    private static Block block(String[] w, int i) { return new Block(at(w, i), w.length > i + 3 ? Material.valueOf(w[i + 3]) : Material.STONE); }

    private boolean fire(Event event) {
        callEvent(event);
        System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " allowed"));
        return !event.isCancelled();
    }
}
