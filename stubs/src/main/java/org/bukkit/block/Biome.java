// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.block;

public enum Biome {
    PLAINS,
    DESERT,
    FOREST,
    TAIGA,
    SWAMP,
    OCEAN
}
