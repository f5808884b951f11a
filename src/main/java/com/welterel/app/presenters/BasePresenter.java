/*
 * Generic base for presenters that pairs a view V with a model M and receives model results of
 * type E. The reflective constructors create M and hand it the shared mRxObject, the
 * mEOnHttpListener adapter and this presenter. Results therefore reach onSuccess and onFailure
 * whether the model reports through the HTTP listener or the result listener, and subclasses
 * override those two methods to push results to mIview.
 */
package com.welterel.app.presenters;

import com.belroVio.libs.net.listeners.OnHttpListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BasePresenter <V,M,E> implements OnResultListener<E> {

    private static final int MSG_SET_ALIAS = 1001;
    protected Object mRxObject;
    protected V mIview;
    protected M mModel;

    public BasePresenter() {
    }


    public BasePresenter(Object mRxObject, OnHttpListener onHttpListener) {
        this.mRxObject = mRxObject;
    }

    /**
     * Needs a subclass that directly extends BasePresenter with concrete type arguments, since
     * index 1 of the superclass's type arguments is taken as M's class. M must declare an (Object,
     * OnHttpListener, OnResultListener) constructor. Any reflective failure is only printed, which
     * leaves mModel null. mEOnHttpListener is already set here because field initializers run
     * before this body.
     */
    public BasePresenter(Object mRxObject) {
        this.mRxObject = mRxObject;
        this.mIview = (V) mRxObject;
        Type type = this.getClass().getGenericSuperclass();
        Type item = ((ParameterizedType) type).getActualTypeArguments()[1];
        try {
            mModel = ((Class<M>) item).getDeclaredConstructor(Object.class, OnHttpListener.class, OnResultListener.class).newInstance(this.mRxObject, mEOnHttpListener, this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the constructor above, but the view may be an object other than mRxObject.
     */
    public BasePresenter(Object mRxObject, Object mIView) {
        this.mRxObject = mRxObject;
        this.mIview = (V) mIView;
        Type type = this.getClass().getGenericSuperclass();
        Type item = ((ParameterizedType) type).getActualTypeArguments()[1];
        try {
            mModel = ((Class<M>) item).getDeclaredConstructor(Object.class, OnHttpListener.class, OnResultListener.class).newInstance(this.mRxObject, mEOnHttpListener, this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSuccess(E data) {

    }

    @Override
    public void onFailure(Throwable e) {

    }

    protected OnHttpListener<E> mEOnHttpListener = new OnHttpListener<E>() {

        @Override
        public void onNext(E o) {
            BasePresenter.this.onSuccess(o);
        }

        @Override
        public void onError(Throwable e) {
            BasePresenter.this.onFailure(e);
        }
    };
}
