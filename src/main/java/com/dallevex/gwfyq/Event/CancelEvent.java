/*
 * Immutable one-flag message: the flag is fixed when it is built, so every subscriber reading the
 * sticky event sees the same delete decision.
 */
package com.dallevex.gwfyq.Event;

/**
 * EventBus signal (sticky) that selection mode ended. isDeleteConfirmed() is true when the user
 * confirmed deleting the selected rows, false when the dialog was dismissed without deleting.
 */
public class CancelEvent {
    private final boolean deleteConfirmed;

    public CancelEvent(boolean deleteConfirmed) {
        this.deleteConfirmed = deleteConfirmed;
    }

    public boolean isDeleteConfirmed() {
        return deleteConfirmed;
    }
}
