// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final Inventory clickedInventory;
    private final Inventory topInventory;
    private final ItemStack currentItem;
    private final HumanEntity whoClicked;
    private final boolean shiftClick;
    private boolean cancelled;

    /**
     * Takes the inventories, item and shift flag as given, unlike Bukkit, which derives them from
     * an InventoryView, slot and ClickType.
     */
    public InventoryClickEvent(Inventory clickedInventory, Inventory topInventory, ItemStack currentItem,
            HumanEntity whoClicked, boolean shiftClick) {
        this.clickedInventory = clickedInventory;
        this.topInventory = topInventory;
        this.currentItem = currentItem;
        this.whoClicked = whoClicked;
        this.shiftClick = shiftClick;
    }

    /**
     * The inventory at the top of the clicker's open view.
     */
    public Inventory getInventory() {
        return topInventory;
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

    public boolean isShiftClick() {
        return shiftClick;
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
