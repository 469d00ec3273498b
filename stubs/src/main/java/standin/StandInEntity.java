// Stand-in for a Minecraft entity: a mob, or (as Shot) an arrow, fireball or lightning bolt.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LargeFireball;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class StandInEntity implements LivingEntity {
    static final double EYE_HEIGHT = 1.62;

    final FlatWorld world;
    final EntityType type;
    final String name;
    Location location;

    StandInEntity(FlatWorld world, EntityType type, String name, Location location) {
        this.world = world;
        this.type = type;
        this.name = name;
        this.location = location;
    }

    void print(String line) {
        world.server.print(line);
    }

    @Override
    public void sendMessage(String message) {
        print("[to " + name + "] " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String name) {
        return false;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public boolean isOnGround() {
        // Judged by height alone, true at y 64 or below anywhere, unlike a real entity, which must
        // rest on a block.
        return location.getY() <= FlatWorld.GROUND + 1;
    }

    @Override
    public void setVelocity(Vector velocity) {
        print("velocity of " + name + " " + StandInServer.at(velocity));
    }

    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (StandInEntity entity : world.entities) {
            if (entity != this && Math.abs(entity.location.getX() - location.getX()) <= x
                    && Math.abs(entity.location.getY() - location.getY()) <= y
                    && Math.abs(entity.location.getZ() - location.getZ()) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        print("effect " + effect.getType().getName() + " " + effect.getDuration() + " ticks amplifier "
                + effect.getAmplifier() + " on " + name);
        return true;
    }

    @Override
    public RayTraceResult rayTraceBlocks(double maxDistance) {
        // Every entity uses a player's eye height of 1.62, not the eye height of its own type.
        Location eye = new Location(world, location.getX(), location.getY() + EYE_HEIGHT, location.getZ());
        return world.rayTrace(eye, location.getDirection(), maxDistance);
    }

    @Override
    public void damage(double amount) {
        // Only prints; health is unchanged and no damage event fires, unlike Bukkit.
        print(name + " takes " + amount + " damage");
    }

    @Override
    public void damage(double amount, Entity source) {
        print(name + " takes " + amount + " damage from " + source.getName());
    }

    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
        print(name + " launches " + projectile.getSimpleName() + " " + StandInServer.at(velocity));
        // Any class other than an arrow gets the fireball type, and one Shot class serves as
        // arrow, fireball and lightning alike.
        EntityType shotType = Arrow.class.isAssignableFrom(projectile) ? EntityType.ARROW : EntityType.FIREBALL;
        return projectile.cast(new Shot(world, shotType, location));
    }

    static class Shot extends StandInEntity implements Arrow, LargeFireball, LightningStrike {
        Shot(FlatWorld world, EntityType type, Location location) {
            super(world, type, type.name().toLowerCase(), location);
        }

        @Override
        public void setPickupStatus(PickupStatus status) {
            print(name + " pickup " + status);
        }
    }
}
