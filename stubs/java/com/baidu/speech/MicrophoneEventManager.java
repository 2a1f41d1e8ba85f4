// Stand-in for the speech recognition SDK (com.baidu.speech): a device stand-in. The "microphone"
// is the system property gwfyq.microphone (the text it hears; unset or empty = silence). On
// "asr.start" it reports on the main thread "asr.ready", then, when it hears text, one
// "asr.partial" with that text as best_result. Silence leaves it listening.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MicrophoneEventManager implements EventManager {

    public static final String MICROPHONE_PROPERTY = "gwfyq.microphone";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();

    @Override
    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void send(String command, String params, byte[] data, int offset, int length) {
        // Only asr.start does anything here: asr.stop, asr.cancel and every other command are
        // ignored, and params is never read, while the real SDK stops or cancels listening on
        // those commands.
        if ("asr.start".equals(command)) {
            String heard = System.getProperty(MICROPHONE_PROPERTY, "");
            report("asr.ready", "{}");
            if (!heard.isEmpty()) {
                report("asr.partial", "{\"best_result\":" + JSONObject.quote(heard) + "}");
            }
        }
    }

    private void report(final String event, final String params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onEvent(event, params, null, 0, 0);
                }
            }
        });
    }
}
