package com.dallevex.gwfyq.Event;

/**
 * EventBus signal (sticky) that the translation direction changed; HomeFragment redraws its labels.
 */
public class AnimalEvent {
}
