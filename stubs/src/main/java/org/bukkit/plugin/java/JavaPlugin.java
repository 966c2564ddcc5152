package org.bukkit.plugin.java;

import com.mojang.brigadier.tree.LiteralCommandNode;

import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.slf4j.*;
import org.yaml.snakeyaml.Yaml;

import stub.Console;

/** Paper API stand-in, also the lifecycle manager and the loader, which makes the main class a plugin.yml names, enables it and hands it the registrar. */
public abstract class JavaPlugin {
    public interface RegistrarEvent { LiteralCommandNode<CommandSourceStack> registrar(); }

    private final List<Consumer<RegistrarEvent>> commandHandlers = new ArrayList<>();
    private String name;
    private URL description;

    public static JavaPlugin enable(URL description) throws Exception {
        Map<String, String> yml = new Yaml().load(description.openStream());
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.name = yml.get("name");
        plugin.description = description;
        plugin.onEnable();
        plugin.commandHandlers.forEach(handler -> handler.accept(() -> Server.SERVER.commands));
        return plugin;
    }

    public void onEnable() {}
    public void onDisable() {}
    public String getName() { return name; }
    public Server getServer() { return Server.SERVER; }
    public Logger getSLF4JLogger() { return LoggerFactory.getLogger(name); }
    public Path getDataPath() { return Path.of("plugins", name); }
    public JavaPlugin getLifecycleManager() { return this; }
    public void registerEventHandler(LifecycleEvents type, Consumer<RegistrarEvent> handler) { commandHandlers.add(handler); }

    @SuppressWarnings("deprecation")
    public void saveDefaultConfig() {
        if (Files.notExists(getDataPath().resolve("config.yml"))) {
            Console.unchecked(() -> Files.copy(new URL(description, "config.yml").openStream(), Files.createDirectories(getDataPath()).resolve("config.yml")));
        }
    }

    public FileConfiguration getConfig() {
        return new FileConfiguration(new Yaml().load(Console.unchecked(() -> Files.readString(getDataPath().resolve("config.yml")))));
    }
}
