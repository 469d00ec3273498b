/*
 * Turns custom items into spells by listening for player clicks, melee hits between players and
 * eating, then matching the stack's metadata against template items held statically by ItemManager
 * and ItemManagerSpells. Each matching branch applies potion effects, projectiles, explosions,
 * lightning or mob spawns, and most of them then remove one item from the stack. The constructor
 * registers the listener itself, so building the object is all that is needed to enable it. The
 * two burst helpers at the end reschedule themselves through the plugin's scheduler to fire a
 * series of projectiles a few ticks apart.
 */
package me.evdalor.somethings.events;

import java.util.List;

import me.evdalor.somethings.Main;
import me.evdalor.somethings.items.ItemManager;
import me.evdalor.somethings.items.ItemManagerSpells;
import me.evdalor.somethings.plugin.logandmessage.Brodcast;
import me.evdalor.somethings.plugin.logandmessage.PrivateMessage;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.AbstractArrow;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LargeFireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class ItemEvents implements Listener {

    /**
     * Owning plugin, used both to register the listener and as the owner of the delayed tasks
     * scheduled by fireArrows and fireFireball.
     */
    private final Main plugin;

    public ItemEvents(Main plugin) {
        this.plugin = plugin;
        // Registration happens here, so only one instance should be built per plugin enable; a
        // second instance would register its handlers again and every spell would trigger twice
        // per click.
        this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }


    /**
     * Handles right clicks on blocks or air and left clicks in air, but not left clicks on blocks.
     */
    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {

        if (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_AIR) {
            // Any NullPointerException thrown inside the checks below ends the handler silently.
            // Effects already applied by earlier branches stay applied.
            try {
                if (event.getItem() == null)
                    return;
                // Items are identified by comparing their whole ItemMeta with a template item's
                // meta. Only a stack whose meta matches the template's exactly is treated as the
                // spell, so a plain item of the same material does nothing. The checks are
                // separate ifs, not else-ifs, so each one is tested in turn.
                if (event.getItem().getItemMeta().equals(ItemManager.wand.getItemMeta())) {
                    Player player = event.getPlayer();
                    String message = "biome: " + player.getWorld().getBiome(player.getLocation());
                    String lowercase = message.toLowerCase();
                    // Lowercases the whole text and then capitalises only the first character. For
                    // example, if the biome prints as PLAINS, "biome: PLAINS" becomes "Biome:
                    // plains".
                    String output = lowercase.substring(0, 1).toUpperCase() + lowercase.substring(1);
                    player.sendMessage(output);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.HealSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    // PotionEffect takes a duration in ticks and then an amplifier, so this gives
                    // regeneration for 6 ticks at amplifier 50.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 6, 50));
                    // Using a spell removes one item from the held stack. When the amount reaches
                    // 0 the stack is emptied.
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.SuicideSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    player.damage(1000000);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.BoostSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    // The view direction is flattened to the horizontal plane, but Y is set to
                    // 0.001 rather than 0. This keeps the vector from being zero-length when the
                    // player looks straight up or down. In that case (0, 0.001, 0) normalises to
                    // (0, 1, 0) and the player is launched straight up.
                    Vector unitVector = new Vector(player.getLocation().getDirection().getX(), 0.001, player.getLocation().getDirection().getZ());
                    unitVector = unitVector.normalize();
                    // After normalising, the velocity always has length 10, whatever the pitch.
                    player.setVelocity(unitVector.multiply(10));
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.ShieldSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    // 12000 ticks is 10 minutes at the standard 20 ticks per second. Resistance is
                    // given at amplifier 2 and fire resistance at amplifier 1.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 12000, 1));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 12000, 2));
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.SaturationSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 12000, 10));
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.InvisibilitySpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 2000, 1));
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.ArrowMinigunSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    // Passing 10 fires 11 arrows, because fireArrows also shoots on the call where
                    // timesLeft is 0.
                    fireArrows(player, 10);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.FireballMinigunSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    // Passing 5 fires 6 fireballs, spaced 3 ticks apart.
                    fireFireball(player, 5);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.FireballSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    Vector playerDirection = player.getLocation().getDirection();
                    player.launchProjectile(Fireball.class, playerDirection);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.BigFireballSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    Vector playerDirection = player.getLocation().getDirection();
                    player.launchProjectile(LargeFireball.class, playerDirection);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.SacrificeLife.getItemMeta())) {
                    Player player = event.getPlayer();
                    // This branch removes the item before exploding and damaging the player,
                    // unlike most branches, which consume last.
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                    World world = player.getWorld();
                    double ypos = player.getLocation().getY();
                    double xpos = player.getLocation().getX();
                    double zpos = player.getLocation().getZ();
                    // One power 100 explosion at the player. Then four power 20 explosions 20
                    // blocks away along +X, -X, +Z and -Z, all of them setting fire.
                    world.createExplosion(player.getLocation(), 100.0F, true);
                    world.createExplosion(xpos - 20, ypos, zpos, 20.0F, true);
                    world.createExplosion(xpos + 20, ypos, zpos, 20.0F, true);
                    world.createExplosion(xpos, ypos, zpos - 20, 20.0F, true);
                    world.createExplosion(xpos, ypos, zpos + 20, 20.0F, true);
                    // The player is named as the source of their own damage.
                    player.damage(10000000, player);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.LightningBolt.getItemMeta())) {
                    Player player = event.getPlayer();
                    // A null ray trace means no block was hit within 50 blocks. The return ends
                    // the whole handler, so none of the later spell checks run either.
                    if (event.getPlayer().rayTraceBlocks(50) == null)
                        return;
                    // The ray trace is run a second time here, and its hit block is where the
                    // lightning strikes.
                    Block block = event.getPlayer().rayTraceBlocks(50).getHitBlock();
                    player.getWorld().strikeLightning(block.getLocation());
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.SummonUndeadSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    if (event.getPlayer().rayTraceBlocks(20) == null)
                        return;
                    Block block = event.getPlayer().rayTraceBlocks(20).getHitBlock();
                    // Two zombies spawn in the block directly above the block hit within 20
                    // blocks.
                    player.getWorld().spawnEntity((block.getRelative(0, 1, 0)).getLocation(), EntityType.ZOMBIE);
                    player.getWorld().spawnEntity((block.getRelative(0, 1, 0)).getLocation(), EntityType.ZOMBIE);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.MeguminExplosionSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    if (event.getPlayer().rayTraceBlocks(100) == null)
                        return;
                    Block block = event.getPlayer().rayTraceBlocks(100).getHitBlock();
                    // The hit block's integer coordinates are widened to double for the explosion
                    // calls below.
                    double ypos = block.getLocation().getBlock().getY();
                    double xpos = block.getLocation().getBlock().getX();
                    double zpos = block.getLocation().getBlock().getZ();
                    World world = player.getWorld();
                    // A power 20 explosion at the hit block, then a column of power 50 explosions
                    // at 10, 20, 30 and 40 blocks below it.
                    world.createExplosion(block.getLocation(), 20.0F, true);
                    world.createExplosion(xpos, ypos - 10, zpos, 50.0F, true);
                    world.createExplosion(xpos, ypos - 20, zpos, 50.0F, true);
                    world.createExplosion(xpos, ypos - 30, zpos, 50.0F, true);
                    world.createExplosion(xpos, ypos - 40, zpos, 50.0F, true);
                    // Spawns 200 particles spread by offsets of 10, 30 and 10 around the hit
                    // block.
                    world.spawnParticle(Particle.EXPLOSION_HUGE, xpos, ypos, zpos, 200, 10, 30, 10);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.THE_ENDSpell.getItemMeta())) {
                    // This branch only warns the player and returns. The item is not consumed and
                    // no later checks run.
                    PrivateMessage.send(PrivateMessage.PrivateMessageLevel.WARNING, event.getPlayer(), "This spell is disabled");
                    return;
                }

                // The four ranged explosion spells differ only in power: 5, 10, 20 and 30. Each
                // targets the block hit within 100 blocks and sets fire.
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.RangedExplosionSpellsmall.getItemMeta())) {
                    Player player = event.getPlayer();
                    if (event.getPlayer().rayTraceBlocks(100) == null) return;
                    Block block = event.getPlayer().rayTraceBlocks(100).getHitBlock();
                    World world = player.getWorld();
                    world.createExplosion(block.getLocation(), 5.0F, true);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.RangedExplosionSpellnormal.getItemMeta())) {
                    Player player = event.getPlayer();
                    if (event.getPlayer().rayTraceBlocks(100) == null) return;
                    Block block = event.getPlayer().rayTraceBlocks(100).getHitBlock();
                    World world = player.getWorld();
                    world.createExplosion(block.getLocation(), 10.0F, true);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.RangedExplosionSpellbig.getItemMeta())) {
                    Player player = event.getPlayer();
                    if (event.getPlayer().rayTraceBlocks(100) == null) return;
                    Block block = event.getPlayer().rayTraceBlocks(100).getHitBlock();
                    World world = player.getWorld();
                    world.createExplosion(block.getLocation(), 20.0F, true);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.RangedExplosionSpellhuge.getItemMeta())) {
                    Player player = event.getPlayer();
                    if (event.getPlayer().rayTraceBlocks(100) == null) return;
                    Block block = event.getPlayer().rayTraceBlocks(100).getHitBlock();
                    World world = player.getWorld();
                    world.createExplosion(block.getLocation(), 30.0F, true);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.LightningCircleSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    // Uses the player's block coordinates, so the ring is centred on the block the
                    // player stands in, not on their exact position.
                    int ypos = player.getLocation().getBlock().getY();
                    int xpos = player.getLocation().getBlock().getX();
                    int zpos = player.getLocation().getBlock().getZ();
                    // The twelve points trace the edge of a 5 by 5 square around the player,
                    // leaving out its four corners. There are three points on each side, at offset
                    // ±2 on one axis and -1, 0 or +1 on the other. For a player at block (0, 64,
                    // 0), l1 is (1, 64, 2).
                    Location l1 = new Location(player.getWorld(), xpos + 1, ypos, zpos + 2);
                    Location l2 = new Location(player.getWorld(), xpos, ypos, zpos + 2);
                    Location l3 = new Location(player.getWorld(), xpos - 1, ypos, zpos + 2);

                    Location l4 = new Location(player.getWorld(), xpos - 2, ypos, zpos + 1);
                    Location l5 = new Location(player.getWorld(), xpos - 2, ypos, zpos);
                    Location l6 = new Location(player.getWorld(), xpos - 2, ypos, zpos - 1);

                    Location l7 = new Location(player.getWorld(), xpos - 1, ypos, zpos - 2);
                    Location l8 = new Location(player.getWorld(), xpos, ypos, zpos - 2);
                    Location l9 = new Location(player.getWorld(), xpos + 1, ypos, zpos - 2);

                    Location l10 = new Location(player.getWorld(), xpos + 2, ypos, zpos - 1);
                    Location l11 = new Location(player.getWorld(), xpos + 2, ypos, zpos);
                    Location l12 = new Location(player.getWorld(), xpos + 2, ypos, zpos + 1);
                    player.getWorld().strikeLightning(l1);
                    player.getWorld().strikeLightning(l2);
                    player.getWorld().strikeLightning(l3);
                    player.getWorld().strikeLightning(l4);
                    player.getWorld().strikeLightning(l5);
                    player.getWorld().strikeLightning(l6);
                    player.getWorld().strikeLightning(l7);
                    player.getWorld().strikeLightning(l8);
                    player.getWorld().strikeLightning(l9);
                    player.getWorld().strikeLightning(l10);
                    player.getWorld().strikeLightning(l11);
                    player.getWorld().strikeLightning(l12);
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
                if (event.getItem().getItemMeta().equals(ItemManagerSpells.HoldSpell.getItemMeta())) {
                    Player player = event.getPlayer();
                    // The search is a box reaching 2 blocks from the player on each axis. The
                    // caster is not included in the list.
                    List<Entity> entitylist = player.getNearbyEntities(2.0, 2.0, 2.0);
                    for (int t = 0; t < entitylist.size(); t++) {
                        // only players are affected; other nearby entities are skipped
                        if (!(entitylist.get(t) instanceof Player))
                            continue;
                        ((Player) entitylist.get(t)).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 100));
                        ((Player) entitylist.get(t)).addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 100));
                        ((Player) entitylist.get(t)).sendMessage("1");

                    }

                    // The item is consumed even when no players are nearby.
                    event.getItem().setAmount(event.getItem().getAmount() - 1);
                }
            } catch (NullPointerException e) {
                return;
            }
        }
    }

    /**
     * Handles the steal spell. An attacking player holding it takes one item from the victim's
     * held stack.
     */
    @EventHandler
    public void PlayerAttackPlayer(EntityDamageByEntityEvent e) {
        // Both sides must be players, which makes the casts below valid.
        if ((e.getEntity().getType() == EntityType.PLAYER) && (e.getDamager().getType() == EntityType.PLAYER)) {

            Player player = (Player) e.getDamager();
            Player otherguy = (Player) e.getEntity();

            // Nothing happens, and the spell is not used up, when the victim's hand is empty.
            if (otherguy.getInventory().getItemInHand().getType().equals(Material.AIR))
                return;

            // The meta is checked for null before comparing, because an empty hand may have no
            // meta.
            if ((e.getDamager().getType() == EntityType.PLAYER) && player.getItemInHand().getItemMeta() != null && player.getItemInHand().getItemMeta().equals(ItemManagerSpells.StealSpell.getItemMeta())) {
                player.getItemInHand().setAmount(player.getItemInHand().getAmount() - 1);
                // Only the material is read, so the attacker receives one plain item of that
                // material without the victim's name, enchantments or other meta.
                Material material = otherguy.getItemInHand().getType();
                // Takes one item from the victim's held stack.
                otherguy.getItemInHand().setAmount(otherguy.getItemInHand().getAmount() - 1);
                PlayerInventory inventory = player.getInventory();
                inventory.addItem(new ItemStack(material, 1));
                PrivateMessage.send(PrivateMessage.PrivateMessageLevel.INFO, player, "You stole 1 " + material + " from " + otherguy.getDisplayName() + ".");
                PrivateMessage.send(PrivateMessage.PrivateMessageLevel.INFO, otherguy, player.getDisplayName() + " stole 1 " + material + " from you." );
            }
        }
    }

    /**
     * Handles eating the two custom apples. They are told apart by their meta, as in onRightClick.
     */
    @EventHandler
    public void onConsume(PlayerItemConsumeEvent event) {
        if(event.getItem() == null)
            return;
        // GodApple is checked first. Because of the else-if, a stack is handled as only one of the
        // two apples.
        if (event.getItem().getItemMeta().equals(ItemManager.GodApple.getItemMeta())) {
            Player player = event.getPlayer();
            for (Player onPlayer : Bukkit.getOnlinePlayers()) {
                // Plays the sound to every online player at that player's own location, with
                // volume 40 and pitch 29.
                onPlayer.playSound(onPlayer.getLocation(), Sound.AMBIENT_UNDERWATER_LOOP_ADDITIONS_ULTRA_RARE, 40, 29);
            }
            // Amplifiers above what the game shows are passed through unchanged. Health boost and
            // glowing last 6000 ticks and regeneration lasts 600.
            player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 6000, 200));
            player.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 6000, 200));
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 600, 255));
            Brodcast.send(Brodcast.BrodcastLevel.WARNING, "&c&l&o" + player.getDisplayName() + " HAS EATEN THE GOD APPLE AND IS NEARLY INVINCIBLE!!!");
            Brodcast.send(Brodcast.BrodcastLevel.WARNING, "&c&n&l&oBe aware!");

        } else if (event.getItem().getItemMeta().equals(ItemManager.SuperApple.getItemMeta())) {
            Player player = event.getPlayer();
            // The same effects and durations as the god apple's boost and regeneration, but with
            // much lower amplifiers, no glowing and no broadcast.
            player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 6000, 20));
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 600, 10));
        }
    }

    /**
     * Fires one arrow a tick after being called and then schedules itself again with timesLeft
     * lowered by one. It shoots once for every value from timesLeft down to 0. The direction is
     * read again before each shot, so turning mid-burst changes where later arrows go.
     */
    public void fireArrows(Player player, int timesLeft) {
        plugin.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
            @Override
            public void run() {
                Vector playerDirection = player.getLocation().getDirection();
                Arrow arrow = player.launchProjectile(Arrow.class, playerDirection);
                // Arrows from the burst cannot be picked up, so the spell does not hand out free
                // arrows.
                arrow.setPickupStatus(AbstractArrow.PickupStatus.DISALLOWED);
                if (timesLeft > 0) {
                    fireArrows(player, timesLeft - 1);
                }
            }
        }, 1L);
    }

    /**
     * Works like fireArrows, but launches small fireballs with a 3 tick delay between shots. A
     * call with 5 fires 6 fireballs over 18 ticks.
     */
    public void fireFireball(Player player, int timesLeft) {
        plugin.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
            @Override
            public void run() {
                Vector playerDirection = player.getLocation().getDirection();
                player.launchProjectile(Fireball.class, playerDirection);
                if (timesLeft > 0) {
                    fireFireball(player, timesLeft - 1);
                }
            }
        }, 3L);
    }
}
