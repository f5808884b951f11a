/*
 * Base of each request description. It keeps the listener and rx object from construction plus a
 * subscriber slot, and subclasses supply the Retrofit call through getFlowable. As an RxJava
 * Function it can be passed to map: apply here hands the response on unchanged, and subclasses
 * override it to unwrap or reject the response.
 */
package com.belroVio.libs.net.basehttp;

import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.belroVio.libs.net.subscribes.HttpSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * 请求Api的基类:一个对象描述一次请求。map(this)时原样交出响应
 */
public abstract class BaseApi implements Function<Object, Object> {
    private OnHttpListener listener;
    private Object rxObject;
    private HttpSubscriber httpSubscriber;

    public BaseApi(OnHttpListener listener, Object rxObject) {
        this.listener = listener;
        this.rxObject = rxObject;
    }

    public abstract Flowable getFlowable(Retrofit retrofit);

    /**
     * 请求地址,以"/"结尾
     */
    public String getBaseUrl() {
        return RxApp.getInstance().getBaseUrl();
    }

    public boolean isCache() {
        return false;
    }

    /**
     * Defaults to the simple class name, for example MemberLogoffApi for that class.
     */
    public String getMethod() {
        return getClass().getSimpleName();
    }

    public HttpSubscriber getHttpSubscriber() {
        return httpSubscriber;
    }

    public void setHttpSubscriber(HttpSubscriber httpSubscriber) {
        this.httpSubscriber = httpSubscriber;
    }

    public Object getRxObject() {
        return rxObject;
    }

    public OnHttpListener getListener() {
        return listener;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return o;
    }

    /**
     * 子类声明的字段(不含BaseApi自己的)转成表单参数(字段名为键),空值不提交
     */
    protected Map<String, Object> object2Map(Object object) {
        Map<String, Object> map = new HashMap<>();
        // Walks from the runtime class up through its superclasses and stops at BaseApi or Object,
        // so BaseApi's listener, rx object and subscriber fields never become parameters.
        for (Class<?> c = object.getClass(); c != BaseApi.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and synthetic fields are skipped so that constants do not become
                // parameters.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    // For example, fields ad_id = "5" and user_code = null give the map {ad_id=5}.
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
