// Stand-in for the RxGalleryFinal library (cn.finalteam.rxgalleryfinal): the receiver of a gallery
// result. Each onNext is handed to onEvent on the main thread.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

public abstract class RxBusResultDisposable<T> extends DisposableObserver<T> {

    private static final String TAG = "RxGalleryFinal";

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "result handler failed", e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onEvent(T t) throws Exception;
}
