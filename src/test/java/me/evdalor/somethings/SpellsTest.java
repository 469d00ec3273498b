/*
 * Casts each spell from the admin spell menu as the operator Al and compares the exact printed
 * effects and inventory lines. Every test opens the spell menu first; cast moves one spell into
 * Al's empty hand, uses it and checks the book is gone. Al starts at (0.5, 64, 0.5) above block
 * (0, 63, 0), and the console's look takes pitch, then yaw.
 */
package me.evdalor.somethings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpellsTest extends ConsoleTest {
    private static final String USED_UP = "Al holds slot 0, Inventory:";

    @BeforeEach
    void openSpellMenu() {
        run("join Al op", "Al /openadminspellsgui");
    }

    /**
     * Takes the spell in that menu slot into the empty hand, uses it and checks that it is used up.
     */
    private List<String> cast(int menuSlot) {
        // With an empty inventory the clicked spell lands in slot 0, which is the held slot.
        run("Al click " + menuSlot);
        List<String> cast = run("Al use");
        assertEquals(List.of(USED_UP), run("inv Al"));
        return cast;
    }

    @Test
    void spellMenuHandsOutTheSpells() {
        assertEquals(List.of("Al opens SomeThings AdminSpells GUI: 0=Heal Spell x1 1=Suicide Spell x1 2=Boost Spell x1"
                + " 3=Shield Spell x1 4=Saturation Spell x1 5=Invisibility Spell x1 6=Arrow Minigun Spell x1"
                + " 7=Fireball Minigun Spell x1 8=Fireball Spell x1 9=Big Fireball Spell x1 10=Sacrifice Life x1"
                + " 11=Lightning Bolt x1 12=Summon Undead Spell x1 13=Megumin Explosion Spell x1 14=THE END Spell x1"
                + " 15=Steal Spell x1 16=Small Ranged Explosion Spell x1 17=Ranged Explosion Spell x1"
                + " 18=Big Ranged Explosion Spell x1 19=Huge Ranged Explosion Spell x1 20=Lightning Circle Spell x1"
                + " 21=Hold Spell x1"), run("Al /openadminspellsgui"));
        // Each click fills the first empty slot, so Hold takes slot 0 and Heal slot 1.
        assertEquals(List.of("click cancelled", "click cancelled", "Al holds slot 0, Inventory: 0=Hold Spell x1 1=Heal Spell x1"),
                run("Al click 21", "Al click 0", "inv Al"));
        assertEquals(List.of("click cancelled"), run("Al click 1 own shift"));
    }

    @Test
    void selfSpells() {
        // Pitch 30 down, yaw 90: getDirection gives x = -cos 30 ≈ -0.87, y = -0.5, z = 0.
        run("Al look 30 90");
        assertEquals(List.of("effect REGENERATION 6 ticks amplifier 50 on Al"), cast(0));
        assertEquals(List.of("Al takes 1000000.0 damage"), cast(1));
        // Boost turns that into a flat push of 10 along negative x with y 0.01, dropping the
        // downward part.
        assertEquals(List.of("velocity of Al (-10.0, 0.01, 0.0)"), cast(2));
        assertEquals(List.of("effect FIRE_RESISTANCE 12000 ticks amplifier 1 on Al",
                "effect DAMAGE_RESISTANCE 12000 ticks amplifier 2 on Al"), cast(3));
        assertEquals(List.of("effect SATURATION 12000 ticks amplifier 10 on Al"), cast(4));
        assertEquals(List.of("effect INVISIBILITY 2000 ticks amplifier 1 on Al"), cast(5));
    }

    @Test
    void projectileSpells() {
        // At pitch 0 and yaw 0 getDirection is (0, 0, 1), the direction both fireballs fly.
        assertEquals(List.of("Al launches Fireball (0.0, 0.0, 1.0)"), cast(8));
        assertEquals(List.of("Al launches LargeFireball (0.0, 0.0, 1.0)"), cast(9));
        // The minigun prints nothing on the cast itself; its 11 arrows come one per tick, each
        // with pickup disallowed.
        assertEquals(List.of(), cast(6));
        List<String> arrow = List.of("Al launches Arrow (0.0, 0.0, 1.0)", "arrow pickup DISALLOWED");
        assertEquals(arrow, run("wait 1"));
        assertEquals(Collections.nCopies(10, arrow).stream().flatMap(List::stream).toList(), run("wait 10"));
        assertEquals(List.of(), cast(7));
        String fireball = "Al launches Fireball (0.0, 0.0, 1.0)";
        // The fireballs come every third tick: none for two ticks, one at the third, five in the
        // next 15, then none, so the repeating task has stopped.
        assertEquals(List.of(), run("wait 2"));
        assertEquals(List.of(fireball), run("wait 1"));
        assertEquals(Collections.nCopies(5, fireball), run("wait 15"));
        assertEquals(List.of(), run("wait 100"));
    }

    @Test
    void aimedSpellsHitTheBlockLookedAt() {
        // Pitch 90 looks straight down at block (0, 63, 0); strikes use the block's corner, and
        // the zombies spawn one block above it.
        run("Al look 90 0");
        assertEquals(List.of("lightning at (0.0, 63.0, 0.0)"), cast(11));
        assertEquals(Collections.nCopies(2, "spawned ZOMBIE at (0.0, 64.0, 0.0)"), cast(12));
        // Megumin explodes at the block with power 20, then four times with power 50, each 10
        // blocks lower, down to y 23.
        assertEquals(List.of("explosion at (0.0, 63.0, 0.0) power 20.0 fire true",
                "explosion at (0.0, 53.0, 0.0) power 50.0 fire true", "explosion at (0.0, 43.0, 0.0) power 50.0 fire true",
                "explosion at (0.0, 33.0, 0.0) power 50.0 fire true", "explosion at (0.0, 23.0, 0.0) power 50.0 fire true",
                "particle EXPLOSION_HUGE x200 at (0.0, 63.0, 0.0) spread (10.0, 30.0, 10.0)"), cast(13));
        String[] powers = {"5.0", "10.0", "20.0", "30.0"};
        for (int i = 0; i < powers.length; i++) {
            assertEquals(List.of("explosion at (0.0, 63.0, 0.0) power " + powers[i] + " fire true"), cast(16 + i));
        }
    }

    @Test
    void aimedSpellsAtTheSkyAreKept() {
        int[] aimed = {11, 12, 13, 16, 17, 18, 19};
        // Pitch -30 looks up at open sky, so no aimed spell fires and each book stays in the slot
        // it was clicked into.
        run("Al look -30 0");
        for (int i = 0; i < aimed.length; i++) {
            run("Al click " + aimed[i], "Al hold " + i);
            assertEquals(List.of(), run("Al use"));
        }
        assertEquals(List.of("Al holds slot 6, Inventory: 0=Lightning Bolt x1 1=Summon Undead Spell x1 2=Megumin Explosion Spell x1"
                + " 3=Small Ranged Explosion Spell x1 4=Ranged Explosion Spell x1 5=Big Ranged Explosion Spell x1"
                + " 6=Huge Ranged Explosion Spell x1"), run("inv Al"));
    }

    @Test
    void areaSpells() {
        run("Al tp 10.5 64 -3.5");
        // Sacrifice Life: power 100 on Al, then four of power 20 at 20 blocks along ±x and ±z,
        // e.g. 10.5 - 20 = -9.5, then Al is damaged by Al for 1.0E7.
        assertEquals(List.of("explosion at (10.5, 64.0, -3.5) power 100.0 fire true",
                "explosion at (-9.5, 64.0, -3.5) power 20.0 fire true", "explosion at (30.5, 64.0, -3.5) power 20.0 fire true",
                "explosion at (10.5, 64.0, -23.5) power 20.0 fire true", "explosion at (10.5, 64.0, 16.5) power 20.0 fire true",
                "Al takes 1.0E7 damage from Al"), cast(10));
        // Twelve strikes ring Al's block (10, -4) two blocks out, three on each side, corners left
        // out.
        assertEquals(List.of("lightning at (11.0, 64.0, -2.0)", "lightning at (10.0, 64.0, -2.0)", "lightning at (9.0, 64.0, -2.0)",
                "lightning at (8.0, 64.0, -3.0)", "lightning at (8.0, 64.0, -4.0)", "lightning at (8.0, 64.0, -5.0)",
                "lightning at (9.0, 64.0, -6.0)", "lightning at (10.0, 64.0, -6.0)", "lightning at (11.0, 64.0, -6.0)",
                "lightning at (12.0, 64.0, -5.0)", "lightning at (12.0, 64.0, -4.0)", "lightning at (12.0, 64.0, -3.0)"), cast(20));
        // With no other player present Hold prints nothing, though cast still sees the book used
        // up.
        assertEquals(List.of(), cast(21));
        run("join Bo", "join Cy", "Bo tp 12.5 65 -2", "Cy tp 13 64 -3.5");
        // Only Bo is caught, and Bo also gets the message 1; Cy gets nothing.
        assertEquals(List.of("effect SLOW 100 ticks amplifier 100 on Bo", "effect BLINDNESS 100 ticks amplifier 100 on Bo",
                "[to Bo] 1"), cast(21));
    }

    @Test
    void nothingIsCastByTheEndSpellALeftClickOnABlockOrAnEmptyHand() {
        assertEquals(List.of(), run("Al use"));
        run("Al click 14");
        // THE END only warns; the later inventory line shows the book still in slot 0.
        assertEquals(List.of("[to Al] \u00a78[\u00a7b\u00a7lSome\u00a7aThings\u00a7r] [\u00a76\u00a7lWARNING\u00a7r\u00a78] \u00a7fThis spell is disabled"),
                run("Al use"));
        run("Al click 0", "Al hold 1");
        // A left click with Heal in hand casts nothing and keeps it.
        assertEquals(List.of(), run("Al use left"));
        assertEquals(List.of("Al holds slot 1, Inventory: 0=THE END Spell x1 1=Heal Spell x1"), run("inv Al"));
    }

    @Test
    void stealSpellTakesOneItemFromTheVictimsHand() {
        run("join Bo op", "join Cy", "Bo /givewand", "Al click 15");
        List<String> hit = run("Al hit Bo", "inv Al", "inv Bo");
        // The first two printed lines are skipped; Al's slot 0 now lists BLAZE_ROD in place of the
        // spell, and Bo's hand is empty.
        assertEquals(List.of("[to Al] \u00a78[\u00a7b\u00a7lSome\u00a7aThings\u00a7r] [\u00a7e\u00a7lINFO\u00a7r\u00a78] \u00a7fYou stole 1 BLAZE_ROD from Bo.",
                "[to Bo] \u00a78[\u00a7b\u00a7lSome\u00a7aThings\u00a7r] [\u00a7e\u00a7lINFO\u00a7r\u00a78] \u00a7fAl stole 1 BLAZE_ROD from you.",
                "Al holds slot 0, Inventory: 0=BLAZE_ROD x1", "Bo holds slot 0, Inventory:"), hit.subList(2, 6));
        run("Al click 15", "Al hold 1");
        // Cy's hand is empty, so nothing is stolen and the Steal Spell stays in slot 1.
        assertEquals(List.of("Al holds slot 1, Inventory: 0=BLAZE_ROD x1 1=Steal Spell x1"), run("Al hit Cy", "inv Al").subList(2, 3));
    }
}
