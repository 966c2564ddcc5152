package xyz.xenondevs.invui.gui;

import java.util.*;

/** InvUI stand-in, also its builder: rows of keys for stacks or items. */
public class Gui {
    private final Map<Character, Object> ingredients = new HashMap<>();
    private String structure;

    public static Gui normal() { return new Gui(); }
    public Gui setStructure(String... rows) { structure = String.join("", rows).replace(" ", ""); return this; }
    public Gui addIngredient(char key, Object ingredient) { ingredients.put(key, ingredient); return this; }
    /**
     * Returns this same object, where InvUI's builder makes a new Gui.
     */
    public Gui build() { return this; }
    public int getSize() { return structure.length(); }
    public Object getItem(int slot) { return slot < getSize() ? ingredients.get(structure.charAt(slot)) : null; }
}
