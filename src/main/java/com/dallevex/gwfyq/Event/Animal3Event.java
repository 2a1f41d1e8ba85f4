package com.dallevex.gwfyq.Event;

/**
 * EventBus signal posted (sticky) after a translate screen swapped the translation direction.
 */
public class Animal3Event {
}
