// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public interface Entity extends CommandSender {
    Location getLocation();

    World getWorld();

    EntityType getType();

    boolean isOnGround();

    void setVelocity(Vector velocity);

    List<Entity> getNearbyEntities(double x, double y, double z);
}
