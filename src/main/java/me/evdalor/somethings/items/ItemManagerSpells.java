/*
 * Builds and holds the twenty-two spell templates, and SpellsTest expects the spell menu to list
 * them in this order, in slots 0 to 21. Each spell is an enchanted book made by spell, so only the
 * display name and its one lore line differ. The fields stay null until init has run, and the lore
 * is text for players only, with no effect defined here.
 */
package me.evdalor.somethings.items;

import java.util.List;

import me.evdalor.somethings.gui.AdminSpellsGUI;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Spell templates. ItemEvents tells spells apart by meta alone, so each display name is unique.
 */
public class ItemManagerSpells {
    public static ItemStack HealSpell;
    public static ItemStack SuicideSpell;
    public static ItemStack BoostSpell;
    public static ItemStack ShieldSpell;
    public static ItemStack SaturationSpell;
    public static ItemStack InvisibilitySpell;
    public static ItemStack ArrowMinigunSpell;
    public static ItemStack FireballMinigunSpell;
    public static ItemStack FireballSpell;
    public static ItemStack BigFireballSpell;
    public static ItemStack SacrificeLife;
    public static ItemStack LightningBolt;
    public static ItemStack SummonUndeadSpell;
    public static ItemStack MeguminExplosionSpell;
    public static ItemStack THE_ENDSpell;
    public static ItemStack StealSpell;
    public static ItemStack RangedExplosionSpellsmall;
    public static ItemStack RangedExplosionSpellnormal;
    public static ItemStack RangedExplosionSpellbig;
    public static ItemStack RangedExplosionSpellhuge;
    public static ItemStack LightningCircleSpell;
    public static ItemStack HoldSpell;

    /**
     * Builds the templates; Main calls this once, before anything reads the fields.
     */
    public static void init() {
        HealSpell = spell("Heal Spell", "Heals you in an instant");
        SuicideSpell = spell("Suicide Spell", "Kills you");
        BoostSpell = spell("Boost Spell", "Launches you the way you look");
        // Ten minutes is 10 × 60 × 20 = 12000 ticks, the duration SpellsTest expects for both
        // effects; the saturation lore below works out the same.
        ShieldSpell = spell("Shield Spell", "Fire and damage resistance for 10 minutes");
        SaturationSpell = spell("Saturation Spell", "Keeps you fed for 10 minutes");
        // 100 seconds at 20 ticks a second is the 2000 ticks SpellsTest expects.
        InvisibilitySpell = spell("Invisibility Spell", "Makes you invisible for 100 seconds");
        // SpellsTest sees one arrow a tick, first 1 and then 10 more, which makes the 11.
        ArrowMinigunSpell = spell("Arrow Minigun Spell", "Shoots 11 arrows");
        // SpellsTest sees the first fireball three ticks after the cast and each of the other five
        // three ticks after the one before.
        FireballMinigunSpell = spell("Fireball Minigun Spell", "Shoots 6 fireballs");
        FireballSpell = spell("Fireball Spell", "Shoots a fireball");
        BigFireballSpell = spell("Big Fireball Spell", "Shoots a big fireball");
        SacrificeLife = spell("Sacrifice Life", "Blows up everything around you, you included");
        LightningBolt = spell("Lightning Bolt", "Strikes lightning where you look");
        SummonUndeadSpell = spell("Summon Undead Spell", "Summons two zombies where you look");
        MeguminExplosionSpell = spell("Megumin Explosion Spell", "Blasts a deep shaft where you look");
        // Per SpellsTest, using it only sends a disabled warning and the book is kept.
        THE_ENDSpell = spell("THE END Spell", "Disabled");
        StealSpell = spell("Steal Spell", "Hit a player to steal one of the items in their hand");
        // SpellsTest expects powers 5, 10, 20 and 30 from this spell and the next three.
        RangedExplosionSpellsmall = spell("Small Ranged Explosion Spell", "A small explosion where you look");
        RangedExplosionSpellnormal = spell("Ranged Explosion Spell", "An explosion where you look");
        RangedExplosionSpellbig = spell("Big Ranged Explosion Spell", "A big explosion where you look");
        RangedExplosionSpellhuge = spell("Huge Ranged Explosion Spell", "A huge explosion where you look");
        LightningCircleSpell = spell("Lightning Circle Spell", "Strikes lightning in a circle around you");
        HoldSpell = spell("Hold Spell", "Slows and blinds the players next to you");
    }

    /**
     * Every spell shares the ENCHANTED_BOOK material, so the material alone can never tell spells
     * apart.
     */
    private static ItemStack spell(String name, String lore) {
        return AdminSpellsGUI.createItem(name, Material.ENCHANTED_BOOK, List.of(lore));
    }
}
