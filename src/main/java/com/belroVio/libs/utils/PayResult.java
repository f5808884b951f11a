/*
 * Parses the payment SDK's raw result string into its resultStatus and result values; memo and any
 * other key are ignored.
 */
package com.belroVio.libs.utils;

/**
 * 支付宝支付结果: 解析 PayTask.pay 返回的 "resultStatus={9000};memo={...};result={...}"。
 * 空结果时 resultStatus 为 null, 按支付失败处理。
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null || rawResult.length() == 0) {
            return;
        }
        // 只在 "键={" 之前的分号处切分, 结果内容里的分号不受影响
        for (String resultParam : rawResult.split(";(?=\\w+=\\{)")) {
            // Example: resultStatus={9000};memo={a;b};result={x} splits into three parts, since
            // the semicolon inside memo is not followed by key={. Only the first and last parts
            // are kept.
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result={")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    /**
     * Returns the text between key={ and the last closing brace. For resultStatus={9000} the
     * prefix is 14 characters and the brace is at index 18, giving 9000. With no brace,
     * lastIndexOf gives -1 and the result is empty.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        return end < prefix.length() ? "" : content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
