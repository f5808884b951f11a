/*
 * Keeps ad settings for three providers and mirrors each one into shared preferences under a key
 * equal to its constant's name. QsBean holds five string settings, and GdtBean and CsjBean hold
 * seven each. A single static instance is built lazily from the stored values, with "1" for any
 * key never written, and reads then come from that cached instance rather than from preferences.
 * The Context overload also calls VersionAdSwitchPresenter.getVersionAdSwitch(type, position), but
 * only when it is the call that builds the instance. setVersionAdSwitchBean replaces the cached
 * instance and writes all nineteen settings back.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import android.content.Context;

import com.belroVio.libs.net.MyAdUtils.Presenter.VersionAdSwitchPresenter;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.PreferenceHelper;

public class VersionAdSwitchBean {
    /**
     * Each key string equals its constant's name, and these strings are the preference keys, so
     * changing a value orphans anything already stored under the old key.
     */
    private static final String QS_hp = "QS_hp";//横幅
    private static final String QS_eccp = "QS_eccp";
    private static final String QS_kp = "QS_kp";
    private static final String QS_eckp = "QS_eckp";
    private static final String QS_cp = "QS_cp";

    private static final String GDT_cjjlsp = "GDT_cjjlsp";
    private static final String GDT_eccp = "GDT_eccp";
    private static final String GDT_kp = "GDT_kp";
    private static final String GDT_gnjlsp = "GDT_gnjlsp";
    private static final String GDT_hp = "GDT_hp";//banner
    private static final String GDT_eckp = "GDT_eckp";
    private static final String GDT_cp = "GDT_cp"; //插屏


    private static final String CSJ_cjjlsp = "CSJ_cjjlsp";
    private static final String CSJ_eccp = "CSJ_eccp";
    private static final String CSJ_kp = "CSJ_kp";
    private static final String CSJ_gnjlsp = "CSJ_gnjlsp";
    private static final String CSJ_hp = "CSJ_hp";//横幅
    private static final String CSJ_eckp = "CSJ_eckp";
    private static final String CSJ_cp = "CSJ_cp";

    /**
     * These groups are set by the setters or the constructor, and setVersionAdSwitchBean
     * dereferences all three, so each must be non-null when an instance is passed there.
     */
    private QsBean qs;

    private GdtBean gdt;

    private CsjBean csj;

    public QsBean getQs() {
        return qs;
    }

    public void setQs(QsBean qs) {
        this.qs = qs;
    }

    public GdtBean getGdt() {
        return gdt;
    }

    public void setGdt(GdtBean gdt) {
        this.gdt = gdt;
    }

    public CsjBean getCsj() {
        return csj;
    }

    public void setCsj(CsjBean csj) {
        this.csj = csj;
    }

    /**
     * Shared cache for the whole process: null until first built or set, then returned by both
     * getters without rereading preferences.
     */
    private static VersionAdSwitchBean versionAdSwitchBean;

    public VersionAdSwitchBean() {
    }

    public VersionAdSwitchBean(QsBean qs, GdtBean gdt, CsjBean csj) {
        this.qs = qs;
        this.gdt = gdt;
        this.csj = csj;
    }

    public static VersionAdSwitchBean getVersionAdSwitchBean() {
        if (versionAdSwitchBean == null) {
            // Built only on the first call. The argument order must match each constructor's
            // parameter order, because every parameter is a String and a swap would compile but
            // store values in the wrong field. For example, GdtBean takes cjjlsp first and eccp
            // second, while QsBean starts with eccp.
            versionAdSwitchBean = new VersionAdSwitchBean(new QsBean(getAdType(QS_eccp), getAdType(QS_kp), getAdType(QS_eckp), getAdType(QS_cp), getAdType(QS_hp)), new GdtBean(getAdType(GDT_cjjlsp), getAdType(GDT_eccp), getAdType(GDT_kp), getAdType(GDT_gnjlsp), getAdType(GDT_hp), getAdType(GDT_eckp), getAdType(GDT_cp)), new CsjBean(getAdType(CSJ_cjjlsp), getAdType(CSJ_eccp), getAdType(CSJ_kp), getAdType(CSJ_gnjlsp), getAdType(CSJ_hp), getAdType(CSJ_eckp), getAdType(CSJ_cp)));
        }
        return versionAdSwitchBean;

    }


    public static VersionAdSwitchBean getVersionAdSwitchBean(Context activity, String type, int position) {
        if (versionAdSwitchBean == null) {
            versionAdSwitchBean = new VersionAdSwitchBean(new QsBean(getAdType(QS_eccp), getAdType(QS_kp), getAdType(QS_eckp), getAdType(QS_cp), getAdType(QS_hp)), new GdtBean(getAdType(GDT_cjjlsp), getAdType(GDT_eccp), getAdType(GDT_kp), getAdType(GDT_gnjlsp), getAdType(GDT_hp), getAdType(GDT_eckp), getAdType(GDT_cp)), new CsjBean(getAdType(CSJ_cjjlsp), getAdType(CSJ_eccp), getAdType(CSJ_kp), getAdType(CSJ_gnjlsp), getAdType(CSJ_hp), getAdType(CSJ_eckp), getAdType(CSJ_cp)));
            // The request runs only when this call created the instance. If either getter ran
            // earlier, the cache is already set and a later call with a different type or position
            // makes no request.
            new VersionAdSwitchPresenter(activity).getVersionAdSwitch(type, position);
        }
        return versionAdSwitchBean;
    }


    /**
     * Assigns the cache before writing preferences. A null argument or a null group throws
     * NullPointerException at the first write that touches it; by then the cache already holds the
     * new value, and only the keys written before that line have been updated.
     */
    public static void setVersionAdSwitchBean(VersionAdSwitchBean versionAdSwitchBean) {
        VersionAdSwitchBean.versionAdSwitchBean = versionAdSwitchBean;

        // Every stored key is rewritten from the new instance, so once the cache is rebuilt from
        // preferences in a new process, it matches the instance just cached here.
        setAdType(QS_eccp, versionAdSwitchBean.getQs().getEccp());
        setAdType(QS_kp, versionAdSwitchBean.getQs().getKp());
        setAdType(QS_eckp, versionAdSwitchBean.getQs().getEckp());
        setAdType(QS_cp, versionAdSwitchBean.getQs().getCp());
        setAdType(QS_hp, versionAdSwitchBean.getQs().getHp());

        setAdType(GDT_cjjlsp, versionAdSwitchBean.getGdt().getCjjlsp());
        setAdType(GDT_eccp, versionAdSwitchBean.getGdt().getEccp());
        setAdType(GDT_kp, versionAdSwitchBean.getGdt().getKp());
        setAdType(GDT_gnjlsp, versionAdSwitchBean.getGdt().getGnjlsp());
        setAdType(GDT_eckp, versionAdSwitchBean.getGdt().getEckp());
        setAdType(GDT_cp, versionAdSwitchBean.getGdt().getCp());
        setAdType(GDT_hp, versionAdSwitchBean.getGdt().getHp());

        setAdType(CSJ_cjjlsp, versionAdSwitchBean.getCsj().getCjjlsp());
        setAdType(CSJ_eccp, versionAdSwitchBean.getCsj().getEccp());
        setAdType(CSJ_kp, versionAdSwitchBean.getCsj().getKp());
        setAdType(CSJ_gnjlsp, versionAdSwitchBean.getCsj().getGnjlsp());
        setAdType(CSJ_eckp, versionAdSwitchBean.getCsj().getEckp());
        setAdType(CSJ_cp, versionAdSwitchBean.getCsj().getCp());
        setAdType(CSJ_hp, versionAdSwitchBean.getCsj().getHp());
    }

    /**
     * Persists one setting under the given key through PreferenceHelper, using RxApp.application
     * as the context, which must be assigned before any call here. The cached instance is not
     * touched, so a direct call changes what the getters return only after the cache is rebuilt.
     */
    public static void setAdType(String type, String isShowAd) {
        PreferenceHelper.setSting(RxApp.application, type, isShowAd);
    }

    /**
     * Returns the stored string for the key, or "1" when none was stored, so on a fresh install
     * every one of the nineteen settings reads "1".
     */
    public static String getAdType(String type) {
        return PreferenceHelper.getString(RxApp.application, type, "1");
    }

    /**
     * Holds five settings; unlike the other two groups, it has no cjjlsp or gnjlsp fields.
     */
    public static class QsBean {

        private String eccp;
        private String kp;
        private String eckp;
        private String cp;
        private String hp;


        public QsBean() {
        }

        public QsBean(String eccp, String kp, String eckp, String cp, String hp) {
            this.eccp = eccp;
            this.kp = kp;
            this.eckp = eckp;
            this.cp = cp;
            this.hp = hp;
        }

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }

        public String getEccp() {
            return eccp;
        }

        public void setEccp(String eccp) {
            this.eccp = eccp;
        }

        public String getKp() {
            return kp;
        }

        public void setKp(String kp) {
            this.kp = kp;
        }

        public String getEckp() {
            return eckp;
        }

        public void setEckp(String eckp) {
            this.eckp = eckp;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }
    }

    /**
     * GdtBean and CsjBean share the same seven fields and constructor order. A field added to one
     * needs its own key constant, plus matching lines in both builders and in
     * setVersionAdSwitchBean.
     */
    public static class GdtBean {

        private String eccp;
        private String cjjlsp;
        private String kp;
        private String gnjlsp;
        private String hp;
        private String eckp;
        private String cp;

        public GdtBean() {
        }

        public GdtBean(String cjjlsp, String eccp, String kp, String gnjlsp, String hp, String eckp, String cp) {
            this.cjjlsp = cjjlsp;
            this.eccp = eccp;
            this.kp = kp;
            this.gnjlsp = gnjlsp;
            this.hp = hp;
            this.eckp = eckp;
            this.cp = cp;
        }

        public String getEccp() {
            return eccp;
        }

        public void setEccp(String eccp) {
            this.eccp = eccp;
        }

        public String getCjjlsp() {
            return cjjlsp;
        }

        public void setCjjlsp(String cjjlsp) {
            this.cjjlsp = cjjlsp;
        }

        public String getKp() {
            return kp;
        }

        public void setKp(String kp) {
            this.kp = kp;
        }

        public String getGnjlsp() {
            return gnjlsp;
        }

        public void setGnjlsp(String gnjlsp) {
            this.gnjlsp = gnjlsp;
        }

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }

        public String getEckp() {
            return eckp;
        }

        public void setEckp(String eckp) {
            this.eckp = eckp;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }
    }

    /**
     * Same shape as GdtBean; values are whatever strings were stored or set, and they are never
     * checked.
     */
    public static class CsjBean {

        private String eccp;
        private String cjjlsp;
        private String kp;
        private String gnjlsp;
        private String hp;
        private String eckp;
        private String cp;

        public CsjBean() {
        }

        public CsjBean(String cjjlsp, String eccp, String kp, String gnjlsp, String hp, String eckp, String cp) {
            this.cjjlsp = cjjlsp;
            this.eccp = eccp;
            this.kp = kp;
            this.gnjlsp = gnjlsp;
            this.hp = hp;
            this.eckp = eckp;
            this.cp = cp;
        }

        public String getEccp() {
            return eccp;
        }

        public void setEccp(String eccp) {
            this.eccp = eccp;
        }

        public String getCjjlsp() {
            return cjjlsp;
        }

        public void setCjjlsp(String cjjlsp) {
            this.cjjlsp = cjjlsp;
        }

        public String getKp() {
            return kp;
        }

        public void setKp(String kp) {
            this.kp = kp;
        }

        public String getGnjlsp() {
            return gnjlsp;
        }

        public void setGnjlsp(String gnjlsp) {
            this.gnjlsp = gnjlsp;
        }

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }

        public String getEckp() {
            return eckp;
        }

        public void setEckp(String eckp) {
            this.eckp = eckp;
        }

        public String getCp() {
            return cp;
        }

        /**
         * Setters change only this object; preferences are updated only when the whole bean goes
         * through setVersionAdSwitchBean.
         */
        public void setCp(String cp) {
            this.cp = cp;
        }
    }
}
