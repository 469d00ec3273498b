// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Compares by identity, unlike Bukkit's ItemStack, which is equal by type, amount and meta.
 */
public class ItemStack {
    private final Material type;
    private int amount;
    private Meta meta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        this.meta = type == Material.AIR ? null : new Meta();
    }

    public ItemStack(ItemStack stack) {
        this.type = stack.type;
        this.amount = stack.amount;
        this.meta = stack.meta == null ? null : stack.meta.copy();
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? null : meta.copy();
    }

    /**
     * A null meta throws here, whereas Bukkit clears the meta and returns true.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (meta == null) {
            return false;
        }
        meta = ((Meta) itemMeta).copy();
        return true;
    }

    private static final class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;
        private final Map<Enchantment, Integer> enchants = new HashMap<>();

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        /**
         * The level restriction flag is ignored, whereas Bukkit refuses out-of-range levels unless
         * it is set.
         */
        @Override
        public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
            return !Objects.equals(enchants.put(ench, level), level);
        }

        Meta copy() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.setLore(lore);
            copy.enchants.putAll(enchants);
            return copy;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Meta meta && Objects.equals(displayName, meta.displayName)
                    && Objects.equals(lore, meta.lore) && enchants.equals(meta.enchants);
        }

        @Override
        public int hashCode() {
            return Objects.hash(displayName, lore, enchants);
        }
    }
}
