package stub;

import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

/** What the stand-in server uses beside the API: the typed-line loop, printing, offline-mode UUIDs; and, for the tests, running it and reading what it printed. */
public final class Console {
    /** Hands each typed line and its words to the handler until stop or the end of input; a line it can't follow gets an error. */
    public static void read(BiConsumer<String[], String> handler) {
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).strip().equals("stop"); ) {
            try {
                if (!line.isBlank()) handler.accept(line.strip().split(" +"), line.stripLeading());
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    public static <T> T unchecked(Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new IllegalStateException(e instanceof InvocationTargetException ? e.getCause() : e);
        }
    }

    public static String plain(Component message) { return PlainTextComponentSerializer.plainText().serialize(message); }
    public static void print(String to, Component message) { System.out.println("[" + to + "] " + plain(message)); }
    public static UUID offlineId(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

    /** Runs the stand-in server in a fresh JVM in the folder, types the lines and returns all it printed. */
    public static String run(Path folder, String... lines) throws IOException {
        String java = System.getProperty("java.home") + "/bin/java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "org.bukkit.Server").directory(folder.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().write(String.join("\n", lines).getBytes());
        process.getOutputStream().close();
        return new String(process.getInputStream().readAllBytes());
    }

    /** Whether the output holds the parts in this order, for the tests. */
    public static boolean inOrder(String out, String... parts) {
        int at = 0;
        for (String part : parts) if ((at = out.indexOf(part, at) + 1) == 0) return false;
        return true;
    }
}
