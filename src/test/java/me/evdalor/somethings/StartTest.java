/*
 * Checks start-up and the plugin's hit, death and join reactions through console lines: the enable
 * log and command executors, particles from hits by victim type and armour, blood dust from deaths
 * on the ground, and the one greeted player name.
 */
package me.evdalor.somethings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ConsoleTest {
    private static final String CRACK = "particle BLOCK_CRACK x";
    private static final String DUST = "particle REDSTONE x";

    @Test
    void enablesWithAnExecutorOnEachCommand() {
        // The first line printed while enabling names the version, 0.3.
        assertEquals("Enabling SomeThings v0.3", out.get(0));
        for (String name : List.of("givewand", "openadmingui", "openadminspellsgui")) {
            assertInstanceOf(Commands.class, console.getServer().getPluginCommand(name).getExecutor());
        }
    }

    @Test
    void hitsBleedByEntityType() {
        run("join Ann", "join Ben", "Ann armour");
        // Armoured Ann bleeds only 5 crack particles plus crits; unarmoured Ben bleeds 100 and
        // hears an item break.
        assertEquals(List.of(CRACK + "5 at (0.5, 64.0, 0.5) spread (0.0, 1.5, 0.0) data REDSTONE_BLOCK",
                "particle CRIT x10 at (0.5, 64.0, 0.5) spread (1.0, 1.5, 0.0)"), run("Ben hit Ann"));
        assertEquals(List.of(CRACK + "100 at (0.5, 64.0, 0.5) spread (0.0, 1.5, 0.0) data REDSTONE_BLOCK",
                "sound ENTITY_ITEM_BREAK for Ben at (0.5, 64.0, 0.5) volume 1.0 pitch 1.0"), run("Ann hit Ben"));
        assertEquals(List.of("spawned ZOMBIE at (1.5, 64.0, 0.5)",
                CRACK + "100 at (1.5, 64.0, 0.5) spread (0.0, 1.5, 0.0) data SLIME_BLOCK"), run("Ann hit zombie"));
        // A cow gets 70 particles over a smaller 0.5 spread; a zombie gets slime-block particles
        // and an armour stand none.
        assertEquals(List.of("spawned COW at (1.5, 64.0, 0.5)",
                CRACK + "70 at (1.5, 64.0, 0.5) spread (0.0, 0.5, 0.0) data REDSTONE_BLOCK"), run("Ann hit cow"));
        assertEquals(List.of("spawned ARMOR_STAND at (1.5, 64.0, 0.5)"), run("Ann hit armor_stand"));
        assertEquals(List.of("spawned CREEPER at (1.5, 64.0, 0.5)",
                CRACK + "100 at (1.5, 64.0, 0.5) spread (0.0, 1.5, 0.0) data REDSTONE_BLOCK"), run("Ann hit creeper"));
    }

    @Test
    void deathsOnTheGroundLeaveBlood() {
        run("join Ann", "join Ben", "Ann armour", "Ben tp 3.7 64 -2.2");
        String red = " spread (-0.3, 0.0, -0.3) data dust(128, 0, 0) size 2.0";
        // Dust sits 0.3 into the victim's block: Ben at (3.7, -2.2) is in block (3, -3), giving
        // (3.3, -2.7); armour cuts the count from 50 to 5.
        assertEquals(List.of(DUST + "5 at (0.3, 64.0, 0.3)" + red), run("kill Ann"));
        assertEquals(List.of(DUST + "50 at (3.3, 64.0, -2.7)" + red), run("kill Ben"));
        // Zombies bleed green dust, skeletons none, and a creeper killed in the air leaves none.
        assertEquals(List.of("spawned ZOMBIE at (0.5, 64.0, 0.5)",
                DUST + "50 at (0.3, 64.0, 0.3) spread (-0.3, 0.0, -0.3) data dust(0, 128, 0) size 2.0"), run("kill zombie"));
        assertEquals(List.of("spawned SKELETON at (0.5, 64.0, 0.5)"), run("kill skeleton"));
        assertEquals(List.of("spawned CREEPER at (0.5, 64.0, 0.5)", DUST + "50 at (0.3, 64.0, 0.3)" + red), run("kill creeper"));
        assertEquals(List.of("spawned CREEPER at (0.5, 64.0, 0.5)"), run("kill creeper air"));
    }

    @Test
    void greetsOnlyThePluginDeveloper() {
        assertEquals(List.of("[to PluginDev]  ", "[to PluginDev] \u00a7cSomeThings Debug Message",
                "[to PluginDev] \u00a7aThis server is using the SomeThings plugin version 0.3!",
                "[to PluginDev] \u00a7aserver version: 1.18.2-R0.1-SNAPSHOT", "[to PluginDev]  "), run("join PluginDev"));
        // The name match is case-sensitive: lower-case plugindev gets no greeting.
        assertEquals(List.of(), run("join plugindev"));
    }
}
