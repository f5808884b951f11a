/*
 * Holds a text translation answer: a ret code, a message and a DataBean with the source and target
 * text, each a plain property set through its setter.
 */
package com.belroVio.libs.net.MyAdUtils.tencent.text;

/**
 * Answer of nlp_texttranslate: ret 0 on success, msg, and data with the translated text.
 */
public class NlpTexttranslateBean {
    /**
     * ret is an int, so an answer without ret reads as 0, which is the same value as success.
     */
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested type is separate from the image answer's DataBean, although the fields match.
     */
    public static class DataBean {
        private String source_text;
        private String target_text;

        public String getSource_text() {
            return source_text;
        }

        public void setSource_text(String source_text) {
            this.source_text = source_text;
        }

        public String getTarget_text() {
            return target_text;
        }

        public void setTarget_text(String target_text) {
            this.target_text = target_text;
        }
    }
}
