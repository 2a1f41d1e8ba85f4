/*
 * Stand-in server of this app (com.dallevex.gwfyq) for tests and the start command (backend,
 * translation, OCR): the works it serves, read from stubs/server/works.json (relative to the
 * working directory; the system property gwfyq.works names another file).
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The works of the data file, in file order, never changed after loading.
 */
class Works {

    static final String DEFAULT_FILE = "stubs/server/works.json";

    private final List<Work> all;
    private final Map<String, Work> byId = new HashMap<>();

    private Works(List<Work> all) {
        this.all = Collections.unmodifiableList(all);
        for (Work w : all) {
            byId.put(w.infoId, w);
        }
    }

    static Works load() throws IOException {
        String name = System.getProperty("gwfyq.works");
        Path file = Paths.get(name == null || name.trim().isEmpty() ? DEFAULT_FILE : name.trim()).toAbsolutePath();
        if (!Files.isRegularFile(file)) {
            throw new IOException("works file not found: " + file + " (run from the project folder or set -Dgwfyq.works)");
        }
        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        List<Work> list = StubServer.GSON.fromJson(json, new TypeToken<List<Work>>() { }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        for (Work w : list) {
            if (w.infoId == null || w.chaodai == null) {
                throw new IOException("a work without infoId or chaodai in " + file);
            }
        }
        return new Works(list);
    }

    Work byId(String infoId) {
        return infoId == null ? null : byId.get(infoId.trim());
    }

    /** The works of a type in file order; an empty or null chaodai means all dynasties. */
    List<Work> ofType(int type, String chaodai) {
        boolean anyDynasty = chaodai == null || chaodai.trim().isEmpty();
        List<Work> out = new ArrayList<>();
        for (Work w : all) {
            if (w.type == type && (anyDynasty || w.chaodai.equals(chaodai.trim()))) {
                out.add(w);
            }
        }
        return out;
    }

    /** One work as the data file holds it (Gson fields). */
    static class Work {
        String infoId;
        int type;
        String title;
        String author;
        String chaodai;
        String subtitle;
        String content;
        String translateText;
        String annotateText;
        String appreciateText;
        Resources resourceIn;

        /**
         * The work as a list row (getInfoPage, getCollectPage, getEverydayInfoList), with its collect
         * state; withResources false leaves out resourceIn (the recommendation rows).
         */
        JsonObject listJson(String baseUrl, StubServer.Collect collect, boolean withResources) {
            JsonObject o = new JsonObject();
            o.addProperty("infoId", infoId);
            o.addProperty("type", type);
            o.addProperty("title", nz(title));
            o.addProperty("author", nz(author));
            o.addProperty("chaodai", nz(chaodai));
            o.addProperty("subtitle", nz(subtitle));
            o.addProperty("isccollect", collect != null);
            o.addProperty("collectId", collect == null ? "" : collect.collectId);
            if (withResources) {
                o.add("resourceIn", resourceJson(baseUrl));
            }
            return o;
        }

        /** {"coverImg":[..],"audio":[..]} with the server's base URL before each stored path. */
        JsonObject resourceJson(String baseUrl) {
            JsonObject o = new JsonObject();
            o.add("coverImg", urls(baseUrl, resourceIn == null ? null : resourceIn.coverImg));
            o.add("audio", urls(baseUrl, resourceIn == null ? null : resourceIn.audio));
            return o;
        }

        private static JsonArray urls(String baseUrl, List<String> paths) {
            JsonArray arr = new JsonArray();
            if (paths != null) {
                for (String p : paths) {
                    arr.add(p.startsWith("/") ? baseUrl + p : p);
                }
            }
            return arr;
        }

        private static String nz(String s) {
            return s == null ? "" : s;
        }
    }

    static class Resources {
        List<String> coverImg;
        List<String> audio;
    }
}
