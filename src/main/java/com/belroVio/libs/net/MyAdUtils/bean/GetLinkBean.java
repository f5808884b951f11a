/*
 * Describes one agreement link entry through the nested DataBean. The outer class has no fields of
 * its own.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 协议链接。assets/agreement.json 的每一项是一个 DataBean：type 1 为用户协议，2 为隐私政策。
 */
public class GetLinkBean {

    public static class DataBean {
        private String app_application_id;
        /**
         * type is an int, unlike the string codes in AdRandomInfoBean, so it compares directly as
         * 1 or 2. A missing value reads as 0, which matches neither.
         */
        private int type;
        private String link_url;
        private String title;

        public String getApp_application_id() {
            return app_application_id;
        }

        public void setApp_application_id(String app_application_id) {
            this.app_application_id = app_application_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
