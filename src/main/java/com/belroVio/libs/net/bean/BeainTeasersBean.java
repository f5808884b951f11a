/*
 * Holds a riddle answer from the web API: a result code and error text at the top, and a body with
 * its own ret_code and two lists of question and answer pairs. Only one list is filled for each
 * request type, so readers should check the list that matches their call and allow for the other
 * being null.
 */
package com.belroVio.libs.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * showapi riddle answer: 1618-2 fills the paged contentlist, 1618-3 the random list.
 */
public class BeainTeasersBean {

    /**
     * Top-level code of the API call itself, separate from the body's ret_code.
     */
    private int showapi_res_code;
    private String showapi_res_error;
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        /**
         * Body-level code, read separately from showapi_res_code above.
         */
        private int ret_code;
        private List<ContentlistBean> contentlist;
        private List<ContentlistBean> list;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public List<ContentlistBean> getContentlist() {
            return contentlist;
        }

        public void setContentlist(List<ContentlistBean> contentlist) {
            this.contentlist = contentlist;
        }

        public List<ContentlistBean> getList() {
            return list;
        }

        public void setList(List<ContentlistBean> list) {
            this.list = list;
        }

        /**
         * Both lists use this element type, and because it is Serializable, single entries can be
         * put into an Intent or Bundle as extras.
         */
        public static class ContentlistBean implements Serializable {

            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
