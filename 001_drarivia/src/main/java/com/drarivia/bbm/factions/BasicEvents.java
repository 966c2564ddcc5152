/*
 * Enforces spawn-area rules through Bukkit event handlers that test event locations against static
 * spawn and PVP boxes. Inside the spawn box it blocks fall damage to players, block breaking,
 * destruction and placing, building and entity spawns. Damage caused by a player is allowed only
 * when each side stands outside spawn or inside the PVP box. Outside spawn, breaking a spawner
 * with a silk-touch tool also drops a spawner item. Because of ignoreCancelled, each handler skips
 * events that are already cancelled.
 */
package com.drarivia.bbm.factions;

import com.destroystokyo.paper.event.block.BlockDestroyEvent;
import com.drarivia.libpg.storing.Cord;
import com.drarivia.libpg.storing.CordMinecraftAdapter;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class BasicEvents implements Listener {
    /**
     * These are set once by BBMFactions.config and read by every handler, so they must be assigned
     * before this listener is registered.
     */
    public static Cord spawnLow, spawnHigh, pvpLow, pvpHigh;

    @EventHandler(ignoreCancelled = true)
    public void onEntityDamage(@NotNull EntityDamageEvent event) {
        // Fall damage is only checked against the spawn box here. Non-fall damage, and fall damage
        // to non-players, go on to the attacker check below.
        if (event.getCause() == EntityDamageEvent.DamageCause.FALL && event.getEntity() instanceof Player player) { // Prevent fall damage in the spawn area.
            Cord cord = CordMinecraftAdapter.ofLocation(player.getLocation());
            if (cord.inBounds(spawnLow, spawnHigh)) {
                event.setCancelled(true);
            }
        } else if (event.getDamageSource().getCausingEntity() instanceof Player attacker) { // Prevent hitting players in spawn
            Cord cord = CordMinecraftAdapter.ofLocation(attacker.getLocation());
            Cord victim = CordMinecraftAdapter.ofLocation(event.getEntity().getLocation());
            // && binds tighter than ||, so the hit is cancelled if the attacker stands in spawn
            // outside the PVP box, or if the victim does. Example: an attacker in spawn and in the
            // PVP box hitting a victim who is in spawn only is still cancelled, because of the
            // victim.
            if (cord.inBounds(spawnLow, spawnHigh) && !cord.inBounds(pvpLow, pvpHigh) || victim.inBounds(spawnLow, spawnHigh) && !victim.inBounds(pvpLow, pvpHigh)) {
                event.setCancelled(true);
                attacker.sendActionBar(Component.text("You can't hit players in the spawn area!", NamedTextColor.RED));
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(@NotNull BlockBreakEvent event) {
        Block block = event.getBlock();
        if (CordMinecraftAdapter.ofLocation(block.getLocation()).inBounds(spawnLow, spawnHigh)) { // Disable all block breaking in spawn area.
            event.setCancelled(true);
            event.getPlayer().sendActionBar(Component.text("You can't destroy blocks in the spawn area!", NamedTextColor.RED));
        } else if (block.getType() == Material.SPAWNER) { // Allow spawner drops
            if (event.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
                event.setDropItems(true);
                // Without a silk-touch tool in the main hand nothing is added. With one, a spawner
                // item is dropped at the block on top of the normal drops.
                block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.SPAWNER));
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockDestroy(@NotNull BlockDestroyEvent event) { // Same as above, but for other block destruction.
        if (CordMinecraftAdapter.ofLocation(event.getBlock().getLocation()).inBounds(spawnLow, spawnHigh)) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockPlace(@NotNull BlockPlaceEvent event) { // No block placing in the spawn
        if (CordMinecraftAdapter.ofLocation(event.getBlock().getLocation()).inBounds(spawnLow, spawnHigh)) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockCanBuild(@NotNull BlockCanBuildEvent event) { // Mark blocks in the spawn as not buildable.
        if (CordMinecraftAdapter.ofLocation(event.getBlock().getLocation()).inBounds(spawnLow, spawnHigh)) {
            // The placement is marked unbuildable rather than cancelling an event, which matches
            // how BlockCanBuildEvent reports its result.
            event.setBuildable(false);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntitySpawn(@NotNull EntitySpawnEvent event) { // No entities in spawn.
        if (CordMinecraftAdapter.ofLocation(event.getLocation()).inBounds(spawnLow, spawnHigh)) {
            event.setCancelled(true);
        }
    }
}
