// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR,
    GRASS_BLOCK,
    REDSTONE_BLOCK,
    SLIME_BLOCK,
    STICK,
    BLAZE_ROD,
    DIAMOND_SWORD,
    NETHERITE_SWORD,
    GOLDEN_APPLE,
    ENCHANTED_GOLDEN_APPLE,
    ENCHANTED_BOOK,
    IRON_HELMET,
    IRON_CHESTPLATE,
    IRON_LEGGINGS,
    IRON_BOOTS;

    public BlockData createBlockData() {
        return () -> this;
    }
}
