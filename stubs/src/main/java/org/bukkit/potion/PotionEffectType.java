// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.potion;

/**
 * Only these nine types exist and none can be looked up by name, unlike Bukkit's, which has many
 * more.
 */
public abstract class PotionEffectType {
    public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION") {
    };
    public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType("FIRE_RESISTANCE") {
    };
    public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE") {
    };
    public static final PotionEffectType SATURATION = new PotionEffectType("SATURATION") {
    };
    public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY") {
    };
    public static final PotionEffectType HEALTH_BOOST = new PotionEffectType("HEALTH_BOOST") {
    };
    public static final PotionEffectType GLOWING = new PotionEffectType("GLOWING") {
    };
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW") {
    };
    public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS") {
    };

    private final String name;

    protected PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
