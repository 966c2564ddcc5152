package org.bukkit.plugin.java;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.net.URL;
import java.nio.file.*;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.slf4j.*;
import org.yaml.snakeyaml.Yaml;

import stub.Console;

/** Paper API stand-in, also the lifecycle manager (its events are the server) and the plug-in loader. */
public abstract class JavaPlugin {
    private String name;
    private URL description;

    public static JavaPlugin enable(URL description) throws Exception {
        Map<String, String> yml = new Yaml().load(description.openStream());
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.name = yml.get("name");
        plugin.description = description;
        plugin.onEnable();
        return plugin;
    }

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return Server.SERVER; }
    public Logger getSLF4JLogger() { return LoggerFactory.getLogger(name); }
    public Path getDataPath() { return Path.of("plugins", name); }
    public JavaPlugin getLifecycleManager() { return this; }
    /**
     * Runs the handler at once, where Paper waits for the lifecycle event to fire.
     */
    public void registerEventHandler(LifecycleEvents type, Consumer<Server> handler) { handler.accept(Server.SERVER); }
    /**
     * Rereads config.yml on every call, unlike Bukkit, which caches the loaded config.
     */
    public FileConfiguration getConfig() { return new FileConfiguration(new Yaml().load(Console.unchecked(() -> Files.readString(getDataPath().resolve("config.yml"))))); }

    @SuppressWarnings("deprecation")
    public void saveDefaultConfig() {
        if (Files.notExists(getDataPath().resolve("config.yml"))) Console.unchecked(() -> Files.copy(new URL(description, "config.yml").openStream(), Files.createDirectories(getDataPath()).resolve("config.yml")));
    }
}
