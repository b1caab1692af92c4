/*
 * Stands in for the remote services the app calls, which cannot be reached here: the guideline API
 * (data/remote/ApiAhaService at R.string.aha_server_base_url: guidelines, their status, profile,
 * push token, ASCVD risk), the kidney calculator API of api.APIClient (GFR), and the News and CE
 * web pages. It listens on 127.0.0.1 only and answers from its data file
 * (data/guidelines.json: the guidelines and the ids deleted with their dates).
 * Run alone: java stubserver.StubServer [port] [data file]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA_FILE = "stubs/server/data/guidelines.json";

    private static final String NEWS_PAGE = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>News</title></head>"
            + "<body><h1>News</h1><p>The kidney care guideline was revised with a new follow-up chapter.</p>"
            + "<p>See the <a id='to-ce' href='ce.html'>CE material</a>.</p></body></html>";

    private static final String CE_PAGE = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>CE material</title></head>"
            + "<body><h1>CE material</h1><p>Self-study module: measuring blood pressure well.</p>"
            + "<p>Back to the <a id='to-news' href='news.html'>news</a>.</p></body></html>";

    private final int port;
    private final Path dataFile;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<JsonObject> profiles = new CopyOnWriteArrayList<>();
    private final List<String> tokens = new CopyOnWriteArrayList<>();
    private JsonArray guidelines;
    private JsonArray deleted;
    private HttpServer server;

    public StubServer() {
        this(DEFAULT_PORT);
    }

    public StubServer(int port) {
        this(port, Paths.get(DEFAULT_DATA_FILE));
    }

    public StubServer(int port, Path dataFile) {
        this.port = port;
        this.dataFile = dataFile;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        new StubServer(port, data).start();
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
    }

    public void start() throws IOException {
        JsonObject data = new JsonParser()
                .parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        guidelines = data.getAsJsonArray("guidelines");
        deleted = data.has("deleted") ? data.getAsJsonArray("deleted") : new JsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The profiles posted to mobileappuser/submituserdata, oldest first. */
    public List<JsonObject> getProfiles() {
        return new ArrayList<>(profiles);
    }

    /** The device tokens registered through PushNotification/FcmDeviceRegister, oldest first. */
    public List<String> getTokens() {
        return new ArrayList<>(tokens);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            boolean post = "POST".equals(ex.getRequestMethod());
            switch (path) {
                case "/PublishedGuidelineAll/GetAll":
                    send(ex, 200, guidelines);
                    break;
                case "/PublishedGuidelineAll/Status":
                    if (post) status(ex, readJson(ex));
                    else send(ex, 405, message("POST only"));
                    break;
                case "/PublishedGuidelineAll/Get":
                    guideline(ex, query.get("id"));
                    break;
                case "/mobileappuser/submituserdata":
                    if (post) profile(ex, readJson(ex));
                    else send(ex, 405, message("POST only"));
                    break;
                case "/PushNotification/FcmDeviceRegister":
                    register(ex, query.get("DeviceId"));
                    break;
                case "/RiskCalculatorManager/GetBaselineRiskResult":
                    send(ex, 200, Calculators.baseline(readJson(ex)));
                    break;
                case "/RiskCalculatorManager/GetFollowUpRiskResult":
                    send(ex, 200, Calculators.followUp(readJson(ex)));
                    break;
                case "/Calculators/GFRCalculator":
                    send(ex, 200, Calculators.gfr(readJson(ex)));
                    break;
                case "/news.html":
                    sendHtml(ex, NEWS_PAGE);
                    break;
                case "/ce.html":
                    sendHtml(ex, CE_PAGE);
                    break;
                default:
                    send(ex, 404, message("No route for " + path));
            }
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException | DateTimeException e) {
            // bad JSON, a body that is not an object, a number or a date that does not parse
            send(ex, 400, message(String.valueOf(e.getMessage())));
        } catch (RuntimeException e) {
            send(ex, 500, message(e.toString()));
        } finally {
            ex.close();
        }
    }

    /** [{id, status}] for each guideline updated after `from` ("Changed") or deleted since ("Deleted"). */
    private void status(HttpExchange ex, JsonObject body) throws IOException {
        if (!body.has("from") || body.get("from").isJsonNull()) {
            send(ex, 400, message("from is required"));
            return;
        }
        Instant from = parseTime(body.get("from").getAsString());
        JsonArray result = new JsonArray();
        for (JsonElement e : guidelines) {
            JsonObject g = e.getAsJsonObject();
            String date = text(g, "updateDate");
            if (date.isEmpty()) date = text(g, "publishDate");
            if (!date.isEmpty() && parseTime(date).isAfter(from)) {
                result.add(statusItem(g.get("guidelineId").getAsInt(), "Changed"));
            }
        }
        for (JsonElement e : deleted) {
            JsonObject d = e.getAsJsonObject();
            if (parseTime(d.get("date").getAsString()).isAfter(from)) {
                result.add(statusItem(d.get("guidelineId").getAsInt(), "Deleted"));
            }
        }
        send(ex, 200, result);
    }

    private void guideline(HttpExchange ex, String id) throws IOException {
        if (id == null) {
            send(ex, 400, message("id is required"));
            return;
        }
        int wanted = Integer.parseInt(id.trim());
        for (JsonElement e : guidelines) {
            if (e.getAsJsonObject().get("guidelineId").getAsInt() == wanted) {
                send(ex, 200, e);
                return;
            }
        }
        send(ex, 404, message("No guideline " + wanted));
    }

    private void profile(HttpExchange ex, JsonObject body) throws IOException {
        profiles.add(body);
        JsonObject answer = message("Profile saved");
        answer.addProperty("isSuccess", true);
        send(ex, 200, answer);
    }

    private void register(HttpExchange ex, String token) throws IOException {
        if (token == null || token.trim().isEmpty()) {
            send(ex, 400, message("DeviceId is required"));
            return;
        }
        tokens.add(token);
        JsonObject answer = message("Device registered");
        answer.addProperty("isSuccess", true);
        send(ex, 200, answer);
    }

    /** The app's UTC time, "2022-09-13T03:58:03.033"; the data file's times leave out the fraction. */
    static Instant parseTime(String text) {
        return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC);
    }

    private static JsonObject statusItem(int id, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", status);
        return o;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", false);
        o.addProperty("message", text);
        return o;
    }

    private static JsonObject readJson(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement e = new JsonParser().parse(body);
        if (!e.isJsonObject()) throw new IllegalArgumentException("JSON object expected");
        return e.getAsJsonObject();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        write(ex, code, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void sendHtml(HttpExchange ex, String html) throws IOException {
        write(ex, 200, "text/html; charset=utf-8", html);
    }

    private static void write(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
