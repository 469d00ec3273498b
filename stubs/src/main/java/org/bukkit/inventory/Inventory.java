// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    void setItem(int index, ItemStack item);

    int firstEmpty();

    InventoryHolder getHolder();

    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
