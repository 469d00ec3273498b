// Stand-in for a Minecraft world: one layer of ground blocks at GROUND, air above, one biome.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class FlatWorld implements World {
    public static final int GROUND = 63;

    final StandInServer server;
    final List<StandInEntity> entities = new ArrayList<>();
    private Biome biome = Biome.PLAINS;

    FlatWorld(StandInServer server) {
        this.server = server;
    }

    public void setBiome(Biome biome) {
        this.biome = biome;
    }

    /**
     * Follows the direction from the eye and returns the first ground block within the distance.
     */
    RayTraceResult rayTrace(Location eye, Vector direction, double maxDistance) {
        // Only the flat ground can be hit, and only from above: an eye at y 65.62 looking straight
        // down (y -1) meets it after (64 - 65.62) / -1 = 1.62 blocks, while a real world traces
        // every solid block.
        double distance = (GROUND + 1 - eye.getY()) / direction.getY();
        if (direction.getY() >= 0 || distance < 0 || distance > maxDistance) {
            return null;
        }
        return new RayTraceResult(getBlockAt((int) Math.floor(eye.getX() + distance * direction.getX()), GROUND,
                (int) Math.floor(eye.getZ() + distance * direction.getZ())));
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, T data) {
        spawnParticle(particle, location.getX(), location.getY(), location.getZ(), count, offsetX, offsetY, offsetZ, data);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, null);
    }

    @Override
    public <T> void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, T data) {
        String shown = "";
        if (data instanceof BlockData blockData) {
            shown = " data " + blockData.getMaterial();
        } else if (data instanceof Particle.DustOptions dust) {
            shown = " data dust(" + dust.getColor().getRed() + ", " + dust.getColor().getGreen() + ", "
                    + dust.getColor().getBlue() + ") size " + dust.getSize();
        }
        server.print("particle " + particle + " x" + count + " at " + StandInServer.at(x, y, z)
                + " spread " + StandInServer.at(offsetX, offsetY, offsetZ) + shown);
    }

    @Override
    public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ) {
        spawnParticle(particle, x, y, z, count, offsetX, offsetY, offsetZ, null);
    }

    @Override
    public boolean createExplosion(Location location, float power, boolean setFire) {
        return createExplosion(location.getX(), location.getY(), location.getZ(), power, setFire);
    }

    /**
     * Only prints and always reports true, whereas a real explosion harms entities and blocks and
     * returns false when cancelled.
     */
    @Override
    public boolean createExplosion(double x, double y, double z, float power, boolean setFire) {
        server.print("explosion at " + StandInServer.at(x, y, z) + " power " + power + " fire " + setFire);
        return true;
    }

    /**
     * Only prints; unlike a real strike, nothing is damaged or set alight.
     */
    @Override
    public LightningStrike strikeLightning(Location location) {
        server.print("lightning at " + StandInServer.at(location));
        return new StandInEntity.Shot(this, EntityType.LIGHTNING, location);
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        StandInEntity entity = new StandInEntity(this, type, type.name().toLowerCase(), location);
        entities.add(entity);
        server.print("spawned " + type + " at " + StandInServer.at(location));
        return entity;
    }

    /**
     * One biome covers the whole world, so the location is ignored.
     */
    @Override
    public Biome getBiome(Location location) {
        return biome;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new FlatBlock(this, x, y, z);
    }

    record FlatBlock(World world, int x, int y, int z) implements Block {
        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public int getZ() {
            return z;
        }

        @Override
        public Location getLocation() {
            return new Location(world, x, y, z);
        }

        @Override
        public Block getRelative(int modX, int modY, int modZ) {
            return new FlatBlock(world, x + modX, y + modY, z + modZ);
        }
    }
}
