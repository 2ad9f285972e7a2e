/*
 * Reusable RxJava transformers for network calls. applySchedulers subscribes on the IO scheduler
 * and delivers results on the Android main looper. handleResult unwraps the BaseBean envelope: for
 * code 100 it emits the data, and for any other code it records "code--message" in CommSingleton
 * and emits an error instead.
 */
package com.elrovan.app.net;

import android.os.Looper;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.elrovan.app.bean.BaseBean;
import com.elrovan.app.utils.CommSingleton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtils {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper()));
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseBean<T>, T> handleResult() {

        return observable -> observable.flatMap(result -> {
            Logger.d("handleResult: " + new Gson().toJson(result));
            if (result.getCode() == 100) {
                // RxJava carries no null, so a success without data (usual for Object-typed
                // calls) emits a plain Object in its place.
                return RxUtils.createObservable(result.getData() != null ? result.getData() : (T) new Object());
            } else {
                Logger.d("handleResult===" + result.getCode()+"--"+result.getMessage());
                CommSingleton.getInstance().setMsg(result.getCode()+"--"+result.getMessage());
                // The error text joins the code and the message with an arrow; for example, code 5
                // and message "x" give "5----->x". Because this is not an HttpException,
                // BaseSubscriber routes it to onError.
                return Observable.error(new RuntimeException(result.getCode() + "----->" + result.getMessage()));
            }
        });
    }

    private static <T> Observable<T> createObservable(T t) {
        // Emits the single item and then completes. An exception thrown while the item is
        // delivered is passed to the observer's onError rather than escaping.
        return Observable.unsafeCreate(observer -> {
            try {
                observer.onNext(t);
                observer.onComplete();
            } catch (Exception e) {
                observer.onError(e);
            }
        });
    }



}
