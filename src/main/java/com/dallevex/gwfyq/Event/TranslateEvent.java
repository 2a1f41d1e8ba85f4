package com.dallevex.gwfyq.Event;

/**
 * EventBus signal (sticky) from TranslateActivity; SearchActivity reloads its history on it.
 */
public class TranslateEvent {
}
