/*
 * Data holder for the text translation answer: the envelope wraps a body whose Response object
 * carries the source and target languages and the translated text. Every level may be null when
 * the answer leaves it out.
 */
package com.belroVio.libs.bean;

/**
 * showapi text translation (2546-1): the envelope, and the translated text.
 */
public class LanguageTextBean {
    private String showapi_res_error;
    private int showapi_res_code;
    private ShowapiResBodyBean showapi_res_body;

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        /**
         * A String here, unlike the int ret_code in the dream, fortune and history bodies, so
         * compare it as text; when absent it is null, not 0.
         */
        private String ret_code;
        /**
         * Reached through getResponse; null when the body has no Response object, so check it
         * before reading TargetText.
         */
        private ResponseBean Response;

        public String getRet_code() {
            return ret_code;
        }

        public void setRet_code(String ret_code) {
            this.ret_code = ret_code;
        }

        public ResponseBean getResponse() {
            return Response;
        }

        public void setResponse(ResponseBean Response) {
            this.Response = Response;
        }
    }

    public static class ResponseBean {
        /**
         * Language codes of the input and output, as reported back by the service.
         */
        private String Source;
        private String Target;
        private String TargetText;

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getTarget() {
            return Target;
        }

        public void setTarget(String Target) {
            this.Target = Target;
        }

        public String getTargetText() {
            return TargetText;
        }

        public void setTargetText(String TargetText) {
            this.TargetText = TargetText;
        }
    }
}
