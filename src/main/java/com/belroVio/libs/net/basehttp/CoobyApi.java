/*
 * Base of requests to the own backend: the base URL comes from Hosts.backend, and apply unwraps
 * the BaseResultBean answer.
 */
package com.belroVio.libs.net.basehttp;

import com.belroVio.libs.net.Hosts;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 自家后台的请求:地址取Hosts.backend,响应是BaseResultBean,交出其中的data
 */
public abstract class CoobyApi extends BaseApi {
    /**
     * 后台成功时的code
     */
    public static final int SUCCESS = 200;

    public CoobyApi(OnHttpListener listener, Object rxObject) {
        super(listener, rxObject);
    }

    @Override
    public String getBaseUrl() {
        return Hosts.backend;
    }

    @Override
    public Object apply(Object o) throws Exception {
        BaseResultBean resultBean = (BaseResultBean) o;
        // Any code other than 200 throws; for example, 401 with msg "x" throws Exception("x"),
        // which ends the RxJava stream as an error.
        if (resultBean.getCode() != SUCCESS) {
            throw new Exception(resultBean.getMsg());
        }
        return resultBean.getData();
    }
}
