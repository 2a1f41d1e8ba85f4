// Stand-in for the speech recognition SDK (com.baidu.speech): a device stand-in. The "microphone"
// is the system property gwfyq.microphone (the text it hears; unset or empty = silence). On
// "asr.start" it reports on the main thread "asr.ready", then, when it hears text, "asr.begin",
// one "asr.partial" with that text as best_result, "asr.end" and "asr.finish". Silence leaves it
// listening. "asr.stop" and "asr.cancel" drop what is not yet reported.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MicrophoneEventManager implements EventManager {

    static final String MICROPHONE_PROPERTY = "gwfyq.microphone";

    private final String name;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    /** Reports of the current session; a new session or a stop makes older ones stale. */
    private volatile int session;

    MicrophoneEventManager(String name) {
        this.name = name;
    }

    @Override
    public void registerListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void send(String command, String params, byte[] data, int offset, int length) {
        if (!"asr".equals(name) || command == null) {
            return;
        }
        switch (command) {
            case "asr.start":
                start();
                break;
            case "asr.stop":
            case "asr.cancel":
                session++;
                break;
            default:
                break;
        }
    }

    private void start() {
        final int current = ++session;
        String heard = System.getProperty(MICROPHONE_PROPERTY, "");
        report(current, "asr.ready", "{}");
        if (heard == null || heard.isEmpty()) {
            return;
        }
        report(current, "asr.begin", "{}");
        report(current, "asr.partial", result(heard, "partial_result"));
        report(current, "asr.end", "{}");
        report(current, "asr.finish", "{\"error\":0,\"sub_error\":0,\"desc\":\"Speech Recognize success.\"}");
    }

    private void report(final int reportSession, final String event, final String params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (reportSession != session) {
                    return;
                }
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.onEvent(event, params, null, 0, 0);
                }
            }
        });
    }

    private static String result(String text, String type) {
        try {
            JSONObject json = new JSONObject();
            json.put("results_recognition", new JSONArray().put(text));
            json.put("best_result", text);
            json.put("result_type", type);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
