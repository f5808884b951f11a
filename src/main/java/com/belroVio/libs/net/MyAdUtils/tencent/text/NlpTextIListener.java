/*
 * Callback that receives an error code and message, or the answer with its source, target and
 * input.
 */
package com.belroVio.libs.net.MyAdUtils.tencent.text;

public interface NlpTextIListener {
    void onError(String code, String msg);

    void onResult(NlpTexttranslateBean bean, String source, String target, String input);
}
