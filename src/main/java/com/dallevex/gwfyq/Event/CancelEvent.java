package com.dallevex.gwfyq.Event;

/**
 * EventBus signal (sticky) that selection mode ended. isCancel() is true when the user confirmed
 * deleting the selected rows, false when the dialog was dismissed without deleting.
 */
public class CancelEvent {
    private final boolean isCancel;

    public CancelEvent(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public boolean isCancel() {
        return isCancel;
    }
}
