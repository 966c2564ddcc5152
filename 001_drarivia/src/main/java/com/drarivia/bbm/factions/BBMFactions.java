/*
 * Sets up the plugin on enable: it publishes itself, its logger and its config through static
 * fields, reads the spawn and PVP boxes into BasicEvents and fetches the Vault economy. It then
 * loads bounties and registers the listeners and the bounty command. Bounties are written back on
 * disable.
 */
package com.drarivia.bbm.factions;

import com.drarivia.libpg.storing.Cord;
import com.drarivia.libpg.storing.Pair;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.util.Objects;

import net.milkbowl.vault2.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.slf4j.Logger;

import xyz.xenondevs.invui.InvUI;

public final class BBMFactions extends JavaPlugin {
    public static BBMFactions PLUGIN;
    public static Logger LOG;
    public static FileConfiguration CONFIG;

    public static Economy ECONOMY;

    @Override
    public void onEnable() {
        //region Base Setup
        PLUGIN = this;
        LOG = getSLF4JLogger();
        // Runs before any listener is registered, so the spawn and PVP corners in BasicEvents are
        // set before any handler reads them.
        config();

        // requireNonNull throws when no Economy provider is registered, which stops onEnable here
        // before bounties are loaded or anything is registered.
        ECONOMY = Objects.requireNonNull(getServer().getServicesManager().getRegistration(Economy.class)).getProvider();

        InvUI.getInstance().setPlugin(this);
        //endregion

        //region Bounties
        BountySystem.load();

        getServer().getPluginManager().registerEvents(new BasicEvents(), this);
        getServer().getPluginManager().registerEvents(new BountySystem(), this);
        getLifecycleManager().registerEventHandler(LifecycleEvents.COMMANDS, event ->
                event.registrar().register(BountySystem.bountyCommand())
        );
        //endregion
    }

    @Override
    public void onDisable() {
        BountySystem.save();
    }

    void config() {
        saveDefaultConfig();
        CONFIG = getConfig();

        // Each configured integer list becomes a Cord, and corners pairs the two. The left Cord is
        // stored as the low bound and the right as the high bound that every inBounds check in
        // BasicEvents uses.
        Pair<Cord,Cord> spawnCorners = Cord.corners(Cord.ofList(CONFIG.getIntegerList("spawn.corner1")), Cord.ofList(CONFIG.getIntegerList("spawn.corner2")));
        BasicEvents.spawnLow = spawnCorners.left();
        BasicEvents.spawnHigh = spawnCorners.right();

        Pair<Cord,Cord> pvpCorners = Cord.corners(Cord.ofList(CONFIG.getIntegerList("pvp.corner1")), Cord.ofList(CONFIG.getIntegerList("pvp.corner2")));
        BasicEvents.pvpLow = pvpCorners.left();
        BasicEvents.pvpHigh = pvpCorners.right();
    }
}
