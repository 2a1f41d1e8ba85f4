/*
 * Stand-in server of this app (com.dallevex.gwfyq) for tests and the start command (backend,
 * translation, OCR): the text recognition service. The posted image goes to Debian's tesseract
 * (chi_sim) and the lines it reads are answered.
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * POST /oauth/2.0/token and POST /rest/2.0/ocr/v1/general_basic?access_token=..., form field image
 * (base64 of the file bytes).
 */
final class Ocr {

    private static final long TIMEOUT_SECONDS = 60;

    private static final String CJK = "[\\p{IsHan}\\u3000-\\u303F\\uFF00-\\uFFEF\\u2018-\\u201D\\u2026\\u2014\\u00B7]";
    /** Blanks that tesseract puts between CJK characters. */
    private static final Pattern CJK_GAP = Pattern.compile("(?<=" + CJK + ")[ \\t\\u00A0\\u3000]+(?=" + CJK + ")");

    private Ocr() {
    }

    /**
     * Any request gets this fixed token, whatever its credentials; the real token service checks
     * them and also answers an expiry.
     */
    static JsonObject token() {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", "stub-token");
        return o;
    }

    /**
     * The access_token parameter is not checked here, and the answer lacks the log_id and
     * words_result_num that the real service sends beside words_result.
     */
    static JsonObject generalBasic(Map<String, String> p) throws IOException, InterruptedException {
        // the app sends plain Base64 (okio's ByteString.base64(), no line breaks) in a form field
        String text = tesseract(Base64.getDecoder().decode(p.get("image")));
        if (text == null) {
            return error(216201, "image format error");
        }
        JsonArray words = new JsonArray();
        for (String line : text.split("\\r?\\n|\\r|\\f")) {
            String w = CJK_GAP.matcher(line.trim()).replaceAll("");
            if (!w.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("words", w);
                words.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("words_result", words);
        return o;
    }

    /** The recognised text, or null when tesseract fails. */
    private static String tesseract(byte[] bytes) throws IOException, InterruptedException {
        // tesseract reads the image type from the content, whatever the suffix
        File img = File.createTempFile("gwfyq-ocr", ".img");
        File out = File.createTempFile("gwfyq-ocr", ".txt");
        try {
            Files.write(img.toPath(), bytes);
            ProcessBuilder pb = new ProcessBuilder("tesseract", img.getPath(), "stdout", "-l", "chi_sim");
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            pb.redirectOutput(out);
            pb.redirectError(ProcessBuilder.Redirect.DISCARD);
            Process pr = pb.start();
            if (!pr.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                pr.destroyForcibly();
                return null;
            }
            if (pr.exitValue() != 0) {
                return null;
            }
            return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        } finally {
            img.delete();
            out.delete();
        }
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        return o;
    }
}
