package com.dallevex.gwfyq.Event;

/**
 * EventBus signal (sticky) that a collection changed, so the lists showing collect state reload.
 */
public class CollectEvent {
}
