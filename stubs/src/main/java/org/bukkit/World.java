// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;

/**
 * Declares only the calls used here; Bukkit's World has many more methods.
 */
public interface World {
    <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, T data);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ);

    <T> void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, T data);

    void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ);

    boolean createExplosion(Location location, float power, boolean setFire);

    boolean createExplosion(double x, double y, double z, float power, boolean setFire);

    LightningStrike strikeLightning(Location location);

    Entity spawnEntity(Location location, EntityType type);

    Biome getBiome(Location location);

    Block getBlockAt(int x, int y, int z);
}
