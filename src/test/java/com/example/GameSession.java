package com.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/**
 * Plays one game session through the start, as a person types it. The game keeps static state, so
 * a test class plays one session (surefire forks a JVM per class).
 */
final class GameSession {
    static Path gameDir;

    /** Writes the config file first when one is given, then returns all that the session printed. */
    static String play(String config, String... lines) throws Exception {
        gameDir = Files.createTempDirectory("focus-game");
        if (config != null) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(gameDir.resolve("config/focus_mode.json"), config);
        }
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream((String.join("\n", lines) + "\nquit\n").getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    static String config() throws Exception {
        return Files.readString(gameDir.resolve("config/focus_mode.json"));
    }

    static void shows(String printed, String block) {
        assertTrue(printed.contains(block), () -> "expected\n" + block + "\nin\n" + printed);
    }
}
