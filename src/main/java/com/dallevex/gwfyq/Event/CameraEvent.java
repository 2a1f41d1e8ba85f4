package com.dallevex.gwfyq.Event;

/**
 * EventBus signal (sticky) asking MainActivity to open the camera for a photo translation.
 */
public class CameraEvent {
}
