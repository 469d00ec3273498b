// Stand-in for a Minecraft inventory: numbered slots that hold copies, as a server's do.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] slots;

    StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    /**
     * The stack in the slot, or null when the slot is empty or its stack is used up.
     */
    public ItemStack getItem(int index) {
        ItemStack item = slots[index];
        return item == null || item.getAmount() <= 0 ? null : item;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item == null ? null : new ItemStack(item);
    }

    @Override
    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (getItem(i) == null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = firstEmpty();
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                setItem(slot, items[i]);
            }
        }
        return left;
    }

    static String name(ItemStack item) {
        String displayName = item.getItemMeta() == null ? null : item.getItemMeta().getDisplayName();
        return displayName == null ? item.getType().name() : displayName;
    }

    /**
     * The title and each filled slot with its item's name and amount.
     */
    @Override
    public String toString() {
        StringBuilder shown = new StringBuilder(title + ":");
        for (int i = 0; i < slots.length; i++) {
            if (getItem(i) != null) {
                shown.append(' ').append(i).append('=').append(name(slots[i])).append(" x").append(slots[i].getAmount());
            }
        }
        return shown.toString();
    }
}
