package stub;

import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.function.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

/** What the stand-in hosts share, and the tests' check. */
public final class Console {
    /** Hands each typed line, and its words, to the handler until stop; errors are printed. */
    public static void read(BiConsumer<String[], String> handler) {
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().strip()).equals("stop"); ) {
            try {
                if (!line.isEmpty()) handler.accept(line.split(" +"), line);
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
    public static UUID offlineId(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }

    /** Calls each listener method that handles the event. */
    public static void call(List<Object> listeners, Object event, Predicate<Method> handles) {
        for (Object listener : List.copyOf(listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                if (handles.test(method) && method.getParameterTypes()[0].isInstance(event)) unchecked(() -> method.invoke(listener, event));
            }
        }
    }

    /** Runs the host in a new folder in target/, types the lines (restarting at each restart) and fails unless the parts are printed in order. */
    public static void check(String host, String typed, String printed) throws Exception {
        Path folder = Files.createTempDirectory(Path.of("target"), "run");
        String out = "";
        for (String lines : typed.split("; restart; ")) {
            ProcessBuilder builder = new ProcessBuilder((System.getProperty("java.home") + "/bin/java " + host).split(" ")).directory(folder.toFile()).redirectErrorStream(true);
            builder.environment().put("CLASSPATH", System.getProperty("java.class.path"));
            Process process = builder.start();
            process.getOutputStream().write(lines.replace("; ", "\n").getBytes());
            process.getOutputStream().close();
            out += new String(process.getInputStream().readAllBytes());
        }
        int at = 0;
        for (String part : printed.replace("\\n", "\n").split("; ")) if ((at = out.indexOf(part, at) + 1) == 0) throw new AssertionError(part + " missing in:\n" + out);
    }
}
