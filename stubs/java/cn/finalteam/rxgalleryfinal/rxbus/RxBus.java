// Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal): carries the result of the
// gallery activity to the receiver registered by RxGalleryFinalApi. One receiver at a time; it
// gets one result and is then let go.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RxBusResultDisposable<ImageRadioResultEvent> receiver;

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** Registers the receiver of the next pick. */
    public synchronized void register(RxBusResultDisposable<ImageRadioResultEvent> next) {
        receiver = next;
    }

    /** Hands the event to the waiting receiver on the main thread. */
    public void post(final ImageRadioResultEvent event) {
        final RxBusResultDisposable<ImageRadioResultEvent> target;
        synchronized (this) {
            target = receiver;
            receiver = null;
        }
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!target.isDisposed()) {
                    target.onNext(event);
                }
            }
        });
    }

    /** The pick was cancelled: the waiting receiver is disposed. */
    public synchronized void cancel() {
        if (receiver != null && !receiver.isDisposed()) {
            receiver.dispose();
        }
        receiver = null;
    }
}
