/*
 * Holds one almanac day as a flat set of string properties with a get/set pair for each, and
 * nothing else: no parsing, checking or conversion happens here. The same class plays two roles.
 * The outer instance carries the response envelope (error text, id, numeric code, fee count), and
 * its showapi_res_body field holds a second AlmanacBean whose day fields are filled in. A reader
 * therefore goes from the outer object to getShowapi_res_body() and then to a day getter. The
 * ret_code and msg fields sit alongside the envelope fields, so a response shaped either way can
 * land in this one type.
 */
package com.belroVio.libs.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape.
 * Adding, removing or retyping a field changes it, and bytes written with the old shape then fail
 * to read back. Every field is a String, an int or AlmanacBean itself, so a nested body is
 * serialized together with its parent.
 */
public class AlmanacBean implements Serializable {

    /**********json转对象***********/
    private String yuezhi;

    /**
     * Each day field from here through qixiang is a String that stays null until its setter runs.
     * Values are stored exactly as given, so an empty string and a missing value remain different
     * states for callers.
     */
    private String yueqisha;

    private String fantaisui;

    private String esbx;

    private String caishen;

    private String yuesansha;

    private String niansansha;

    private String jiuxing;

    private String nianqisha;

    private String wuhou;

    private String rilu;

    private String rikongwang;

    private String zhongdong;

    private String niankongwang;

    private String suipowei;

    private String risansha;

    private String niantaisui;

    private String zhishen12;

    private String zhiri12;

    private String tjjs;

    private String yueling;

    private String ut;

    private String riqisha;

    private String xishen;

    private String yinguishen;

    private String fushen;

    private String yuexiang;

    private String yuekongwang;

    private String yangguishen;

    private String liuyao;

    private String yjgx;

    private String taisuiwei;

    private String qixiang;

    /**
     * Envelope fields, read from the outer instance. They also exist on the nested body because
     * both levels share this class, and there they stay null or 0 unless something sets them.
     */
    private String showapi_res_error;
    private String showapi_res_id;
    /**
     * Both int fields default to 0, so a response that never sets them reads the same as one that
     * sets 0, and the code cannot tell the two apart.
     */
    private int showapi_res_code;
    private int showapi_fee_num;
    /**
     * Self-typed field: the body is another AlmanacBean, so nesting goes one level deeper per
     * setShowapi_res_body call on each new level. It is null until set.
     */
    private AlmanacBean showapi_res_body;

    /**
     * Second group of day fields, under the same rules as the first: null until set and stored
     * verbatim.
     */
    private String gongli;

    private String nongli;

    private String ganzhi;

    private String nayin;

    private String shengxiao;//生肖

    private String xingzuo;//星座

    private String zhiri;//日直

    private String zhishen;//值神

    private String chongsha;//冲煞

    private String tszf;

    private String pzbj;//天干地址禁忌

    private String dizhi;//地支

    private String yi;//宜做什么

    private String ji;//忌

    private String jsyq;//吉神宜趋

    private String xsyj;//凶神宜忌

    private String jieqi24;//节气

    private String rulueli;

    private String jieri;//节日

    /**
     * Like the envelope code, ret_code is an int that reads 0 when never set, while msg stays
     * null.
     */
    private int ret_code;

    private String msg;

    /**
     * Each getter/setter pair follows the JavaBean naming of its field, underscores included, so
     * renaming a field or an accessor changes the property name that any reflective mapper or
     * serializer sees.
     */
    public String getYuezhi() {
        return yuezhi;
    }

    public void setYuezhi(String yuezhi) {
        this.yuezhi = yuezhi;
    }

    public String getYueqisha() {
        return yueqisha;
    }

    public void setYueqisha(String yueqisha) {
        this.yueqisha = yueqisha;
    }

    public String getFantaisui() {
        return fantaisui;
    }

    public void setFantaisui(String fantaisui) {
        this.fantaisui = fantaisui;
    }

    public String getEsbx() {
        return esbx;
    }

    public void setEsbx(String esbx) {
        this.esbx = esbx;
    }

    public String getCaishen() {
        return caishen;
    }

    public void setCaishen(String caishen) {
        this.caishen = caishen;
    }

    public String getYuesansha() {
        return yuesansha;
    }

    public void setYuesansha(String yuesansha) {
        this.yuesansha = yuesansha;
    }

    public String getNiansansha() {
        return niansansha;
    }

    public void setNiansansha(String niansansha) {
        this.niansansha = niansansha;
    }

    public String getJiuxing() {
        return jiuxing;
    }

    public void setJiuxing(String jiuxing) {
        this.jiuxing = jiuxing;
    }

    public String getNianqisha() {
        return nianqisha;
    }

    public void setNianqisha(String nianqisha) {
        this.nianqisha = nianqisha;
    }

    public String getWuhou() {
        return wuhou;
    }

    public void setWuhou(String wuhou) {
        this.wuhou = wuhou;
    }

    public String getRilu() {
        return rilu;
    }

    public void setRilu(String rilu) {
        this.rilu = rilu;
    }

    public String getRikongwang() {
        return rikongwang;
    }

    public void setRikongwang(String rikongwang) {
        this.rikongwang = rikongwang;
    }

    public String getZhongdong() {
        return zhongdong;
    }

    public void setZhongdong(String zhongdong) {
        this.zhongdong = zhongdong;
    }

    public String getNiankongwang() {
        return niankongwang;
    }

    public void setNiankongwang(String niankongwang) {
        this.niankongwang = niankongwang;
    }

    public String getSuipowei() {
        return suipowei;
    }

    public void setSuipowei(String suipowei) {
        this.suipowei = suipowei;
    }

    public String getRisansha() {
        return risansha;
    }

    public void setRisansha(String risansha) {
        this.risansha = risansha;
    }

    public String getNiantaisui() {
        return niantaisui;
    }

    public void setNiantaisui(String niantaisui) {
        this.niantaisui = niantaisui;
    }

    public String getZhishen12() {
        return zhishen12;
    }

    public void setZhishen12(String zhishen12) {
        this.zhishen12 = zhishen12;
    }

    public String getZhiri12() {
        return zhiri12;
    }

    public void setZhiri12(String zhiri12) {
        this.zhiri12 = zhiri12;
    }

    public String getTjjs() {
        return tjjs;
    }

    public void setTjjs(String tjjs) {
        this.tjjs = tjjs;
    }

    public String getYueling() {
        return yueling;
    }

    public void setYueling(String yueling) {
        this.yueling = yueling;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public String getRiqisha() {
        return riqisha;
    }

    public void setRiqisha(String riqisha) {
        this.riqisha = riqisha;
    }

    public String getXishen() {
        return xishen;
    }

    public void setXishen(String xishen) {
        this.xishen = xishen;
    }

    public String getYinguishen() {
        return yinguishen;
    }

    public void setYinguishen(String yinguishen) {
        this.yinguishen = yinguishen;
    }

    public String getFushen() {
        return fushen;
    }

    public void setFushen(String fushen) {
        this.fushen = fushen;
    }

    public String getYuexiang() {
        return yuexiang;
    }

    public void setYuexiang(String yuexiang) {
        this.yuexiang = yuexiang;
    }

    public String getYuekongwang() {
        return yuekongwang;
    }

    public void setYuekongwang(String yuekongwang) {
        this.yuekongwang = yuekongwang;
    }

    public String getYangguishen() {
        return yangguishen;
    }

    public void setYangguishen(String yangguishen) {
        this.yangguishen = yangguishen;
    }

    public String getLiuyao() {
        return liuyao;
    }

    public void setLiuyao(String liuyao) {
        this.liuyao = liuyao;
    }

    public String getYjgx() {
        return yjgx;
    }

    public void setYjgx(String yjgx) {
        this.yjgx = yjgx;
    }

    public String getTaisuiwei() {
        return taisuiwei;
    }

    public void setTaisuiwei(String taisuiwei) {
        this.taisuiwei = taisuiwei;
    }

    public String getQixiang() {
        return qixiang;
    }

    public void setQixiang(String qixiang) {
        this.qixiang = qixiang;
    }

    /**
     * Null when never set. A caller checking for errors by this field alone sees null both on a
     * body-level instance and on an envelope without error text.
     */
    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public String getShowapi_res_id() {
        return showapi_res_id;
    }

    public void setShowapi_res_id(String showapi_res_id) {
        this.showapi_res_id = showapi_res_id;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public int getShowapi_fee_num() {
        return showapi_fee_num;
    }

    public void setShowapi_fee_num(int showapi_fee_num) {
        this.showapi_fee_num = showapi_fee_num;
    }

    /**
     * Returns the nested body or null, so callers need a null check before reading day fields. For
     * example, bean.getShowapi_res_body().getYi() throws NullPointerException when the body was
     * never set.
     */
    public AlmanacBean getShowapi_res_body() {
        return showapi_res_body;
    }

    /**
     * Stores the given reference without copying it, so later changes to that object show through
     * this one. Passing this instance itself would make a walk that follows the body chain until
     * null never end.
     */
    public void setShowapi_res_body(AlmanacBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    /**
     * Day fields again; each setter replaces the previous value outright, including with null.
     */
    public String getGongli() {
        return gongli;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public String getNongli() {
        return nongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public String getGanzhi() {
        return ganzhi;
    }

    public void setGanzhi(String ganzhi) {
        this.ganzhi = ganzhi;
    }

    public String getNayin() {
        return nayin;
    }

    public void setNayin(String nayin) {
        this.nayin = nayin;
    }

    public String getShengxiao() {
        return shengxiao;
    }

    public void setShengxiao(String shengxiao) {
        this.shengxiao = shengxiao;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    public void setXingzuo(String xingzuo) {
        this.xingzuo = xingzuo;
    }

    public String getZhiri() {
        return zhiri;
    }

    public void setZhiri(String zhiri) {
        this.zhiri = zhiri;
    }

    public String getZhishen() {
        return zhishen;
    }

    public void setZhishen(String zhishen) {
        this.zhishen = zhishen;
    }

    public String getChongsha() {
        return chongsha;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public String getTszf() {
        return tszf;
    }

    public void setTszf(String tszf) {
        this.tszf = tszf;
    }

    public String getPzbj() {
        return pzbj;
    }

    public void setPzbj(String pzbj) {
        this.pzbj = pzbj;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getJsyq() {
        return jsyq;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public String getXsyj() {
        return xsyj;
    }

    public void setXsyj(String xsyj) {
        this.xsyj = xsyj;
    }

    public String getJieqi24() {
        return jieqi24;
    }

    public void setJieqi24(String jieqi24) {
        this.jieqi24 = jieqi24;
    }

    public String getRulueli() {
        return rulueli;
    }

    public void setRulueli(String rulueli) {
        this.rulueli = rulueli;
    }

    public String getJieri() {
        return jieri;
    }

    public void setJieri(String jieri) {
        this.jieri = jieri;
    }

    /**
     * Returns 0 if setRet_code never ran.
     */
    public int getRet_code() {
        return ret_code;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Last setter; msg is overwritten on each call, with no merging of earlier text.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
