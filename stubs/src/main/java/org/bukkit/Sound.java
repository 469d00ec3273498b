// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum Sound {
    ENTITY_ITEM_BREAK,
    AMBIENT_UNDERWATER_LOOP_ADDITIONS_ULTRA_RARE
}
