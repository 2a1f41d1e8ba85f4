/*
 * Stand-in server of this app (com.dallevex.gwfyq) for tests and the start command (backend,
 * translation, OCR): the text recognition service. The posted image goes to Debian's tesseract
 * (chi_sim, or eng when chi_sim is missing) and the lines it reads are answered.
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

    static final String TOKEN = "stub-token";

    private static final long TIMEOUT_SECONDS = 60;

    private static final String CJK = "[\\p{IsHan}\\u3000-\\u303F\\uFF00-\\uFFEF\\u2018-\\u201D\\u2026\\u2014\\u00B7]";
    /** Blanks that tesseract puts between CJK characters. */
    private static final Pattern CJK_GAP = Pattern.compile("(?<=" + CJK + ")[ \\t\\u00A0\\u3000]+(?=" + CJK + ")");

    private static volatile String language;

    private Ocr() {
    }

    static JsonObject token(Map<String, String> p) {
        JsonObject o = new JsonObject();
        if (!"client_credentials".equals(p.get("grant_type"))) {
            o.addProperty("error", "unsupported_grant_type");
            o.addProperty("error_description", "The authorization grant type is not supported");
            return o;
        }
        o.addProperty("access_token", TOKEN);
        o.addProperty("expires_in", 2592000);
        return o;
    }

    static JsonObject generalBasic(Map<String, String> p) {
        if (!TOKEN.equals(p.get("access_token"))) {
            return error(110, "Access token invalid or no longer valid");
        }
        String image = p.get("image");
        if (empty(image)) {
            return error(216101, "not enough param");
        }
        byte[] bytes;
        try {
            String b64 = image.trim();
            int comma = b64.indexOf(',');
            if (b64.startsWith("data:") && comma > 0) {
                b64 = b64.substring(comma + 1);
            }
            // a '+' that came unencoded reads as a blank
            bytes = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return error(216201, "image format error");
        }
        String ext = extension(bytes);
        if (ext == null) {
            return error(216201, "image format error");
        }
        String text;
        try {
            text = tesseract(bytes, ext);
        } catch (IOException e) {
            return error(216201, "image format error");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return error(216201, "image format error");
        }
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
        o.addProperty("words_result_num", words.size());
        o.addProperty("log_id", System.nanoTime());
        return o;
    }

    /** The recognised text, or null when tesseract fails. */
    private static String tesseract(byte[] bytes, String ext) throws IOException, InterruptedException {
        File img = File.createTempFile("gwfyq-ocr", "." + ext);
        File out = File.createTempFile("gwfyq-ocr", ".txt");
        try {
            Files.write(img.toPath(), bytes);
            ProcessBuilder pb = new ProcessBuilder("tesseract", img.getPath(), "stdout", "-l", language());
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

    /** chi_sim when tesseract has it, else eng (asked once). */
    private static String language() throws IOException, InterruptedException {
        String lang = language;
        if (lang != null) {
            return lang;
        }
        File out = File.createTempFile("gwfyq-langs", ".txt");
        try {
            ProcessBuilder pb = new ProcessBuilder("tesseract", "--list-langs");
            pb.redirectOutput(out);
            pb.redirectErrorStream(true);
            Process pr = pb.start();
            if (!pr.waitFor(20, TimeUnit.SECONDS)) {
                pr.destroyForcibly();
                throw new IOException("tesseract --list-langs timed out");
            }
            String list = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
            lang = list.matches("(?s).*(^|\\s)chi_sim(\\s|$).*") ? "chi_sim" : "eng";
        } finally {
            out.delete();
        }
        language = lang;
        return lang;
    }

    /** The file type by its first bytes, or null when it is no image tesseract reads. */
    private static String extension(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (b.length > 3 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
            return "jpg";
        }
        if (b.length > 2 && b[0] == 'B' && b[1] == 'M') {
            return "bmp";
        }
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "gif";
        }
        if (b.length > 4 && ((b[0] == 'I' && b[1] == 'I' && b[2] == 42 && b[3] == 0)
                || (b[0] == 'M' && b[1] == 'M' && b[2] == 0 && b[3] == 42))) {
            return "tif";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "webp";
        }
        return null;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
