/*
 * Builds the admin spell menu, a 54-slot chest inventory held by this object. On construction it
 * is filled with the 22 ItemManagerSpells stacks in a fixed order. AdminSpellsGUIEvents recognises
 * clicks in the menu because this instance is the holder, and the stacks placed here are the ones
 * whose meta it compares.
 */
package me.evdalor.somethings.gui;

import java.util.List;

import me.evdalor.somethings.items.ItemManagerSpells;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AdminSpellsGUI implements InventoryHolder {
    /**
     * The field initializer runs before the constructor body, so inv exists by the time initspells
     * fills it; 54 slots make six rows of nine.
     */
    private Inventory inv = Bukkit.createInventory(this, 54, "SomeThings AdminSpells GUI");


    public AdminSpellsGUI(){
        initspells();
    }

    private void initspells (){
        ItemStack item;

        //-------------------- Spells---------------

        item = ItemManagerSpells.HealSpell;
        // firstEmpty returns the lowest empty slot, so spells fill the slots in call order:
        // HealSpell in 0, SuicideSpell in 1, up to HoldSpell in 21. A null spell field leaves its
        // slot empty, and the next spell takes that slot.
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.SuicideSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.BoostSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.ShieldSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.SaturationSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.InvisibilitySpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.ArrowMinigunSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.FireballMinigunSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.FireballSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.BigFireballSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.SacrificeLife;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.LightningBolt;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.SummonUndeadSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.MeguminExplosionSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.THE_ENDSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.StealSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.RangedExplosionSpellsmall;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.RangedExplosionSpellnormal;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.RangedExplosionSpellbig;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.RangedExplosionSpellhuge;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.LightningCircleSpell;
        inv.setItem(inv.firstEmpty(),item);

        item = ItemManagerSpells.HoldSpell;
        inv.setItem(inv.firstEmpty(),item);



    }


    /**
     * Builds a stack of one item of mat with the given display name and lore. getItemMeta returns
     * a copy of the meta, so setItemMeta must write the changes back.
     */
    public static ItemStack createItem (String name, Material mat, List<String> lore){
        ItemStack item = new ItemStack(mat,1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }


    @Override
    public Inventory getInventory() {
        // Returns the one inventory built by this instance, so each AdminSpellsGUI object has its
        // own menu.
        return inv;
    }
}
