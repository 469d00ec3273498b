/*
 * Handles clicks on the AdminGUI menu. Any click inside the menu is cancelled so its stacks stay
 * in place. When the clicked stack's ItemMeta equals that of one of six ItemManager items, that
 * ItemManager stack is added to the clicking player's inventory.
 */
package me.evdalor.somethings.events.gui;

import me.evdalor.somethings.gui.AdminGUI;
import me.evdalor.somethings.items.ItemManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.PlayerInventory;

public class AdminGUIEvents implements Listener {


    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // A click outside any inventory window has no clicked inventory, so the handler returns
        // before the holder checks dereference it.
        if (e.getClickedInventory() == null) return;
        // A shift-click in the player's own inventory below the menu would move that stack into it.
        if (e.isShiftClick() && e.getInventory().getHolder() instanceof AdminGUI) e.setCancelled(true);
        if (e.getClickedInventory().getHolder() instanceof AdminGUI) {
            e.setCancelled(true);
            Player player = (Player) e.getWhoClicked();
            // The click is cancelled before this check, so a click on an empty menu slot is still
            // blocked even though nothing is given.
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) return;
            // Matching on ItemMeta ignores material and amount, so it depends on each menu stack
            // carrying the same meta as its ItemManager item. The six tests are separate ifs, so
            // every one of them runs on each click.
            if (e.getCurrentItem().getItemMeta().equals(ItemManager.wand.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManager.wand);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManager.stickofdeath.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManager.stickofdeath);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManager.BetterDiamondSword.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManager.BetterDiamondSword);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManager.GodApple.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManager.GodApple);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManager.SuperApple.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManager.SuperApple);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManager.BetterNetheriteSword.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManager.BetterNetheriteSword);
            }
        }
    }
}
