/* Stand-in for GDT (Tencent Ads) SDK com.qq.e.comm.constants.AdPatternType. */
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}
