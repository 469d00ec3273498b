// Console of the stand-in Minecraft server: starts it, loads the plugin from plugin.yml on the
// classpath and reads one action a line from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
    static final String USAGE = "Usage: join NAME [op] | NAME /COMMAND [ARGS] | console /COMMAND [ARGS] | NAME tp X Y Z"
            + " | NAME look PITCH YAW | NAME hold SLOT | NAME armour | NAME use [air|block|left] | NAME click SLOT [own] [shift]"
            + " | NAME eat | NAME hit TARGET | kill TARGET [air] | biome NAME | wait TICKS | inv NAME";

    private final StandInServer server;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            server.print("[to console] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public Console(Consumer<String> out) throws Exception {
        server = new StandInServer(out);
        server.loadPlugin();
    }

    public StandInServer getServer() {
        return server;
    }

    public void execute(String line) {
        String trimmed = line.trim();
        try {
            if (!run(trimmed, trimmed.split("\\s+"))) {
                server.print(USAGE);
            }
        } catch (RuntimeException e) {
            server.print(USAGE);
        }
    }

    private boolean run(String line, String[] words) {
        if (words.length > 1 && words[1].startsWith("/")) {
            CommandSender sender = words[0].equals("console") ? console : server.getPlayer(words[0]);
            server.dispatch(Objects.requireNonNull(sender), line.substring(line.indexOf('/') + 1));
            return true;
        }
        switch (words[0]) {
            case "join":
                server.join(words[1], words.length > 2 && words[2].equals("op"));
                return true;
            case "kill":
                StandInEntity dead = target(words[1], new Location(server.getWorld(), 0.5, FlatWorld.GROUND + 1, 0.5));
                if (words.length > 2 && words[2].equals("air")) {
                    dead.location = new Location(dead.world, dead.location.getX(), dead.location.getY() + 10, dead.location.getZ());
                }
                // Fired with no drops, experience or damage beforehand, unlike a real death, and
                // players stay in the world's entity list.
                server.callEvent(new EntityDeathEvent(dead));
                if (!(dead instanceof StandInPlayer)) {
                    server.getWorld().entities.remove(dead);
                }
                return true;
            case "biome":
                server.getWorld().setBiome(Biome.valueOf(words[1].toUpperCase()));
                return true;
            case "wait":
                server.advance(Long.parseLong(words[1]));
                return true;
            case "inv":
                StandInPlayer owner = server.getPlayer(words[1]);
                server.print(owner.getName() + " holds slot " + owner.getInventory().held + ", " + owner.getInventory());
                return true;
            default:
                return act(server.getPlayer(words[0]), words);
        }
    }

    private boolean act(StandInPlayer player, String[] words) {
        StandInPlayerInventory inventory = player.getInventory();
        Location at = player.location;
        switch (words[1]) {
            case "tp":
                player.location = new Location(at.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), at.getYaw(), at.getPitch());
                return true;
            case "look":
                player.location = new Location(at.getWorld(), at.getX(), at.getY(), at.getZ(),
                        Float.parseFloat(words[3]), Float.parseFloat(words[2]));
                return true;
            case "hold":
                // Accepts any of the 36 slots, whereas a real player can hold only hotbar slots 0
                // to 8.
                int slot = Integer.parseInt(words[2]);
                if (slot < 0 || slot >= 36) {
                    return false;
                }
                inventory.held = slot;
                return true;
            case "armour":
                Material[] pieces = {Material.IRON_HELMET, Material.IRON_CHESTPLATE, Material.IRON_LEGGINGS, Material.IRON_BOOTS};
                for (int i = 0; i < pieces.length; i++) {
                    inventory.armour[i] = new ItemStack(pieces[i], 1);
                }
                return true;
            case "use":
                String click = words.length > 2 ? words[2] : "air";
                if (!click.matches("air|block|left")) {
                    return false;
                }
                Action action = click.equals("block") ? Action.RIGHT_CLICK_BLOCK
                        : click.equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR;
                server.callEvent(new PlayerInteractEvent(player, action, inventory.getItem(inventory.held)));
                return true;
            case "click":
                List<String> flags = Arrays.asList(words).subList(3, words.length);
                if (!List.of("own", "shift").containsAll(flags)) {
                    return false;
                }
                StandInInventory clicked = flags.contains("own") ? inventory : player.openInventory;
                StandInInventory other = clicked == inventory ? player.openInventory : inventory;
                int clickedSlot = Integer.parseInt(words[2]);
                ItemStack current = clicked.getItem(clickedSlot);
                boolean shift = flags.contains("shift");
                boolean cancelled = server.callEvent(new InventoryClickEvent(clicked, player.openInventory, current, player, shift))
                        .isCancelled();
                server.print("click " + (cancelled ? "cancelled" : "not cancelled"));
                if (!cancelled && shift && current != null && other != clicked && other.addItem(current).isEmpty()) {
                    clicked.setItem(clickedSlot, null);
                    server.print(StandInInventory.name(current) + " moves into " + other);
                }
                return true;
            case "eat":
                ItemStack food = inventory.getItem(inventory.held);
                // Only lowers the stack by one after an uncancelled event; no hunger or effects
                // follow as on a real server.
                if (food != null && !server.callEvent(new PlayerItemConsumeEvent(player, food)).isCancelled()) {
                    food.setAmount(food.getAmount() - 1);
                }
                return true;
            case "hit":
                Location beside = new Location(at.getWorld(), at.getX() + 1, at.getY(), at.getZ());
                // Only fires the event; unlike a real server, no damage follows whether or not it
                // is cancelled.
                server.callEvent(new EntityDamageByEntityEvent(player, target(words[2], beside)));
                return true;
            default:
                return false;
        }
    }

    /**
     * The player of that name, or else a new entity of that type spawned at the given place.
     */
    private StandInEntity target(String name, Location spawnAt) {
        StandInEntity player = server.getPlayer(name);
        return player != null ? player : (StandInEntity) server.getWorld().spawnEntity(spawnAt, EntityType.valueOf(name.toUpperCase()));
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                console.execute(line);
            }
        }
    }
}
