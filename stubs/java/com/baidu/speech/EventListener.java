// Stand-in for the speech recognition SDK (com.baidu.speech): the receiver of recogniser events.
package com.baidu.speech;

public interface EventListener {

    /** name: the event (e.g. "asr.ready", "asr.partial"); params: its JSON, or null. */
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
