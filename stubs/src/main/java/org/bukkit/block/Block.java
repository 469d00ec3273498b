// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
    int getX();

    int getY();

    int getZ();

    Location getLocation();

    Block getRelative(int modX, int modY, int modZ);
}
