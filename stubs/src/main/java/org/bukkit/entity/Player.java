// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {
    String getDisplayName();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void playSound(Entity entity, Sound sound, float volume, float pitch);
}
