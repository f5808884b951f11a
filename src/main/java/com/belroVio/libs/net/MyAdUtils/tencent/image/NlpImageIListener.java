/*
 * Callback that receives either an error code and message or a translation answer.
 */
package com.belroVio.libs.net.MyAdUtils.tencent.image;

public interface NlpImageIListener {
    void onError(String code, String msg);

    void onResult(NIpImageTranslateBean bean);
}
