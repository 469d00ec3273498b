/*
 * Adds visual feedback to damage and death. On damage it sprays block-crack particles whose amount
 * and look depend on the entity type and, for players, on whether all four armour slots are
 * filled. On the death of an entity standing on the ground, it leaves a small patch of dust at
 * that block. A join handler sends version details to one fixed player name, and the constructor
 * registers the listener, so it is active as soon as it is built.
 */
package me.evdalor.somethings.events;

import me.evdalor.somethings.Main;
import me.evdalor.somethings.plugin.Settings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {
    /**
     * Owning plugin, used for listener registration and for the scheduler.
     */
    private final Main plugin;

    public Events(final Main plugin) {
        this.plugin = plugin;
        // Because registration happens here, building a second Events instance would register it
        // again and every effect would fire twice.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent e) {

    }

    @EventHandler
    public void onHit(EntityDamageEvent e) {
        // Redstone block data gives the red crack effect used for most entities, and slime block
        // data gives the green one used only for zombies.
        BlockData bd = Material.REDSTONE_BLOCK.createBlockData();
        BlockData bdz = Material.SLIME_BLOCK.createBlockData();

        // The Player casts below are valid only because the type was checked as PLAYER first.
        if (e.getEntity().getType() == EntityType.PLAYER) {
            // A player with all four armour slots filled gets a light hit effect of 5 cracks plus
            // 10 crits. Missing any single piece switches to the heavy 100-particle burst plus an
            // item-break sound that only that player hears.
            if (((Player) e.getEntity()).getInventory().getHelmet() != null && ((Player) e.getEntity()).getInventory().getChestplate() != null && ((Player) e.getEntity()).getInventory().getLeggings() != null && ((Player) e.getEntity()).getInventory().getBoots() != null) {
                // Offsets of 0, 1.5 and 0 spread the particles only vertically around the feet
                // location, covering roughly a body's height.
                e.getEntity().getWorld().spawnParticle(Particle.BLOCK_CRACK, e.getEntity().getLocation(), 5, 0D, 1.5D, 0D, bd);
                e.getEntity().getWorld().spawnParticle(Particle.CRIT, e.getEntity().getLocation(), 10, 1D, 1.5D, 0D);
            } else {
                e.getEntity().getWorld().spawnParticle(Particle.BLOCK_CRACK, e.getEntity().getLocation(), 100, 0D, 1.5D, 0D, bd);
                ((Player) e.getEntity()).playSound(e.getEntity(), Sound.ENTITY_ITEM_BREAK, 1, 1);
            }
        } else if (e.getEntity().getType() == EntityType.ZOMBIE) {
            // Zombies get the same 100-particle, 1.5-high spread, but with slime block cracks
            // instead of redstone.
            e.getEntity().getWorld().spawnParticle(Particle.BLOCK_CRACK, e.getEntity().getLocation(), 100, 0D, 1.5D, 0D, bdz);
        } else if (e.getEntity().getType() == EntityType.COW ||
                e.getEntity().getType() == EntityType.PIG ||
                e.getEntity().getType() == EntityType.BAT ||
                e.getEntity().getType() == EntityType.AXOLOTL ||
                e.getEntity().getType() == EntityType.CAT ||
                e.getEntity().getType() == EntityType.CAVE_SPIDER ||
                e.getEntity().getType() == EntityType.CHICKEN ||
                e.getEntity().getType() == EntityType.SPIDER ||
                e.getEntity().getType() == EntityType.BEE ||
                e.getEntity().getType() == EntityType.DOLPHIN ||
                e.getEntity().getType() == EntityType.SHEEP ||
                e.getEntity().getType() == EntityType.FOX ||
                e.getEntity().getType() == EntityType.GLOW_SQUID ||
                e.getEntity().getType() == EntityType.MUSHROOM_COW ||
                e.getEntity().getType() == EntityType.OCELOT ||
                e.getEntity().getType() == EntityType.PARROT ||
                e.getEntity().getType() == EntityType.PHANTOM ||
                e.getEntity().getType() == EntityType.PUFFERFISH ||
                e.getEntity().getType() == EntityType.RABBIT ||
                e.getEntity().getType() == EntityType.SALMON ||
                e.getEntity().getType() == EntityType.SHULKER ||
                e.getEntity().getType() == EntityType.SILVERFISH ||
                e.getEntity().getType() == EntityType.SQUID ||
                e.getEntity().getType() == EntityType.TROPICAL_FISH ||
                e.getEntity().getType() == EntityType.TURTLE ||
                e.getEntity().getType() == EntityType.VEX ||
                e.getEntity().getType() == EntityType.WOLF) {
            // Each type in this list gets 70 particles with a narrower 0.5 vertical spread instead
            // of the default 100 at 1.5.
            e.getEntity().getWorld().spawnParticle(Particle.BLOCK_CRACK, e.getEntity().getLocation(), 70, 0D, 0.5D, 0D, bd);
        } else if (e.getEntity().getType() == EntityType.ARMOR_STAND ||
                e.getEntity().getType() == EntityType.SKELETON ||
                e.getEntity().getType() == EntityType.BOAT ||
                e.getEntity().getType() == EntityType.AREA_EFFECT_CLOUD ||
                e.getEntity().getType() == EntityType.ARROW ||
                e.getEntity().getType() == EntityType.DRAGON_FIREBALL ||
                e.getEntity().getType() == EntityType.DROPPED_ITEM ||
                e.getEntity().getType() == EntityType.ENDER_CRYSTAL ||
                e.getEntity().getType() == EntityType.ENDER_DRAGON ||
                e.getEntity().getType() == EntityType.ENDER_PEARL ||
                e.getEntity().getType() == EntityType.ENDER_SIGNAL ||
                e.getEntity().getType() == EntityType.EVOKER_FANGS ||
                e.getEntity().getType() == EntityType.EGG ||
                e.getEntity().getType() == EntityType.EXPERIENCE_ORB ||
                e.getEntity().getType() == EntityType.FALLING_BLOCK ||
                e.getEntity().getType() == EntityType.FIREBALL ||
                e.getEntity().getType() == EntityType.FIREWORK ||
                e.getEntity().getType() == EntityType.SMALL_FIREBALL ||
                e.getEntity().getType() == EntityType.FISHING_HOOK ||
                e.getEntity().getType() == EntityType.GLOW_ITEM_FRAME ||
                e.getEntity().getType() == EntityType.GIANT ||
                e.getEntity().getType() == EntityType.ITEM_FRAME ||
                e.getEntity().getType() == EntityType.LIGHTNING ||
                e.getEntity().getType() == EntityType.LEASH_HITCH ||
                e.getEntity().getType() == EntityType.LLAMA_SPIT ||
                e.getEntity().getType() == EntityType.MINECART ||
                e.getEntity().getType() == EntityType.MINECART_CHEST ||
                e.getEntity().getType() == EntityType.MINECART_COMMAND ||
                e.getEntity().getType() == EntityType.MINECART_TNT ||
                e.getEntity().getType() == EntityType.MINECART_HOPPER ||
                e.getEntity().getType() == EntityType.MINECART_FURNACE ||
                e.getEntity().getType() == EntityType.MINECART_MOB_SPAWNER ||
                e.getEntity().getType() == EntityType.PAINTING ||
                e.getEntity().getType() == EntityType.PRIMED_TNT) {
            // no particles for these entities
        } else {
            // Any type not named in the lists above gets the full 100-particle red burst.
            e.getEntity().getWorld().spawnParticle(Particle.BLOCK_CRACK, e.getEntity().getLocation(), 100, 0D, 1.5D, 0D, bd);
        }
    }

    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        // Block coordinates are whole numbers, so the dust lands at a fixed spot inside the block
        // rather than under the exact body. For example, an entity at x 10.8 gives xpos 10, and
        // the particles centre on 10.3.
        final int ypos = e.getEntity().getLocation().getBlock().getY();
        final int xpos = e.getEntity().getLocation().getBlock().getX();
        final int zpos = e.getEntity().getLocation().getBlock().getZ();
        // Entities that are not on the ground when they die leave no particles at all.
        if (e.getEntity().isOnGround()) {

            // Dark red dust of size 2 is used for most deaths, and green dust of the same size for
            // zombies.
            Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(128, 0, 0), 2);
            Particle.DustOptions dustOptionsG = new Particle.DustOptions(Color.GREEN, 2);
            if (e.getEntity().getType() == EntityType.PLAYER) {
                if (((Player) e.getEntity()).getInventory().getHelmet() != null && ((Player) e.getEntity()).getInventory().getChestplate() != null && ((Player) e.getEntity()).getInventory().getLeggings() != null && ((Player) e.getEntity()).getInventory().getBoots() != null) {
                    // With no vertical offset the patch stays flat at height ypos, spreading about
                    // 0.3 horizontally. Armoured players leave 5 particles instead of 50.
                    e.getEntity().getWorld().spawnParticle(Particle.REDSTONE, xpos + 0.3D, ypos, zpos + 0.3D, 5, -0.3D, 0, -0.3D, dustOptions);
                } else {
                    e.getEntity().getWorld().spawnParticle(Particle.REDSTONE, xpos + 0.3D, ypos, zpos + 0.3D, 50, -0.3D, 0, -0.3D, dustOptions);
                }
            } else if (e.getEntity().getType() == EntityType.ZOMBIE) {
                // Zombie dust is green and always 50 particles.
                e.getEntity().getWorld().spawnParticle(Particle.REDSTONE, xpos + 0.3D, ypos, zpos + 0.3D, 50, -0.3D, 0, -0.3D, dustOptionsG);
            } else if (e.getEntity().getType() == EntityType.ARMOR_STAND ||
                    e.getEntity().getType() == EntityType.SKELETON ||
                    e.getEntity().getType() == EntityType.BOAT) {
                // no particles for these entities
            } else {
                // Every other type dying on the ground leaves the standard 50-particle red patch.
                e.getEntity().getWorld().spawnParticle(Particle.REDSTONE, xpos + 0.3D, ypos, zpos + 0.3D, 50, -0.3D, 0, -0.3D, dustOptions);
            }
        }
    }

    @EventHandler
    public void onDevJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The name match is exact and case-sensitive, so any other player joining gets nothing.
        if (p.getName().equals("PluginDev")) {
            // Blank lines before and after set the debug block apart in chat.
            p.sendMessage(" ");
            p.sendMessage(ChatColor.RED + "SomeThings Debug Message");
            p.sendMessage(ChatColor.GREEN + "This server is using the SomeThings plugin version " + Settings.VERSION + "!");
            // Reports the server's Bukkit version string next to the plugin's own version
            // constant.
            p.sendMessage(ChatColor.GREEN + "server version: " + Bukkit.getBukkitVersion());
            p.sendMessage(" ");
        }
    }

    public void fireFireball(Player player, int timesLeft) {
        plugin.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
            @Override
            public void run() {
                if (timesLeft > 0) {
                    fireFireball(player, timesLeft - 1);
                }
            }
        }, 20);

    }
}
