// Stand-in for the CSJ SDK type FilterWord: one "not interested" reason.
package com.bytedance.sdk.openadsdk;

public interface FilterWord {

    String getName();
}
