package com.dallevex.gwfyq.Event;

/**
 * EventBus signal (sticky) posted when the user retakes the photo on the photo translation screen.
 */
public class RetakeEvent {
}
