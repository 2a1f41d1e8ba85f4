// Stand-in for the speech recognition SDK (com.baidu.speech): creates the recogniser.
package com.baidu.speech;

import android.content.Context;

public final class EventManagerFactory {

    private EventManagerFactory() {
    }

    /** name is the kind of manager; the stand-in makes a recogniser ("asr") whatever it is. */
    public static EventManager create(Context context, String name) {
        return new MicrophoneEventManager();
    }
}
