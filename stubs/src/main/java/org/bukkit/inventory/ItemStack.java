package org.bukkit.inventory;

import java.util.*;
import java.util.function.Consumer;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/** Paper API stand-in, also its own meta; lore isn't shown. */
public class ItemStack {
    private final Material type;
    private final Set<Enchantment> enchantments = new HashSet<>();
    private Component displayName = Component.empty();

    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public boolean containsEnchantment(Enchantment enchantment) { return enchantments.contains(enchantment); }
    /**
     * Ignores the level, which Bukkit keeps.
     */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.add(enchantment); }
    public boolean editMeta(Consumer<ItemStack> editor) { editor.accept(this); return true; }
    public Component displayName() { return displayName; }
    public void displayName(Component displayName) { this.displayName = displayName; }
    /**
     * Drops the lore, which Paper stores.
     */
    public void lore(List<Component> lore) {}
}
