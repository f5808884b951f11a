/*
 * Data holder for the dream lookup answer. The envelope holds status, error text and a body; the
 * body holds its own status, a remark and a list of DreamBean matches, each a title with its text.
 * Values arrive only through the setters, so any missing field stays null or 0.
 */
package com.belroVio.libs.bean;

import java.util.List;

/**
 * showapi dream lookup (1601-2): the envelope, and the meanings found for the keyword.
 */
public class CrazyDreamBean {
    private String showapi_res_error;
    /**
     * An int, so 0 is also what an absent key yields.
     */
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
        private int ret_code;
        private String remark;
        /**
         * Null when the answer has no list, and it may also be empty, so check both before
         * iterating.
         */
        private List<DreamBean> list;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<DreamBean> getList() {
            return list;
        }

        public void setList(List<DreamBean> list) {
            this.list = list;
        }
    }

    public static class DreamBean {
        /**
         * Both fields are plain text and stay null when the match leaves them out.
         */
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
