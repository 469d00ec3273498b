package me.evdalor.somethings.plugin;

/**
 * Mutable static fields, so any code can change these values at runtime.
 */
public class Settings {
    public static String PLUGIN_URL = "https://www.spigotmc.org/resources/somethings-%E2%94%82-magic-plugin.99956/"; // URL to the plugin page
    public static String VERSION = "0.3"; // Plugin version
}
