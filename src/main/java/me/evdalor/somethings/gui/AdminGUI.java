package me.evdalor.somethings.gui;

import me.evdalor.somethings.items.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Inventory holder for the item menu; AdminGUIEvents tells this inventory apart by its holder.
 */
public class AdminGUI implements InventoryHolder {
    /**
     * Field initializers run before the constructor body, so inv exists when it is filled; 54 is
     * six rows of nine, and Bukkit needs a multiple of 9.
     */
    private Inventory inv = Bukkit.createInventory(this, 54, "SomeThings Admin GUI");


    public AdminGUI(){
        // Filled from slot 0 in this order.
        inv.addItem(ItemManager.wand, ItemManager.stickofdeath, ItemManager.BetterDiamondSword,
                ItemManager.GodApple, ItemManager.SuperApple, ItemManager.BetterNetheriteSword);
    }


    @Override
    public Inventory getInventory() {
        return inv;
    }
}
