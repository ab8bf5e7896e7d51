/*
 * Stand-in for the three servers the app calls and that can't be had here: the app's REST API
 * (/api/v1/...), the host of the article kinds file (/json/app_article_type.json) and Gigya's
 * accounts.notifyLogin. It serves on 127.0.0.1 from the data files in stubs/server-data and keeps
 * device registrations and read states in memory. Point the app at it with the JVM system property
 * mobila.server (see BuildConfig).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {
    public static final Path DEFAULT_DATA_DIR = Paths.get("stubs", "server-data");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String NOTIFICATION = "/api/v1/sns/notification";

    private final HttpServer server;
    private final Path dataDir;
    private final Gson gson = new Gson();
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<Integer, Map<String, JsonObject>> devices = new HashMap<>();
    private final Map<Integer, String> lastListRead = new HashMap<>();

    private ApiServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        for (JsonElement user : readArray("users.json")) {
            users.add(user.getAsJsonObject());
            JsonElement lastRead = user.getAsJsonObject().get("last_notification_read_at");
            if (lastRead != null && !lastRead.isJsonNull()) {
                lastListRead.put(userId(user.getAsJsonObject()), lastRead.getAsString());
            }
        }
        for (JsonElement notification : readArray("notifications.json")) {
            notifications.add(notification.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 takes any free port) with the data in stubs/server-data. */
    public static ApiServer start(int port) throws IOException {
        return start(port, DEFAULT_DATA_DIR);
    }

    public static ApiServer start(int port, Path dataDir) throws IOException {
        ApiServer apiServer = new ApiServer(port, dataDir);
        apiServer.server.start();
        return apiServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: [port, 0 = any free port] [data folder]. Prints the base address. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path dir = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA_DIR;
        System.out.println(start(port, dir).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(exchange);
            }
        } catch (RuntimeException | IOException e) {
            reply = new Reply(500, error(500, String.valueOf(e)));
        }
        try {
            send(exchange, reply.status, reply.body);
        } finally {
            exchange.close();
        }
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals("/api/v1/sns/device")) {
            if (!method.equals("POST")) {
                return new Reply(405, error(405, "POST only"));
            }
        } else if (!method.equals("GET")) {
            return new Reply(405, error(405, "GET only"));
        }
        switch (path) {
            case "/json/app_article_type.json":
                return new Reply(200, readFile("app_article_type.json"));
            case "/api/v1/master":
                return master();
            case "/accounts.notifyLogin":
                return notifyLogin(query);
            default:
                break;
        }
        if (!path.startsWith("/api/v1/")) {
            return new Reply(404, error(404, "no such path: " + path));
        }
        JsonObject user = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (path.equals("/api/v1/sns/me")) {
            return me(user);
        }
        if (user == null) {
            return new Reply(403, error(403, "unknown token"));
        }
        int userId = userId(user);
        switch (path) {
            case "/api/v1/sns/device":
                return device(userId, exchange);
            case "/api/v1/ab/car_information":
                return carInformation(user);
            case NOTIFICATION:
                return notificationPage(userId, query);
            case NOTIFICATION + "/unread_count":
                return data("unread_count", unreadCount(userId));
            case NOTIFICATION + "/read/all":
                return readAll(userId);
            case NOTIFICATION + "/list/read":
                lastListRead.put(userId, LocalDateTime.now().format(TIME));
                return data("last_notification_read_at", lastListRead.get(userId));
            default:
                if (path.startsWith(NOTIFICATION + "/read/")) {
                    return read(userId, path.substring((NOTIFICATION + "/read/").length()));
                }
                return new Reply(404, error(404, "no such path: " + path));
        }
    }

    private Reply master() throws IOException {
        List<JsonObject> headers = objects(readArray("master.json"));
        headers.sort(Comparator.comparingInt(h -> h.get("rank").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject header : headers) {
            List<JsonObject> details = objects(header.getAsJsonArray("details"));
            details.sort(Comparator.comparingInt(d -> d.get("rank").getAsInt()));
            JsonObject sorted = header.deepCopy();
            sorted.add("details", gson.toJsonTree(details));
            data.add(sorted);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("data", data);
        return new Reply(200, body.toString());
    }

    private Reply me(JsonObject user) {
        JsonObject body = new JsonObject();
        if (user == null) {
            body.addProperty("code", 403);
            body.add("data", new JsonObject());
            return new Reply(200, body.toString());
        }
        JsonObject data = user.deepCopy();
        data.remove("token");
        data.remove("last_notification_read_at");
        for (JsonElement car : data.getAsJsonArray("my_cars")) {
            car.getAsJsonObject().remove("maintenance_items");
        }
        body.addProperty("code", 200);
        body.add("data", data);
        return new Reply(200, body.toString());
    }

    private Reply device(int userId, HttpExchange exchange) {
        JsonObject request;
        try {
            request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return new Reply(400, error(400, "body must be a JSON object"));
        }
        JsonObject device = new JsonObject();
        for (String field : new String[] {"uuid", "fcm_token", "os"}) {
            JsonElement value = request.get(field);
            if (value == null || value.isJsonNull()) {
                return new Reply(400, error(400, field + " is missing"));
            }
            device.addProperty(field, value.getAsString());
        }
        device.addProperty("user_id", userId);
        devices.computeIfAbsent(userId, id -> new LinkedHashMap<>()).put(device.get("uuid").getAsString(), device);
        JsonObject userDevice = new JsonObject();
        userDevice.add("user_device", device);
        JsonObject body = new JsonObject();
        body.add("data", userDevice);
        return new Reply(200, body.toString());
    }

    private Reply carInformation(JsonObject user) {
        LocalDate today = LocalDate.now();
        JsonArray data = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("my_cars")) {
            JsonObject car = element.getAsJsonObject();
            JsonObject overdue = null;
            JsonObject upcoming = null;
            JsonArray items = car.getAsJsonArray("maintenance_items");
            for (JsonElement item : items == null ? new JsonArray() : items) {
                LocalDate due = LocalDate.parse(item.getAsJsonObject().get("due").getAsString());
                long days = ChronoUnit.DAYS.between(today, due);
                JsonObject detail = new JsonObject();
                detail.addProperty("item", item.getAsJsonObject().get("name").getAsString());
                detail.addProperty("due_date", due.toString());
                detail.addProperty("days", days);
                if (days < 0 && (overdue == null || days < overdue.get("days").getAsLong())) {
                    overdue = detail;
                } else if (days >= 0 && (upcoming == null || days < upcoming.get("days").getAsLong())) {
                    upcoming = detail;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", car.get("id").getAsInt());
            if (overdue == null && upcoming == null) {
                info.add("maintenance", JsonNull.INSTANCE);
            } else {
                JsonObject maintenance = new JsonObject();
                maintenance.add("warning", notice(overdue, "%sの期限(%s)を過ぎています"));
                maintenance.add("info", notice(upcoming, "次回の%sは%sです"));
                info.add("maintenance", maintenance);
            }
            data.add(info);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Reply(200, body.toString());
    }

    private static JsonElement notice(JsonObject detail, String format) {
        if (detail == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("message",
            String.format(format, detail.get("item").getAsString(), detail.get("due_date").getAsString()));
        notice.add("detail", detail);
        return notice;
    }

    private Reply notificationPage(int userId, Map<String, String> query) {
        int pageNo;
        int pageSize;
        try {
            pageNo = Integer.parseInt(query.getOrDefault("page_no", "1"));
            pageSize = Integer.parseInt(query.getOrDefault("page_size", "20"));
        } catch (NumberFormatException e) {
            return new Reply(400, error(400, "page_no and page_size must be numbers"));
        }
        if (pageNo < 1 || pageSize < 1) {
            return new Reply(400, error(400, "page_no and page_size start at 1"));
        }
        List<JsonObject> mine = notificationsOf(userId);
        mine.sort(Comparator.comparing((JsonObject n) -> n.get("notification_at").getAsString()).reversed());
        LocalDateTime now = LocalDateTime.now();
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
            JsonObject item = mine.get(i).deepCopy();
            LocalDateTime at = LocalDateTime.parse(item.get("notification_at").getAsString(), TIME);
            item.addProperty("time_elapsed_string", elapsed(Duration.between(at, now)));
            page.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("dataList", page);
        JsonObject body = new JsonObject();
        body.add("data", list);
        return new Reply(200, body.toString());
    }

    private static String elapsed(Duration duration) {
        if (duration.toMinutes() < 1) {
            return "たった今";
        } else if (duration.toHours() < 1) {
            return duration.toMinutes() + "分前";
        } else if (duration.toDays() < 1) {
            return duration.toHours() + "時間前";
        } else if (duration.toDays() < 30) {
            return duration.toDays() + "日前";
        } else if (duration.toDays() < 365) {
            return duration.toDays() / 30 + "か月前";
        }
        return duration.toDays() / 365 + "年前";
    }

    /** Unread notifications that came after the user last opened the list. */
    private int unreadCount(int userId) {
        String since = lastListRead.get(userId);
        int count = 0;
        for (JsonObject n : notificationsOf(userId)) {
            if (n.get("status").getAsInt() == 0
                && (since == null || n.get("notification_at").getAsString().compareTo(since) > 0)) {
                count++;
            }
        }
        return count;
    }

    private Reply read(int userId, String id) {
        for (JsonObject n : notificationsOf(userId)) {
            if (n.get("message_id").getAsString().equals(id)) {
                n.addProperty("status", 1);
                JsonArray ids = new JsonArray();
                ids.add(n.get("message_id").getAsInt());
                return data("notification_msg", ids);
            }
        }
        return new Reply(404, error(404, "no notification " + id + " for this user"));
    }

    private Reply readAll(int userId) {
        JsonArray ids = new JsonArray();
        for (JsonObject n : notificationsOf(userId)) {
            if (n.get("status").getAsInt() == 0) {
                n.addProperty("status", 1);
                ids.add(n.get("message_id").getAsInt());
            }
        }
        return data("notification_msg", ids);
    }

    /** Answers sessionInfo made from the signed-in uid, signature and timestamp it is given. */
    private Reply notifyLogin(Map<String, String> query) {
        // Only checks that siteUID and UIDSig are present and not empty. Gigya's
        // accounts.notifyLogin verifies UIDSig against the UID and UIDTimestamp with the site's
        // secret and rejects a signature that does not match. This stub accepts any signature,
        // lets UIDTimestamp and ApiKey be left out, and builds a deterministic cookie value from
        // the parameters instead of issuing a session from Gigya's servers.
        for (String required : new String[] {"siteUID", "UIDSig"}) {
            if (query.getOrDefault(required, "").isEmpty()) {
                JsonObject body = new JsonObject();
                body.addProperty("statusCode", 400);
                body.addProperty("errorMessage", "missing required parameter " + required);
                return new Reply(400, body.toString());
            }
        }
        String uid = query.get("siteUID");
        String timestamp = query.getOrDefault("UIDTimestamp", "");
        String apiKey = query.getOrDefault("ApiKey", "");
        JsonObject sessionInfo = new JsonObject();
        sessionInfo.addProperty("cookieName", apiKey.isEmpty() ? "session" : "session_" + apiKey);
        sessionInfo.addProperty("cookieValue",
            uid + "." + timestamp + "." + sha256(apiKey + "|" + uid + "|" + query.get("UIDSig") + "|" + timestamp));
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("sessionInfo", sessionInfo);
        return new Reply(200, body.toString());
    }

    private JsonObject userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length()).trim();
        for (JsonObject user : users) {
            if (user.get("token").getAsString().equals(token)) {
                return user;
            }
        }
        return null;
    }

    private static int userId(JsonObject user) {
        return user.getAsJsonObject("me").get("id").getAsInt();
    }

    private List<JsonObject> notificationsOf(int userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : notifications) {
            if (n.get("to_user_id").getAsInt() == userId) {
                mine.add(n);
            }
        }
        return mine;
    }

    private Reply data(String name, Object value) {
        JsonObject data = new JsonObject();
        data.add(name, gson.toJsonTree(value));
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Reply(200, body.toString());
    }

    private static String error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body.toString();
    }

    private String readFile(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
    }

    private JsonArray readArray(String name) throws IOException {
        return JsonParser.parseString(readFile(name)).getAsJsonArray();
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }
}
