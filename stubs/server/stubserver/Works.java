/*
 * Stand-in server of this app (com.dallevex.gwfyq) for tests and the start command (backend,
 * translation, OCR): the works it serves, read from stubs/server/works.json (relative to the
 * working directory).
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

    private static final String FILE = "stubs/server/works.json";

    private final List<Work> all;
    private final Map<String, Work> byId = new HashMap<>();

    private Works(List<Work> all) {
        this.all = Collections.unmodifiableList(all);
        for (Work w : all) {
            byId.put(w.infoId, w);
        }
    }

    static Works load() throws IOException {
        String json = Files.readString(Paths.get(FILE), StandardCharsets.UTF_8);
        return new Works(StubServer.GSON.fromJson(json, new TypeToken<List<Work>>() { }.getType()));
    }

    Work byId(String infoId) {
        return byId.get(infoId);
    }

    /** The works of a type in file order; an empty or null chaodai means all dynasties. */
    List<Work> ofType(int type, String chaodai) {
        boolean anyDynasty = chaodai == null || chaodai.isEmpty();
        List<Work> out = new ArrayList<>();
        for (Work w : all) {
            if (w.type == type && (anyDynasty || w.chaodai.equals(chaodai))) {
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
                    arr.add(baseUrl + p);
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
