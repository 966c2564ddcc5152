package xyz.xenondevs.invui.gui;

import java.util.*;
import org.bukkit.inventory.ItemStack;
import xyz.xenondevs.invui.item.impl.AbstractItem;

/** InvUI stand-in, also its builder: rows of keys, each standing for a stack or an item. */
public class Gui {
    private final Map<Character, Object> ingredients = new HashMap<>();
    private String structure;

    public static Gui normal() { return new Gui(); }
    public Gui setStructure(String... rows) { structure = String.join("", rows).replace(" ", ""); return this; }
    public Gui addIngredient(char key, ItemStack stack) { ingredients.put(key, stack); return this; }
    public Gui addIngredient(char key, AbstractItem item) { ingredients.put(key, item); return this; }
    public Gui build() { return this; }
    public int getSize() { return structure.length(); }
    public Object getIngredient(int slot) { return slot < getSize() ? ingredients.get(structure.charAt(slot)) : null; }
}
