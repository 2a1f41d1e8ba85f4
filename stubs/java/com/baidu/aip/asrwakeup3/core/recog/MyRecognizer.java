// Stand-in for the recognition helper module of the speech SDK demo
// (com.baidu.aip.asrwakeup3.core.recog): a device stand-in. The "microphone" is the system
// property gwfyq.microphone (the text it hears; unset or empty = silence). start() reports on the
// main thread onAsrReady, then, when it hears text, onAsrBegin, onAsrPartialResult and onAsrEnd
// with that text. Silence leaves it listening until cancel().
// cancel() and release() drop what is not yet reported.
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;
import com.baidu.speech.MicrophoneEventManager;

import java.util.Map;

public class MyRecognizer {

    private final IRecogListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Reports of the current session; a new session or a cancel makes older ones stale. */
    private volatile int session;
    private volatile boolean released;

    public MyRecognizer(Context context, IRecogListener listener) {
        this.listener = listener;
    }

    /** params: the engine settings (app id, keys, options); the stand-in needs none of them. */
    public void start(Map<String, Object> params) {
        if (released) {
            return;
        }
        final int current = ++session;
        String heard = System.getProperty(MicrophoneEventManager.MICROPHONE_PROPERTY, "");
        report(current, new Report() {
            @Override
            public void run(IRecogListener l) {
                l.onAsrReady();
            }
        });
        if (heard.isEmpty()) {
            return;
        }
        final String[] results = {heard};
        final RecogResult result = new RecogResult(results);
        report(current, new Report() {
            @Override
            public void run(IRecogListener l) {
                l.onAsrBegin();
            }
        });
        report(current, new Report() {
            @Override
            public void run(IRecogListener l) {
                l.onAsrPartialResult(results, result);
            }
        });
        report(current, new Report() {
            @Override
            public void run(IRecogListener l) {
                l.onAsrEnd();
            }
        });
    }

    public void cancel() {
        session++;
    }

    public void release() {
        session++;
        released = true;
    }

    private interface Report {
        void run(IRecogListener l);
    }

    private void report(final int reportSession, final Report report) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (reportSession == session && !released) {
                    report.run(listener);
                }
            }
        });
    }
}
