package com.dallevex.gwfyq.Event;

/**
 * EventBus signal (sticky) that the collection screen entered selection mode.
 */
public class SelectEvent {
}
