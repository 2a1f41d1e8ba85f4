/*
 * Message object for EventBus posts, constructed from an event code such as CODE_LOGIN and a text.
 */
package com.dallevex.gwfyq.Utils;

/**
 * A general EventBus message: a code saying what happened and a text for it.
 */
public class BusMessage {
    /** Posted after a successful login. */
    public static final int CODE_LOGIN = 1001;

    public BusMessage(int code, String msg) {
    }
}
