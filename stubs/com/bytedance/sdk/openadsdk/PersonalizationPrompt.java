// Stand-in for the CSJ SDK type PersonalizationPrompt: the "why this ad" entry of the dislike dialog.
package com.bytedance.sdk.openadsdk;

public interface PersonalizationPrompt {
}
