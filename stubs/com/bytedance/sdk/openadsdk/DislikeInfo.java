// Stand-in for the CSJ SDK type DislikeInfo: the "not interested" reasons of an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {

    List<FilterWord> getFilterWords();
}
