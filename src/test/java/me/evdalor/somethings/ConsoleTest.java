package me.evdalor.somethings;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import standin.Console;

/**
 * Starts the stand-in server with the plugin loaded from plugin.yml, and drives it with console lines.
 */
abstract class ConsoleTest {
    final List<String> out = new ArrayList<>();
    Console console;

    @BeforeEach
    void startServer() throws Exception {
        // A new Console per test gives each test a fresh server and players; its start-up lines
        // stay in out until the first run.
        console = new Console(out::add);
    }

    /**
     * Runs the lines and returns what they printed.
     */
    List<String> run(String... lines) {
        // Clearing first and returning a copy keep each result to this call's lines alone.
        out.clear();
        for (String line : lines) {
            console.execute(line);
        }
        return new ArrayList<>(out);
    }
}
