// Stand-in for a player's inventory: 36 slots, a held slot and four armour slots.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {
    final ItemStack[] armour = new ItemStack[4];
    int held;

    StandInPlayerInventory() {
        // Holder is null, so getHolder gives null, unlike Bukkit, where a player's inventory is
        // held by that player.
        super(null, 36, "Inventory");
    }

    @Override
    public ItemStack getHelmet() {
        return armour[0];
    }

    @Override
    public ItemStack getChestplate() {
        return armour[1];
    }

    @Override
    public ItemStack getLeggings() {
        return armour[2];
    }

    @Override
    public ItemStack getBoots() {
        return armour[3];
    }

    @Override
    public ItemStack getItemInHand() {
        ItemStack item = getItem(held);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }
}
