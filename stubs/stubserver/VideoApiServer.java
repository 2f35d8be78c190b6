/*
 * Stand-in for the app's video API server, which this project does not hold: a small HTTP server
 * on loopback that answers ApiService's four calls (GET /videos, told apart by "type") from the
 * data file stubs/videos.json. Pages hold PAGE_SIZE videos, newest first.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class VideoApiServer {

    public static final int PAGE_SIZE = 6;

    /** The data file: the videos, and the ids of the videos each user liked. */
    static class Data {
        List<Entry> videos;
        Map<String, List<String>> likes;
    }

    static class Entry {
        String id;
        String title;
        String videoUrl;
        String thumbnail;
        String userId;
        List<String> tags;
        String created;
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final HttpServer server;

    private VideoApiServer(Path dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = gson.fromJson(reader, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/videos", this::answer);
        server.start();
    }

    public static VideoApiServer start(int port) throws IOException {
        return new VideoApiServer(Path.of("stubs", "videos.json"), port);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String user = query.getOrDefault("user_id", "");
        Predicate<Entry> filter;
        switch (query.getOrDefault("type", "")) {
            case "search":
                String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
                filter = v -> v.title.toLowerCase(Locale.ROOT).contains(keyword)
                        || v.tags.stream().anyMatch(tag -> tag.toLowerCase(Locale.ROOT).contains(keyword));
                break;
            case "user-liked":
                List<String> liked = data.likes.getOrDefault(user, List.of());
                filter = v -> liked.contains(v.id);
                break;
            case "my-videos":
                filter = v -> v.userId.equals(user);
                break;
            default:
                // The feeds' types ("0", "1") choose no subset.
                filter = v -> true;
        }
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        List<Entry> found = data.videos.stream()
                .filter(filter)
                .sorted(Comparator.comparing((Entry v) -> v.created).reversed())
                .skip((long) (page - 1) * PAGE_SIZE)
                .limit(PAGE_SIZE)
                .collect(Collectors.toList());
        byte[] body = gson.toJson(found).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The first value of each query parameter. */
    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                values.putIfAbsent(name, value);
            }
        }
        return values;
    }
}
