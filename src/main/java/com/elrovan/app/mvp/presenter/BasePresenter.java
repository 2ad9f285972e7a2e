/*
 * Base class for every presenter. attachView keeps the view through a weak reference and builds
 * the model, and request methods later read both. attachView must run before any request, because
 * iModel stays null until then.
 */
package com.elrovan.app.mvp.presenter;

import com.elrovan.app.mvp.model.Imode.IBaseModel;
import com.elrovan.app.mvp.view.IBaseView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;

public abstract class BasePresenter<V extends IBaseView, M extends IBaseModel> {
    /**
     * Weak, so the presenter does not keep the view alive; get() yields null once the view is
     * collected.
     */
    protected WeakReference<V> baseView;
    protected M iModel;
    /** The view's interfaces, for the stand-in that takes late answers once it is gone. */
    private Class<?>[] viewTypes;

    public void attachView(V view) {
        this.baseView = new WeakReference<>(view);
        viewTypes = view.getClass().getInterfaces();
        // A new model is created on every attach and replaces any earlier one.
        iModel = createModel();
    }

    /**
     * The attached view; once it is detached or collected, an answer still arriving goes to a
     * stand-in that ignores every call.
     */
    @SuppressWarnings("unchecked")
    protected V getView() {
        V view = baseView == null ? null : baseView.get();
        return view != null ? view : (V) Proxy.newProxyInstance(getClass().getClassLoader(), viewTypes, (proxy, method, args) -> null);
    }

    /**
     * 解绑
     */
    public void detachView() {
        if (baseView != null) {
            //解除绑定，清理WeakReference
            baseView.clear();
            baseView = null;
        }
    }

    /**
     * 根据类型创建相应的model
     */
    protected abstract M createModel();
}
