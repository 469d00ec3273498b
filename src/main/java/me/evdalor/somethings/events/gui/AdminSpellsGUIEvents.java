/*
 * Turns the AdminSpellsGUI menu into a spell dispenser. Every click inside the menu is cancelled,
 * and the clicked stack's ItemMeta is compared with each of the 22 spell stacks in
 * ItemManagerSpells; the player gets the one that matches. AdminSpellsGUI fills its slots from
 * those same ItemManagerSpells fields, so a menu stack and its spell share meta and the comparison
 * finds it. The class keeps no state of its own and only reads the static spell stacks. onClick
 * runs only once the listener is registered with Bukkit.
 */
package me.evdalor.somethings.events.gui;

import me.evdalor.somethings.gui.AdminSpellsGUI;
import me.evdalor.somethings.items.ItemManagerSpells;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.PlayerInventory;

public class AdminSpellsGUIEvents implements Listener {


    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // A click outside the window has no clicked inventory, so the handler returns before
        // getHolder below is called on it.
        if (e.getClickedInventory() == null) return;
        // A shift-click in the player's own inventory below the menu would move that stack into it.
        if (e.isShiftClick() && e.getInventory().getHolder() instanceof AdminSpellsGUI) e.setCancelled(true);
        // The holder check is what limits this handler to the spell menu; other inventories are
        // left alone and other clicks in them stay uncancelled.
        if (e.getClickedInventory().getHolder() instanceof AdminSpellsGUI) {
            // The click is cancelled before the item checks, so a click on an empty menu slot is
            // blocked as well.
            e.setCancelled(true);
            // getWhoClicked returns a HumanEntity, and this cast assumes the clicker is a player.
            Player player = (Player) e.getWhoClicked();
            // An empty slot yields no stack or no meta, and returning here keeps the equals calls
            // below from running on null.
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null) return;
            // ItemMeta.equals compares display name, lore and other meta but not material or
            // amount. For example, clicking slot 0, which AdminSpellsGUI fills with HealSpell,
            // passes this test and adds HealSpell to the player's inventory.
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.HealSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
               inventory.addItem(ItemManagerSpells.HealSpell);
            }
            // Each test is a separate if, not else if, so all 22 tests run on every click, and two
            // spells with equal meta would both be given from one click.
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.SuicideSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.SuicideSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.BoostSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.BoostSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.ShieldSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.ShieldSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.SaturationSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.SaturationSpell);
            }
            // Because each test gives only its own spell, the order of the tests does not change
            // the result; here it follows the slot order in AdminSpellsGUI.
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.InvisibilitySpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.InvisibilitySpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.ArrowMinigunSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.ArrowMinigunSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.FireballMinigunSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.FireballMinigunSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.FireballSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.FireballSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.BigFireballSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.BigFireballSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.SacrificeLife.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.SacrificeLife);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.LightningBolt.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.LightningBolt);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.SummonUndeadSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.SummonUndeadSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.MeguminExplosionSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.MeguminExplosionSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.THE_ENDSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.THE_ENDSpell);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.StealSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.StealSpell);
            }
            // The four ranged explosion spells are told apart only by their meta, so each needs a
            // distinct name, lore or other meta for a click to give just that one.
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.RangedExplosionSpellsmall.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.RangedExplosionSpellsmall);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.RangedExplosionSpellnormal.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.RangedExplosionSpellnormal);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.RangedExplosionSpellbig.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.RangedExplosionSpellbig);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.RangedExplosionSpellhuge.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.RangedExplosionSpellhuge);
            }
            if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.LightningCircleSpell.getItemMeta())){
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.LightningCircleSpell);
            }  if (e.getCurrentItem().getItemMeta().equals(ItemManagerSpells.HoldSpell.getItemMeta())){
                // This if shares a line with the closing brace before it, but the HoldSpell test
                // is still separate and runs after the LightningCircleSpell test.
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(ItemManagerSpells.HoldSpell);
            }


        }
    }
}
