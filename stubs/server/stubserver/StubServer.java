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
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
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
    // The latest version that the config offers: by default the app's own (its manifest's versionCode).
    private volatile int latestVersionCode = 1;

    public static void main(String[] args) throws IOException {
        System.out.println(new StubServer().start(18080).baseUrl());
    }

    /**
     * Loads the works and starts listening on 127.0.0.1 (port 0: any free port).
     */
    public StubServer start(int port) throws IOException {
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

    /** Makes the config offer a newer version, downloaded from baseUrl()/download/gwfyq-CODE.apk. */
    public void setLatestVersion(int versionCode) {
        latestVersionCode = versionCode;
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
            Map<String, String> p = params(ex);
            int i = path.indexOf("/appManage/");
            if (i >= 0) {
                backend(ex, path.substring(i + "/appManage/".length()), p);
            } else if (path.equals("/api/trans/vip/translate")) {
                sendJson(ex, 200, Wenyan.answer(p));
            } else if (path.equals("/oauth/2.0/token")) {
                sendJson(ex, 200, Ocr.token());
            } else if (path.equals("/rest/2.0/ocr/v1/general_basic")) {
                sendJson(ex, 200, Ocr.generalBasic(p));
            } else if (path.startsWith("/media/audio/") && path.endsWith(".wav")) {
                Works.Work w = works.byId(fileId(path));
                if (w == null || w.type != 5) {
                    notFound(ex);
                } else {
                    sendBytes(ex, 200, "audio/wav", Media.wav());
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
        JsonObject payInfo = new JsonObject();
        payInfo.add("wxInfo", new JsonObject());
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("adInfo", new JsonObject());
        data.add("payInfo", payInfo);
        JsonObject upDataInfo = new JsonObject();
        upDataInfo.addProperty("versionCode", latestVersionCode);
        upDataInfo.addProperty("downloadUrl", baseUrl + "/download/gwfyq-" + latestVersionCode + ".apk");
        data.add("upDataInfo", upDataInfo);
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
        synchronized (lock) {
            // a removed guest is made anew at the next login without a user
            usersById.remove(p.get("userId"));
        }
        return JsonNull.INSTANCE;
    }

    private void feedback(Map<String, String> p) {
        synchronized (lock) {
            feedbacks.add(new LinkedHashMap<>(p));
        }
    }

    private JsonElement everyday() {
        List<Works.Work> prose = works.ofType(3, null);
        JsonArray arr = new JsonArray();
        int start = Math.floorMod(LocalDate.now().toEpochDay(), prose.size());
        synchronized (lock) {
            for (int k = 0; k < Math.min(EVERYDAY_COUNT, prose.size()); k++) {
                Works.Work w = prose.get((start + k) % prose.size());
                arr.add(w.listJson(baseUrl, collectOf(w.type, w.infoId), false));
            }
        }
        return arr;
    }

    private JsonElement infoPage(Map<String, String> p) {
        int type = Integer.parseInt(p.get("type"));
        int pageNum = Integer.parseInt(p.get("pageNum"));
        int pageSize = Integer.parseInt(p.get("pageSize"));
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
        Works.Work w = works.byId(p.get("infoId"));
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
        int type = Integer.parseInt(p.get("type"));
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
        t.originalText = p.get("originalText");
        t.translateText = p.get("translateText");
        synchronized (lock) {
            t.translateId = String.valueOf(nextTranslateId++);
            translates.put(t.translateId, t);
        }
        return GSON.toJsonTree(t.translateId);
    }

    private JsonElement delTranslate(Map<String, String> p) {
        List<String> ids = Arrays.asList(p.get("translateIds").split(","));
        synchronized (lock) {
            translates.keySet().removeAll(ids);
            // a saved translation's collects go with it
            collects.removeIf(c -> c.type == 1 && ids.contains(c.recordId));
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement addCollect(Map<String, String> p) {
        String recordId = p.get("recordId");
        int type = Integer.parseInt(p.get("type"));
        synchronized (lock) {
            // the translation screen collects again a translation its un-collect deleted
            if (type == 1 && !translates.containsKey(recordId)) {
                throw new BadParam("翻译不存在");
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
        List<String> ids = Arrays.asList(p.get("collectIds").split(","));
        synchronized (lock) {
            // also when nothing is ticked: the collections screen then sends ""
            if (!collects.removeIf(c -> ids.contains(c.collectId))) {
                throw new BadParam("收藏不存在");
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement collectPage(Map<String, String> p) {
        int type = Integer.parseInt(p.get("type"));
        int pageNum = Integer.parseInt(p.get("pageNum"));
        int pageSize = Integer.parseInt(p.get("pageSize"));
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
        return s == null || s.isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Query parameters, then the form body (body values win); the app posts only forms or nothing. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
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

    private static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        sendBytes(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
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
        String translateText;
    }

    static class Collect {
        String collectId;
        int type;
        String recordId;
    }
}
