/*
 * Holds one version's configuration as strings: feature switches, per-placement ad switches and a
 * nested AdKindListBean. Each switch is text, so checks compare it against a literal "1" or "2" as
 * the class comment gives. A field absent from the response stays null, which an equals call on
 * the literal treats as off.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 版本配置:各广告位与功能开关(ad_switch、game_switch 为"2"时开启,其余为"1"时开启)
 */
public class VersionDataBean {
    private String game_switch;
    /**
     * ad_switch and game_switch count as on at "2", so reusing a "1" check from the other fields
     * reads them wrongly; for example, "2" is on here but not in ad_cp_on.
     */
    private String ad_switch;
    private String ad_left_on;
    /**
     * Filled only when the response key is spelled exactly ad_center_no.
     */
    private String ad_center_no;
    private String ad_table_on;
    private String ad_cp_on;
    private String ad_hp_on;
    private String ad_tc_on;
    private String ad_zgn_on;
    private String ad_jcms_on;
    private String left_shang;
    private String ad_gn2_on;
    private String ad_gn3_on;
    private String vip_upgrade;
    /**
     * Null when the response omits it, so check it before reading gdt, csj or qs.
     */
    private AdKindListBean ad_kind_list;

    public String getGame_switch() {
        return game_switch;
    }

    public void setGame_switch(String game_switch) {
        this.game_switch = game_switch;
    }

    public String getAd_switch() {
        return ad_switch;
    }

    public void setAd_switch(String ad_switch) {
        this.ad_switch = ad_switch;
    }

    public String getAd_left_on() {
        return ad_left_on;
    }

    public void setAd_left_on(String ad_left_on) {
        this.ad_left_on = ad_left_on;
    }

    public String getAd_center_no() {
        return ad_center_no;
    }

    public void setAd_center_no(String ad_center_no) {
        this.ad_center_no = ad_center_no;
    }

    public String getAd_table_on() {
        return ad_table_on;
    }

    public void setAd_table_on(String ad_table_on) {
        this.ad_table_on = ad_table_on;
    }

    public String getAd_cp_on() {
        return ad_cp_on;
    }

    public void setAd_cp_on(String ad_cp_on) {
        this.ad_cp_on = ad_cp_on;
    }

    public String getAd_hp_on() {
        return ad_hp_on;
    }

    public void setAd_hp_on(String ad_hp_on) {
        this.ad_hp_on = ad_hp_on;
    }

    public String getAd_tc_on() {
        return ad_tc_on;
    }

    public void setAd_tc_on(String ad_tc_on) {
        this.ad_tc_on = ad_tc_on;
    }

    public String getAd_zgn_on() {
        return ad_zgn_on;
    }

    public void setAd_zgn_on(String ad_zgn_on) {
        this.ad_zgn_on = ad_zgn_on;
    }

    public String getAd_jcms_on() {
        return ad_jcms_on;
    }

    public void setAd_jcms_on(String ad_jcms_on) {
        this.ad_jcms_on = ad_jcms_on;
    }

    public String getLeft_shang() {
        return left_shang;
    }

    public void setLeft_shang(String left_shang) {
        this.left_shang = left_shang;
    }

    public String getAd_gn2_on() {
        return ad_gn2_on;
    }

    public void setAd_gn2_on(String ad_gn2_on) {
        this.ad_gn2_on = ad_gn2_on;
    }

    public String getAd_gn3_on() {
        return ad_gn3_on;
    }

    public void setAd_gn3_on(String ad_gn3_on) {
        this.ad_gn3_on = ad_gn3_on;
    }

    public String getVip_upgrade() {
        return vip_upgrade;
    }

    public void setVip_upgrade(String vip_upgrade) {
        this.vip_upgrade = vip_upgrade;
    }

    public AdKindListBean getAd_kind_list() {
        return ad_kind_list;
    }

    public void setAd_kind_list(AdKindListBean ad_kind_list) {
        this.ad_kind_list = ad_kind_list;
    }

    public static class AdKindListBean {
        /**
         * The three values are kept as received, and nothing in this class interprets them.
         */
        private String gdt;
        private String csj;
        private String qs;

        public String getGdt() {
            return gdt;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
        }

        public String getQs() {
            return qs;
        }

        public void setQs(String qs) {
            this.qs = qs;
        }
    }
}
