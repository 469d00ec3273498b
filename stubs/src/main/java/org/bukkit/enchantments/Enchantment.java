// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment DAMAGE_ALL = new Enchantment() {
    };
}
