/*
 * Runnable that posts a JSON body to a URL through a.a and reports the result to the
 * UMRemoteConfig singleton's handlerMessage. The JSON is turned into a string when the task is
 * built, so run sends that snapshot.
 */
package com.umeng.cconfig.c;

import android.text.TextUtils;

import com.belroVio.libs.net.Hosts;
import com.umeng.cconfig.UMRemoteConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestTask implements Runnable {
    private String data;
    private String url;

    public RequestTask(String url, JSONArray jSONArray) {
        this.url = url;
        this.data = jSONArray.toString();
    }

    public RequestTask(String url, JSONObject jSONObject) {
        this.url = url;
        this.data = jSONObject.toString();
    }

    @Override
    public final void run() {
        try {
            String response = a.a(this.url, this.data);
            // The code is 1 for a fetch URL and 2 for an ablog URL, both of which pass the
            // response on. Any other URL gets -1 and a null result.
            int code = 2;
            String result;
            if (this.url.contains(Hosts.umengConfig + "v1/fetch")) {
                code = 1;
                result = response;
            } else if (!this.url.contains(Hosts.umengLog + "ablog")) {
                code = -1;
                result = null;
            } else {
                result = response;
            }
            // An empty response hands the request body back so it can be retried
            if (TextUtils.isEmpty(response)) {
                UMRemoteConfig.getInstance().handlerMessage(code, result, this.data);
            } else {
                UMRemoteConfig.getInstance().handlerMessage(code, result, null);
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            throw th;
        }
    }
}
