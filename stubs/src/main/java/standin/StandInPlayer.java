// Stand-in for a player on the stand-in Minecraft server: an op flag, an inventory and an open view.
package standin;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer extends StandInEntity implements Player {
    private final boolean op;
    private final StandInPlayerInventory inventory = new StandInPlayerInventory();
    StandInInventory openInventory = inventory;

    StandInPlayer(FlatWorld world, String name, boolean op) {
        super(world, EntityType.PLAYER, name, new Location(world, 0.5, FlatWorld.GROUND + 1, 0.5));
        this.op = op;
    }

    @Override
    public boolean hasPermission(String name) {
        // Any permission name gives the op flag here; in Bukkit a permission's default and
        // attachments decide, so non-ops may hold some and ops may lack some.
        return op;
    }

    @Override
    public StandInPlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        openInventory = (StandInInventory) inventory;
        print(name + " opens " + openInventory);
        return new InventoryView() {
        };
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound + " for " + name + " at " + StandInServer.at(location) + " volume " + volume + " pitch " + pitch);
    }

    @Override
    public void playSound(Entity entity, Sound sound, float volume, float pitch) {
        playSound(entity.getLocation(), sound, volume, pitch);
    }
}
