// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public interface LivingEntity extends Entity {
    boolean addPotionEffect(PotionEffect effect);

    RayTraceResult rayTraceBlocks(double maxDistance);

    void damage(double amount);

    void damage(double amount, Entity source);

    <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity);
}
