/*
 * Base RxJava observer that hands each emitted item to onSuccess and sorts errors into two
 * abstract callbacks. An HttpException goes to onFailed with its status code as a string and the
 * message field of its JSON error body. Any other throwable goes to onError with its localized
 * message as both text arguments. onError calls onComplete before this routing, so an overriding
 * onComplete runs on both the success and the error path.
 */
package com.elrovan.app.net;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(T o) {
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
        onFail(e);
    }

    @Override
    public void onComplete() {

    }

    private void onFail(Throwable e) {

        Logger.d("onFail--" + e);

        Logger.d("xxxxx22222-----" + e);
        e.printStackTrace();

        if (e instanceof HttpException) {
            int code = 0;
            String message = null;

            try {
                code = ((HttpException) e).code();
                message = ((HttpException) e).response().errorBody().string();
                JSONObject object = new JSONObject(message);
                message = object.getString("message");
            } catch (Exception e1) {
                // keep the raw error body if it could not be parsed
            } finally {
                // A missing body leaves message null, and a body that is not JSON or has no
                // message field keeps the raw text. The empty-string fallback keeps null out of
                // onFailed; for example, a 404 with body {"message":"x"} yields code "404" and msg
                // "x".
                if (message == null) {
                    message = "";
                }
            }
            onFailed(e, "" + code, message);
        } else {
            String error = e.getLocalizedMessage();
            onError(e, error, error);
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailed(Throwable e, String code, String msg);

    public abstract void onError(Throwable e, String errMsg, String msg);
}
