package xyz.xenondevs.invui;

import org.bukkit.plugin.java.JavaPlugin;

/** InvUI stand-in; it needs no plug-in to work for. */
public final class InvUI {
    public static InvUI getInstance() { return new InvUI(); }
    public void setPlugin(JavaPlugin plugin) {}
}
