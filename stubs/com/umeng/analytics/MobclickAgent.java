/* Stand-in for Umeng analytics SDK com.umeng.analytics.MobclickAgent: keeps the page collection mode; sends nothing. */
package com.umeng.analytics;

public class MobclickAgent {
    private static PageMode pageMode;

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
