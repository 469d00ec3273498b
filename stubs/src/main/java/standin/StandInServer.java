// Stand-in for a Minecraft server, which no registry here serves: not a game, it loads the plugin,
// hands it events, commands and ticks, and prints one line for each thing the plugin makes happen.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    private final Consumer<String> out;
    private final FlatWorld world = new FlatWorld(this);
    private final List<StandInPlayer> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long tick;

    public StandInServer(Consumer<String> out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    void print(String line) {
        out.accept(line);
    }

    static String at(double x, double y, double z) {
        return "(" + Math.round(x * 100) / 100.0 + ", " + Math.round(y * 100) / 100.0 + ", " + Math.round(z * 100) / 100.0 + ")";
    }

    static String at(Location location) {
        return at(location.getX(), location.getY(), location.getZ());
    }

    static String at(Vector vector) {
        return at(vector.getX(), vector.getY(), vector.getZ());
    }

    /**
     * Reads plugin.yml from the classpath, makes one command per entry under commands, creates the
     * main class and enables it.
     */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (String name : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
            commands.put(name, new PluginCommand(name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setServer(this);
        print("Enabling " + description.get("name") + " v" + description.get("version"));
        // Only onEnable is called here; a Bukkit server calls onLoad on the plugin before enabling
        // it.
        plugin.onEnable();
        return plugin;
    }

    public FlatWorld getWorld() {
        return world;
    }

    public StandInPlayer getPlayer(String name) {
        return players.stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
    }

    public StandInPlayer join(String name, boolean op) {
        StandInPlayer player = new StandInPlayer(world, name, op);
        players.add(player);
        world.entities.add(player);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public <T extends Event> T callEvent(T event) {
        // Handlers run in registration order for every matching event; unlike Bukkit, EventHandler
        // priority and ignoreCancelled are not honoured here.
        for (Map.Entry<Listener, Method> handler : new ArrayList<>(handlers)) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    print("Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.getKey().getClass().getSimpleName() + ": " + e.getCause());
                }
            }
        }
        return event;
    }

    /**
     * Sends a command line, without its slash, to the executor of the plugin command it names.
     */
    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
        }
    }

    /**
     * Moves time on tick by tick, running each task whose delay has passed.
     */
    public void advance(long ticks) {
        for (long i = 0; i < ticks; i++) {
            tick++;
            List<Map.Entry<Long, Runnable>> due = tasks.stream().filter(task -> task.getKey() <= tick).toList();
            tasks.removeAll(due);
            for (Map.Entry<Long, Runnable> task : due) {
                try {
                    task.getValue().run();
                } catch (RuntimeException e) {
                    print("Task threw " + e);
                }
            }
        }
    }

    @Override
    public String getBukkitVersion() {
        // A fixed version string here, where Bukkit reports that of the running server.
        return "1.18.2-R0.1-SNAPSHOT";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    @Override
    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return players.size();
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(owner, size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned here, so a non-public handler is never registered, while
        // Bukkit also takes declared non-public ones.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(new SimpleEntry<>(tick + delay, task));
        // The returned task has an empty body here, so it cannot cancel the scheduled run as a
        // Bukkit task can.
        return new BukkitTask() {
        };
    }
}
