package xyz.xenondevs.invui.window;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.ItemStack;

import stub.Console;
import xyz.xenondevs.invui.gui.Gui;
import xyz.xenondevs.invui.item.impl.AbstractItem;

/** InvUI stand-in, also its builder: opening prints the named slots; a click is cancelled and goes to the item there. */
public class Window {
    public static final Map<Player, Window> OPEN = new HashMap<>();
    private String title;
    private Gui gui;

    public static Window single() { return new Window(); }
    public Window setTitle(String title) { this.title = title; return this; }
    public Window setGui(Gui gui) { this.gui = gui; return this; }

    /**
     * Prints the title and named slots instead of showing an inventory to the viewer.
     */
    public void open(Player viewer) {
        OPEN.put(viewer, this);
        System.out.println("[" + viewer.getName() + " window] " + title);
        for (int slot = 0; slot < gui.getSize(); slot++) {
            ItemStack stack = gui.getItem(slot) instanceof AbstractItem item ? item.getItemProvider().get() : (ItemStack) gui.getItem(slot);
            String name = stack == null ? "" : Console.plain(stack.displayName());
            if (!name.isEmpty()) System.out.println(slot + ": " + name);
        }
    }

    public void click(Player player, InventoryClickEvent event) {
        if (gui.getItem(event.getSlot()) instanceof AbstractItem item) item.handleClick(ClickType.LEFT, player, event);
        event.setCancelled(true);
    }
}
