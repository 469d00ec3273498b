/*
 * Builds and holds the six item templates that the admin menu hands out and the listeners compare
 * against. Each comes from AdminSpellsGUI.createItem with a display name, material and one lore
 * line, and the three weapons then pass through sharpen. The fields stay null until init has run.
 */
package me.evdalor.somethings.items;

import java.util.List;

import me.evdalor.somethings.gui.AdminSpellsGUI;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Item templates. The listeners tell items apart by meta alone, so each display name is unique.
 */
public class ItemManager {
    public static ItemStack wand;
    public static ItemStack stickofdeath;
    public static ItemStack BetterDiamondSword;
    public static ItemStack GodApple;
    public static ItemStack SuperApple;
    public static ItemStack BetterNetheriteSword;

    /**
     * Builds the templates; Main calls this once, before anything reads the fields.
     */
    public static void init() {
        wand = AdminSpellsGUI.createItem("Wand", Material.BLAZE_ROD, List.of("Right-click to see the biome you stand in"));
        // Sharpness 50 here, and 10 and 15 on the two swords below; all exceed the usual cap of 5,
        // which the true flag in sharpen allows.
        stickofdeath = sharpen(AdminSpellsGUI.createItem("Stick of Death", Material.STICK, List.of("A stick that kills")), 50);
        BetterDiamondSword = sharpen(AdminSpellsGUI.createItem("Better Diamond Sword", Material.DIAMOND_SWORD, List.of("Sharper than any diamond sword")), 10);
        GodApple = AdminSpellsGUI.createItem("God Apple", Material.ENCHANTED_GOLDEN_APPLE, List.of("Makes you nearly invincible"));
        SuperApple = AdminSpellsGUI.createItem("Super Apple", Material.GOLDEN_APPLE, List.of("Extra hearts and regeneration"));
        BetterNetheriteSword = sharpen(AdminSpellsGUI.createItem("Better Netherite Sword", Material.NETHERITE_SWORD, List.of("Sharper than any netherite sword")), 15);
    }

    /**
     * Changes and returns the same stack, writing the meta back because Bukkit's getItemMeta hands
     * out a copy.
     */
    private static ItemStack sharpen(ItemStack item, int level) {
        ItemMeta meta = item.getItemMeta();
        meta.addEnchant(Enchantment.DAMAGE_ALL, level, true);
        item.setItemMeta(meta);
        return item;
    }
}
