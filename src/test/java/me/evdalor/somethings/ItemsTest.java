/*
 * Drives the item side of the plugin through console lines and compares the exact printed output:
 * the givewand command, the admin item menu, the wand's biome readout and the two apples. Each
 * test starts with Op, who has operator rights, and Guest, who has none, both joined.
 */
package me.evdalor.somethings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemsTest extends ConsoleTest {
    /**
     * Prefix of every broadcast warning, built from § colour codes; the God Apple lines add their
     * own text after it.
     */
    private static final String WARNING = "[broadcast] \u00a78[\u00a7b\u00a7lSome\u00a7aThings\u00a7r] [\u00a76\u00a7lWARNING\u00a7r\u00a78] \u00a7f";

    @BeforeEach
    void joinPlayers() {
        run("join Op op", "join Guest");
    }

    @Test
    void giveWandGoesToOpsOnly() {
        assertEquals(List.of("Op holds slot 0, Inventory: 0=Wand x1"), run("Op /givewand", "inv Op"));
        assertEquals(List.of("[to Guest] You do not have the required permission to execute this command",
                "Guest holds slot 0, Inventory:"), run("Guest /givewand", "inv Guest"));
        assertEquals(List.of("[to console] Only players can use that command!"), run("console /givewand"));
    }

    @Test
    void adminMenuHandsOutItsItems() {
        assertEquals(List.of("Op opens SomeThings Admin GUI: 0=Wand x1 1=Stick of Death x1 2=Better Diamond Sword x1"
                + " 3=God Apple x1 4=Super Apple x1 5=Better Netherite Sword x1"), run("Op /openadmingui"));
        // Clicks on menu slots 1 and 5 put those items into Op's empty inventory in click order,
        // while slot 6, empty in the menu, is cancelled yet gives nothing.
        assertEquals(List.of("click cancelled", "click cancelled", "click cancelled", "Op holds slot 0, Inventory:"
                + " 0=Stick of Death x1 1=Better Netherite Sword x1"), run("Op click 1", "Op click 5", "Op click 6", "inv Op"));
        assertEquals(List.of("click not cancelled"), run("Guest click 0"));
        // With the menu open, a plain click in Op's own inventory passes but a shift click there
        // is cancelled.
        assertEquals(List.of("click not cancelled", "click cancelled"), run("Op click 0 own", "Op click 0 own shift"));
    }

    @Test
    void wandTellsTheBiomeAndIsKept() {
        assertEquals(List.of("[to Op] Biome: desert", "Op holds slot 0, Inventory: 0=Wand x1"),
                run("Op /givewand", "biome DESERT", "Op use", "inv Op"));
    }

    @Test
    void applesGiveTheirEffects() {
        run("Op /openadmingui", "Op click 3", "Op click 4");
        // The God Apple plays a sound for each online player and gives 6000-tick effects, five
        // minutes at 20 ticks a second.
        assertEquals(List.of("sound AMBIENT_UNDERWATER_LOOP_ADDITIONS_ULTRA_RARE for Op at (0.5, 64.0, 0.5) volume 40.0 pitch 29.0",
                "sound AMBIENT_UNDERWATER_LOOP_ADDITIONS_ULTRA_RARE for Guest at (0.5, 64.0, 0.5) volume 40.0 pitch 29.0",
                "effect HEALTH_BOOST 6000 ticks amplifier 200 on Op", "effect GLOWING 6000 ticks amplifier 200 on Op",
                "effect REGENERATION 600 ticks amplifier 255 on Op",
                WARNING + "\u00a7c\u00a7l\u00a7oOp HAS EATEN THE GOD APPLE AND IS NEARLY INVINCIBLE!!!",
                WARNING + "\u00a7c\u00a7n\u00a7l\u00a7oBe aware!"), run("Op eat"));
        assertEquals(List.of("effect HEALTH_BOOST 6000 ticks amplifier 20 on Op", "effect REGENERATION 600 ticks amplifier 10 on Op"),
                run("Op hold 1", "Op eat"));
        // A plain golden apple without the template's meta gives nothing, so the match is on meta,
        // not material.
        console.getServer().getPlayer("Guest").getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 1));
        assertEquals(List.of(), run("Guest eat"));
    }
}
