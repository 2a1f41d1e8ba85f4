package com.ralvidex.basemodule.request;

import com.ralvidex.basemodule.mode.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one backend request. Reports exactly once: onSuccess(data) for code 200, otherwise
 * onFailure(code, Throwable(msg)); onFailure(-1, error) when the request or parsing fails. Then
 * onComplete(success) in both cases.
 */
public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    /**
     * Code 200 in the envelope means success.
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * Code given to onFailure for transport and parse errors.
     */
    public static final int CODE_ERROR = -1;

    private boolean reported;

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
        if (reported) {
            return;
        }
        reported = true;
        if (result != null && result.getCode() == CODE_SUCCESS) {
            onSuccess(result.getData());
            onComplete(true);
        } else {
            int code = result == null ? CODE_ERROR : result.getCode();
            String msg = result == null ? "empty response" : result.getMsg();
            onFailure(code, new Throwable(msg));
            onComplete(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (reported) {
            return;
        }
        reported = true;
        onFailure(CODE_ERROR, e);
        onComplete(false);
    }

    @Override
    public void onComplete() {
        // A stream that ended without a result still reports once.
        if (!reported) {
            onError(new Throwable("empty response"));
        }
    }
}
