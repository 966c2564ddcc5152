/*
 * Builds an ItemStack through chained calls that edit its meta.
 */
package com.drarivia.bbm.lobby.item;

import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class ItemBuilder {
    private final ItemStack item;

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
    }

    public ItemBuilder name(Component name) {
        item.editMeta(meta -> meta.displayName(name));
        return this;
    }

    public ItemBuilder lore(List<Component> lore) {
        item.editMeta(meta -> meta.lore(lore));
        return this;
    }

    /**
     * Returns the builder's own stack, not a copy, so later name or lore calls on this builder
     * change it too.
     */
    public ItemStack build() {
        return item;
    }
}
