// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final Inventory clickedInventory;
    private final ItemStack currentItem;
    private final HumanEntity whoClicked;
    private boolean cancelled;

    public InventoryClickEvent(Inventory clickedInventory, ItemStack currentItem, HumanEntity whoClicked) {
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
        this.whoClicked = whoClicked;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
