/*
 * Stand-in server of this app (com.dallevex.gwfyq) for tests and the start command: it answers the
 * app's backend (BaseConstants.BASE_URL paths and the feedback post), the translation service and the
 * text recognition (OCR) service, on 127.0.0.1 only, and keeps in memory what is posted.
 * In a test: StubServer server = new StubServer().start(0); point the app at server.baseUrl()
 * (system property gwfyq.server); server.stop() at the end.
 * By hand: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer
 *          -Dexec.classpathScope=test   (prints the base URL, http://127.0.0.1:18080)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * One small HTTP server for the backend, the translation and the OCR calls of the app.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** How many works getEverydayInfoList answers. */
    private static final int EVERYDAY_COUNT = 3;

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;
    private Works works;

    // in-memory state, guarded by lock
    private final Object lock = new Object();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private User guest;
    private final Map<String, Translate> translates = new LinkedHashMap<>();
    private final List<Collect> collects = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextTranslateId = 1;
    private int nextCollectId = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 18080;
        StubServer stub = new StubServer().start(port);
        System.out.println(stub.baseUrl());
    }

    /**
     * Loads the works and starts listening on 127.0.0.1 (port 0: any free port).
     */
    public StubServer start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        works = Works.load();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", this::handle);
        s.start();
        server = s;
        baseUrl = "http://127.0.0.1:" + s.getAddress().getPort();
        return this;
    }

    /** "http://127.0.0.1:PORT", without a trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            try {
                executor.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            executor = null;
        }
    }

    /** The feedback forms posted so far (copies, oldest first). */
    public List<Map<String, String>> feedbacks() {
        synchronized (lock) {
            List<Map<String, String>> copy = new ArrayList<>();
            for (Map<String, String> f : feedbacks) {
                copy.add(new LinkedHashMap<>(f));
            }
            return copy;
        }
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p;
            try {
                p = params(ex);
            } catch (IllegalArgumentException e) {
                sendJson(ex, 200, envelope(400, "参数编码错误", null, false));
                return;
            }
            int i = path.indexOf("/appManage/");
            if (i >= 0) {
                backend(ex, path.substring(i + "/appManage/".length()), p);
            } else if (path.equals("/api/trans/vip/translate")) {
                sendJson(ex, 200, Wenyan.answer(p));
            } else if (path.equals("/oauth/2.0/token")) {
                sendJson(ex, 200, Ocr.token(p));
            } else if (path.equals("/rest/2.0/ocr/v1/general_basic")) {
                sendJson(ex, 200, Ocr.generalBasic(p));
            } else if (path.startsWith("/media/audio/") && path.endsWith(".wav")) {
                Works.Work w = works.byId(fileId(path));
                if (w == null || w.type != 5) {
                    notFound(ex);
                } else {
                    sendBytes(ex, 200, "audio/wav", Media.wav(w.infoId));
                }
            } else if (path.startsWith("/media/cover/") && path.endsWith(".png")) {
                Works.Work w = works.byId(fileId(path));
                if (w == null || w.resourceIn == null || w.resourceIn.coverImg == null || w.resourceIn.coverImg.isEmpty()) {
                    notFound(ex);
                } else {
                    sendBytes(ex, 200, "image/png", Media.png(w.author));
                }
            } else if (path.startsWith("/pages/")) {
                String html = Media.page(path.substring("/pages/".length()));
                if (html == null) {
                    notFound(ex);
                } else {
                    sendBytes(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                notFound(ex);
            }
        } catch (BadParam e) {
            sendJson(ex, 200, envelope(400, e.getMessage(), null, false));
        } catch (Throwable t) {
            JsonObject o = new JsonObject();
            o.addProperty("code", 500);
            o.addProperty("msg", String.valueOf(t));
            sendJson(ex, 500, o);
        } finally {
            ex.close();
        }
    }

    private void backend(HttpExchange ex, String rest, Map<String, String> p) throws IOException {
        if (!rest.startsWith("api/") && !rest.startsWith("guwen/")) {
            notFound(ex);
            return;
        }
        String name = rest.substring(rest.lastIndexOf('/') + 1);
        JsonElement data;
        switch (name) {
            case "getConfigAll":
                data = config();
                break;
            case "wxUserLogin":
                data = login(p);
                break;
            case "userLogout":
                data = logout(p);
                break;
            case "feedback":
                feedback(p);
                sendJson(ex, 200, envelope(200, "success", null, false));
                return;
            case "getEverydayInfoList":
                data = everyday();
                break;
            case "getInfoPage":
                data = infoPage(p);
                break;
            case "getInfoContent":
                data = infoContent(p);
                break;
            case "getChaoDaiList":
                data = chaoDaiList(p);
                break;
            case "addTranslate":
                data = addTranslate(p);
                break;
            case "delTranslate":
                data = delTranslate(p);
                break;
            case "addCollect":
                data = addCollect(p);
                break;
            case "delCollect":
                data = delCollect(p);
                break;
            case "getCollectPage":
                data = collectPage(p);
                break;
            default:
                notFound(ex);
                return;
        }
        sendJson(ex, 200, envelope(200, "success", data, true));
    }

    // ------------------------------------------------------------------ backend calls

    private JsonElement config() {
        JsonObject content = new JsonObject();
        content.addProperty("agreementPath", baseUrl + "/pages/yhxy.html");
        content.addProperty("privacyPath", baseUrl + "/pages/yszc.html");
        content.addProperty("weiXin", "gwfyq_kefu");
        content.addProperty("phone", "4000000000");
        JsonObject info = new JsonObject();
        info.add("info", content);
        JsonObject wxInfo = new JsonObject();
        wxInfo.addProperty("appId", "wx0000000000000000");
        JsonObject payInfo = new JsonObject();
        payInfo.add("wxInfo", wxInfo);
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("adInfo", new JsonObject());
        data.add("payInfo", payInfo);
        data.add("upData", JsonNull.INSTANCE);
        return data;
    }

    private JsonElement login(Map<String, String> p) {
        String openId = p.get("openId");
        String userId = p.get("userId");
        String img = p.get("img");
        String name = p.get("name");
        synchronized (lock) {
            User user;
            if (!empty(openId)) {
                user = null;
                for (User u : usersById.values()) {
                    if (openId.equals(u.openId)) {
                        user = u;
                        break;
                    }
                }
                if (user == null) {
                    user = newUser(openId);
                }
                if (!empty(img)) {
                    user.img = img;
                }
                if (!empty(name)) {
                    user.userName = name;
                }
            } else if (!empty(userId)) {
                user = usersById.get(userId);
                if (user == null) {
                    throw new BadParam("用户不存在");
                }
            } else {
                if (guest == null || !usersById.containsKey(guest.userId)) {
                    guest = newUser("");
                    guest.userName = "游客" + guest.userAlia;
                }
                user = guest;
            }
            return user.toJson();
        }
    }

    private User newUser(String openId) {
        User u = new User();
        int id = nextUserId++;
        u.userId = String.valueOf(id);
        u.userAlia = String.valueOf(100000 + (int) ((id * 7919L) % 900000));
        u.openId = openId;
        u.userName = "用户" + u.userAlia;
        u.img = "";
        usersById.put(u.userId, u);
        return u;
    }

    private JsonElement logout(Map<String, String> p) {
        String userId = required(p, "userId");
        synchronized (lock) {
            User u = usersById.remove(userId);
            if (u == null) {
                throw new BadParam("用户不存在");
            }
            if (u == guest) {
                guest = null;
            }
        }
        return JsonNull.INSTANCE;
    }

    private void feedback(Map<String, String> p) {
        required(p, "content");
        required(p, "contactInfo");
        synchronized (lock) {
            feedbacks.add(new LinkedHashMap<>(p));
        }
    }

    private JsonElement everyday() {
        List<Works.Work> prose = works.ofType(3, null);
        JsonArray arr = new JsonArray();
        if (prose.isEmpty()) {
            return arr;
        }
        int start = (int) Math.floorMod(LocalDate.now().toEpochDay(), (long) prose.size());
        synchronized (lock) {
            for (int k = 0; k < Math.min(EVERYDAY_COUNT, prose.size()); k++) {
                Works.Work w = prose.get((start + k) % prose.size());
                arr.add(w.listJson(baseUrl, collectOf(w.type, w.infoId), false));
            }
        }
        return arr;
    }

    private JsonElement infoPage(Map<String, String> p) {
        int type = typeParam(p, 2, 5);
        int pageNum = positive(p, "pageNum");
        int pageSize = positive(p, "pageSize");
        List<Works.Work> all = works.ofType(type, p.get("chaodai"));
        JsonArray list = new JsonArray();
        long from = (long) (pageNum - 1) * pageSize;
        synchronized (lock) {
            for (long k = from; k < Math.min(all.size(), from + pageSize); k++) {
                Works.Work w = all.get((int) k);
                list.add(w.listJson(baseUrl, collectOf(w.type, w.infoId), true));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        return data;
    }

    private JsonElement infoContent(Map<String, String> p) {
        Works.Work w = works.byId(required(p, "infoId"));
        if (w == null) {
            throw new BadParam("作品不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("infoId", w.infoId);
        o.addProperty("content", nz(w.content));
        o.addProperty("translateText", nz(w.translateText));
        o.addProperty("annotateText", nz(w.annotateText));
        o.addProperty("appreciateText", nz(w.appreciateText));
        o.add("resourceIn", w.resourceJson(baseUrl));
        return o;
    }

    private JsonElement chaoDaiList(Map<String, String> p) {
        int type = typeParam(p, 2, 5);
        Set<String> names = new LinkedHashSet<>();
        for (Works.Work w : works.ofType(type, null)) {
            names.add(w.chaodai);
        }
        JsonArray arr = new JsonArray();
        for (String n : names) {
            arr.add(n);
        }
        return arr;
    }

    private JsonElement addTranslate(Map<String, String> p) {
        Translate t = new Translate();
        t.originalText = required(p, "originalText");
        t.originalTextType = intParam(p, "originalTextType");
        t.translateText = p.containsKey("translateText") ? p.get("translateText") : "";
        t.translateTextType = intParam(p, "translateTextType");
        t.translateType = intParam(p, "translateType");
        synchronized (lock) {
            t.translateId = String.valueOf(nextTranslateId++);
            translates.put(t.translateId, t);
        }
        return GSON.toJsonTree(t.translateId);
    }

    private JsonElement delTranslate(Map<String, String> p) {
        List<String> ids = idList(p, "translateIds");
        synchronized (lock) {
            Set<String> removed = new LinkedHashSet<>();
            for (String id : ids) {
                if (translates.remove(id) != null) {
                    removed.add(id);
                }
            }
            if (removed.isEmpty()) {
                throw new BadParam("翻译不存在");
            }
            // a saved translation's collects go with it
            collects.removeIf(c -> c.type == 1 && removed.contains(c.recordId));
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement addCollect(Map<String, String> p) {
        String recordId = required(p, "recordId");
        int type = typeParam(p, 1, 5);
        synchronized (lock) {
            if (type == 1) {
                if (!translates.containsKey(recordId)) {
                    throw new BadParam("翻译不存在");
                }
            } else {
                Works.Work w = works.byId(recordId);
                if (w == null) {
                    throw new BadParam("作品不存在");
                }
                if (w.type != type) {
                    throw new BadParam("作品类型不符");
                }
            }
            Collect c = collectOf(type, recordId);
            if (c == null) {
                c = new Collect();
                c.collectId = String.valueOf(nextCollectId++);
                c.type = type;
                c.recordId = recordId;
                collects.add(c);
            }
            return GSON.toJsonTree(c.collectId);
        }
    }

    private JsonElement delCollect(Map<String, String> p) {
        List<String> ids = idList(p, "collectIds");
        synchronized (lock) {
            boolean any = collects.removeIf(c -> ids.contains(c.collectId));
            if (!any) {
                throw new BadParam("收藏不存在");
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement collectPage(Map<String, String> p) {
        int type = typeParam(p, 1, 5);
        int pageNum = positive(p, "pageNum");
        int pageSize = positive(p, "pageSize");
        JsonArray list = new JsonArray();
        int total;
        synchronized (lock) {
            List<Collect> mine = new ArrayList<>();
            for (Collect c : collects) {
                if (c.type == type) {
                    mine.add(c);
                }
            }
            // newest first
            Collections.reverse(mine);
            total = mine.size();
            long from = (long) (pageNum - 1) * pageSize;
            for (long k = from; k < Math.min(total, from + pageSize); k++) {
                Collect c = mine.get((int) k);
                JsonObject row = new JsonObject();
                row.addProperty("collectId", c.collectId);
                row.addProperty("type", c.type);
                if (type == 1) {
                    Translate t = translates.get(c.recordId);
                    JsonObject tj = new JsonObject();
                    tj.addProperty("translateId", t.translateId);
                    tj.addProperty("originalText", t.originalText);
                    tj.addProperty("translateText", t.translateText);
                    row.add("translate", tj);
                } else {
                    row.add("info", works.byId(c.recordId).listJson(baseUrl, c, true));
                }
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", total);
        return data;
    }

    /** The collect of a record, or null; call with lock held. */
    private Collect collectOf(int type, String recordId) {
        for (Collect c : collects) {
            if (c.type == type && c.recordId.equals(recordId)) {
                return c;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ parameters

    /** A missing or bad parameter: answered as {"code":400,"msg":...}. */
    static class BadParam extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadParam(String msg) {
            super(msg);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String required(Map<String, String> p, String name) {
        String v = p.get(name);
        if (empty(v)) {
            throw new BadParam("缺少参数 " + name);
        }
        return v;
    }

    private static int intParam(Map<String, String> p, String name) {
        String v = required(p, name);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new BadParam("参数 " + name + " 不是整数");
        }
    }

    private static int positive(Map<String, String> p, String name) {
        int v = intParam(p, name);
        if (v < 1) {
            throw new BadParam("参数 " + name + " 应大于 0");
        }
        return v;
    }

    private static int typeParam(Map<String, String> p, int min, int max) {
        int v = intParam(p, "type");
        if (v < min || v > max) {
            throw new BadParam("参数 type 应为 " + min + " 到 " + max);
        }
        return v;
    }

    private static List<String> idList(Map<String, String> p, String name) {
        List<String> ids = new ArrayList<>();
        for (String s : required(p, name).split(",")) {
            if (!s.trim().isEmpty()) {
                ids.add(s.trim());
            }
        }
        if (ids.isEmpty()) {
            throw new BadParam("缺少参数 " + name);
        }
        return ids;
    }

    /** Query parameters, then an x-www-form-urlencoded body (body values win). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct == null || ct.toLowerCase().contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static String fileId(String path) {
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        return dot < 0 ? last : last.substring(0, dot);
    }

    // ------------------------------------------------------------------ answers

    private static JsonObject envelope(int code, String msg, JsonElement data, boolean withData) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (withData) {
            o.add("data", data == null ? JsonNull.INSTANCE : data);
        }
        return o;
    }

    private static void notFound(HttpExchange ex) throws IOException {
        sendJson(ex, 404, envelope(404, "not found", null, false));
    }

    static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        sendBytes(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ state records

    private static class User {
        String userId;
        String userName;
        String openId;
        String img;
        String userAlia;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("userId", userId);
            o.addProperty("userName", userName);
            o.addProperty("openId", openId);
            o.addProperty("img", img);
            o.addProperty("userAlia", userAlia);
            o.addProperty("login", !openId.isEmpty());
            o.addProperty("vip", false);
            return o;
        }
    }

    private static class Translate {
        String translateId;
        String originalText;
        int originalTextType;
        String translateText;
        int translateTextType;
        int translateType;
    }

    static class Collect {
        String collectId;
        int type;
        String recordId;
    }
}
