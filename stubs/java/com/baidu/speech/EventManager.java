// Stand-in for the speech recognition SDK (com.baidu.speech): a recogniser driven by named
// commands ("asr.start", "asr.stop", "asr.cancel") that reports to its listeners.
package com.baidu.speech;

public interface EventManager {

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
