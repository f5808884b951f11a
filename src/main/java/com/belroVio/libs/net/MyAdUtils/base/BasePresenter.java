/*
 * Base presenter for a view and model pair, where V is the view, M the model and E the result
 * entity. Its constructors store the context object and cast it, or a second argument, to the
 * view. They then create the model by reflection, passing it the shared OnHttpListener and this
 * presenter as its result listener. Results on the default listener go to onSuccess or onFailure,
 * which subclasses override, and addVideoHit sends a statistics request through HttpManager whose
 * outcome is ignored.
 */
package com.belroVio.libs.net.MyAdUtils.base;

import android.util.Log;

import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

public class BasePresenter<V, M, E> implements OnResultListener<E> {
    protected M mModel;
    protected V mIview;
    protected Object mRxObject;
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Field initializers run before any constructor body, so every constructor except the
     * listener-taking one keeps this default, which forwards onNext to onSuccess and onError to
     * onFailure.
     */
    protected OnHttpListener<E> mEOnHttpListener = new OnHttpListener<E>() {
        @Override
        public void onNext(E entity) {
            BasePresenter.this.onSuccess(entity);
        }

        @Override
        public void onError(Throwable e) {
            BasePresenter.this.onFailure(e);
        }
    };

    /**
     * Replaces the default listener with the caller's, so onSuccess and onFailure are not reached
     * through it, and no view or model is created.
     */
    public BasePresenter(Object mObject, OnHttpListener<E> mEOnHttpListener) {
        this.mRxObject = mObject;
        this.mEOnHttpListener = mEOnHttpListener;
    }

    public BasePresenter() {
    }

    public BasePresenter(Object mObject) {
        this.mRxObject = mObject;
        mIview = (V) mObject;
        // getGenericSuperclass yields a ParameterizedType only when the runtime class directly
        // extends BasePresenter with type arguments; otherwise this cast throws
        // ClassCastException, which the catch blocks below do not cover.
        ParameterizedType mParameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        // Index 1 is M. Its class must declare a constructor taking exactly (Object,
        // OnHttpListener, OnResultListener), and this presenter is handed over before its own
        // constructor finishes. If lookup or construction fails, the error is printed and mModel
        // stays null.
        try {
            // 通过第二个泛型参数反射创建 Model
            mModel = (M) ((Class) mParameterizedType.getActualTypeArguments()[1]).getDeclaredConstructor(Object.class, OnHttpListener.class, OnResultListener.class).newInstance(mRxObject, mEOnHttpListener, this);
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
     * Same as the single-argument constructor, except that the view is cast from the second
     * argument rather than from the context object.
     */
    public BasePresenter(Object mObject, Object mV) {
        this.mRxObject = mObject;
        mIview = (V) mV;
        ParameterizedType mParameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            // 通过第二个泛型参数反射创建 Model
            mModel = (M) ((Class) mParameterizedType.getActualTypeArguments()[1]).getDeclaredConstructor(Object.class, OnHttpListener.class, OnResultListener.class).newInstance(mRxObject, mEOnHttpListener, this);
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
     * ----------------------------------请求结果接口回调 onSuccess()-------------------------------------
     */

    @Override
    public void onSuccess(E entity) {
        try {
            // The try catches the NullPointerException from a null entity, so a null result is
            // only printed rather than thrown.
            Log.e("BasePresenter_onSuccess", entity.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频完播 点击数统计
     */
    public void addVideoHit(String UserID, String IdentificationCode, String AdID, String VersionCode) {

        // The listener ignores both success and error, so the outcome of the statistics call never
        // reaches this presenter.
        AddVideoHit mAddVideoHit = new AddVideoHit(new OnHttpListener<AddVideoHit>() {
            @Override
            public void onNext(AddVideoHit mAddVideoHit) throws Exception {

            }

            @Override
            public void onError(Throwable e) {
            }
        }, mRxObject);
        mAddVideoHit.setUserID(UserID);
        mAddVideoHit.setIdentificationCode(IdentificationCode);
        mAddVideoHit.setAdID(AdID);
        mAddVideoHit.setVersionCode(VersionCode);
        HttpManager.getInstance().postAction(mAddVideoHit);
    }


    @Override
    public void onFailure(Throwable e) {

    }
}
