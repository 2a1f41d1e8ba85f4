/*
 * Turns the RxJava 2 Observer callbacks into a success/failure pair for HttpResult envelopes.
 * onNext and onError each end with onComplete(boolean); the no-argument onComplete and onSubscribe
 * are left empty.
 */
package com.ralvidex.basemodule.request;

import com.ralvidex.basemodule.mode.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one backend request: onSuccess(data) for code 200, otherwise
 * onFailure(code, Throwable(msg)); onFailure(-1, error) when the request or parsing fails. Then
 * onComplete(success) in both cases.
 */
public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, Throwable e);

    /**
     * Runs after onSuccess or onFailure. Does nothing unless overridden.
     */
    public void onComplete(boolean success) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        // Only the envelope code decides; data may still be null on success and is passed through
        // as it is.
        if (result.getCode() == 200) {
            onSuccess(result.getData());
            onComplete(true);
        } else {
            // The server msg becomes the Throwable message, so getMessage() gives the text to
            // show; a non-200 reply never reaches onError.
            onFailure(result.getCode(), new Throwable(result.getMsg()));
            onComplete(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // -1 marks transport or parsing errors, apart from any server code.
        onFailure(-1, e);
        onComplete(false);
    }

    @Override
    public void onComplete() {
    }
}
