package xyz.xenondevs.invui;

import org.bukkit.plugin.java.JavaPlugin;

/** InvUI stand-in; it needs no plug-in to work for. */
public final class InvUI {
    private static final InvUI INSTANCE = new InvUI();

    public static InvUI getInstance() { return INSTANCE; }
    public void setPlugin(JavaPlugin plugin) {}
}
