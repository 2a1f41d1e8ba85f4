/*
 * Translates text in the direction chosen by setFromTo through the translation service, and reads
 * the text of an image file through the OCR service, always off the main thread. Every public call
 * goes through submit, which answers blank input at once and otherwise runs a job on the single
 * WORKER thread. translate and recognise build form POSTs, post sends them through the shared
 * HttpUtil client and parses the reply as JSON, and join turns the result array into lines. The
 * direction is read when a call is made, and each kind of call reports to its own listener.
 */
package com.dallevex.gwfyq.fanyi;

import android.os.Handler;
import android.os.Looper;

import com.ralvidex.basemodule.http.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * Translates text between "zh" (白话文) and "wyw" (文言文) through the translation service, and
 * recognises the text of an image through the OCR service. Every result reaches its listener on
 * the main thread; a failed request or an empty input gives "", never null.
 */
public class BaiduTranslateHelp {
    // Keys of the translation service (appid, secret) and of the OCR service (API key, secret key).
    // Left empty here: the owner fills them in.
    private static final String APP_ID = "";
    private static final String APP_SECRET = "";
    private static final String OCR_API_KEY = "";
    private static final String OCR_SECRET_KEY = "";

    private static final String TRANSLATE_URL = "https://fanyi-api.baidu.com/api/trans/vip/translate";
    private static final String TOKEN_URL = "https://aip.baidubce.com/oauth/2.0/token";
    private static final String OCR_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";

    // One worker thread, so results arrive in the order of the requests (voice partials come fast).
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "BaiduTranslateHelp");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Bound to the main looper, so every listener call posted through it runs on the UI thread,
     * whatever thread submitted the work.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The direction is wyw to zh until setFromTo is called.
     */
    private String from = "wyw";
    private String to = "zh";
    private TxtTranslateListener txtTranslateListener;
    private TxtListener txtListener;
    private AudioTranslateListener audioTranslateListener;

    public void setFromTo(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public void translateTextData(String text) {
        // The direction is taken now: callers change it again inside their listeners.
        String f = from, t = to;
        submit(text, () -> translate(text, f, t), result -> txtTranslateListener.result(result));
    }

    public void translateAudioTextData(String text) {
        String f = from, t = to;
        submit(text, () -> translate(text, f, t), result -> audioTranslateListener.result(result));
    }

    /**
     * Gives the recognised text of the image (lines joined with "\n") to the TxtListener.
     */
    public void translateImage(String imagePath) {
        submit(imagePath, () -> recognise(imagePath), result -> txtListener.result(result));
    }

    public void setTranslateTxtListener(TxtTranslateListener listener) {
        this.txtTranslateListener = listener;
    }

    public void setTxtListener(TxtListener listener) {
        this.txtListener = listener;
    }

    public void setTranslateAudioListener(AudioTranslateListener listener) {
        this.audioTranslateListener = listener;
    }

    private void submit(String input, Callable<String> job, TxtListener out) {
        // Null, empty or whitespace-only input, for example two spaces, skips the network. The
        // empty result is still posted rather than called directly, so the listener always runs
        // after the caller has returned.
        if (input == null || input.trim().isEmpty()) {
            mainHandler.post(() -> out.result(""));
            return;
        }
        WORKER.execute(() -> {
            String result;
            try {
                // Any exception from the job becomes an empty result: a network error, an HTTP
                // status, a file read or a JSON shape. A listener therefore cannot tell a failure
                // from an empty answer.
                result = job.call();
            } catch (Exception e) {
                result = "";
            }
            final String data = result;
            mainHandler.post(() -> out.result(data));
        });
    }

    private static String translate(String q, String from, String to) throws Exception {
        // The millisecond clock serves as the salt. The same value is sent and is also hashed into
        // the sign, so both must come from this one string.
        String salt = String.valueOf(System.currentTimeMillis());
        // The sign is md5 of appid, query, salt and secret concatenated in that order, hashed as
        // UTF-8 bytes by md5 below.
        FormBody body = new FormBody.Builder().add("q", q).add("from", from).add("to", to)
                .add("appid", APP_ID).add("salt", salt)
                .add("sign", md5(APP_ID + q + salt + APP_SECRET)).build();
        // Each trans_result entry holds its translated text under dst. The entries are joined with
        // newlines, so several entries come back as several lines.
        return join(post(HttpUrl.parse(TRANSLATE_URL), body).getJSONArray("trans_result"), "dst");
    }

    private static String recognise(String imagePath) throws Exception {
        String image;
        // The whole file is read into memory and base64-encoded. Try-with-resources closes the
        // source even when the read fails.
        try (BufferedSource source = Okio.buffer(Okio.source(new File(imagePath)))) {
            image = source.readByteString().base64();
        }
        HttpUrl tokenUrl = HttpUrl.parse(TOKEN_URL).newBuilder()
                .addQueryParameter("grant_type", "client_credentials")
                .addQueryParameter("client_id", OCR_API_KEY)
                .addQueryParameter("client_secret", OCR_SECRET_KEY).build();
        // A new access token is fetched with the client_credentials grant on every recognise call.
        // If the reply lacks access_token, getString throws and the result becomes empty.
        String token = post(tokenUrl, new FormBody.Builder().build()).getString("access_token");
        HttpUrl ocrUrl = HttpUrl.parse(OCR_URL).newBuilder().addQueryParameter("access_token", token).build();
        // The image goes as a form field. The recognised lines under words_result are joined by
        // their words values.
        return join(post(ocrUrl, new FormBody.Builder().add("image", image).build()).getJSONArray("words_result"), "words");
    }

    // An error answer lacks the array, so getJSONArray throws and the caller delivers "".
    private static JSONObject post(HttpUrl url, FormBody body) throws Exception {
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = HttpUtil.getInstance().newCall(request).execute()) {
            // A non-2xx status throws before the body is read. Try-with-resources closes the
            // response on both paths.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return new JSONObject(response.body().string());
        }
    }

    private static String join(JSONArray lines, String key) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length(); i++) {
            // Separators go only between items. Three entries a, b and c give a, newline, b,
            // newline, c; an empty array gives an empty string.
            if (i > 0) sb.append('\n');
            sb.append(lines.getJSONObject(i).getString(key));
        }
        return sb.toString();
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Masking with 0xff makes a negative byte positive before formatting, so byte -1
            // prints as ff rather than a sign-extended value. The 16 digest bytes give 32
            // lowercase hex digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public interface TxtTranslateListener {
        void result(String data);
    }

    public interface TxtListener {
        void result(String txt);
    }

    public interface AudioTranslateListener {
        void result(String content);
    }
}
