/* Stand-in for GDT (Tencent Ads) SDK com.qq.e.ads.cfg.VideoOption: keeps the video options; the stand-in plays no video. */
package com.qq.e.ads.cfg;

public class VideoOption {
    private final int autoPlayPolicy;
    private final boolean autoPlayMuted;

    private VideoOption(Builder builder) {
        this.autoPlayPolicy = builder.autoPlayPolicy;
        this.autoPlayMuted = builder.autoPlayMuted;
    }

    /**
     * AutoPlayPolicy here holds only WIFI; the GDT SDK also defines ALWAYS and NEVER.
     */
    public static class AutoPlayPolicy {
        public static final int WIFI = 0;
    }

    public static class Builder {
        private int autoPlayPolicy = AutoPlayPolicy.WIFI;
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayPolicy(int policy) {
            this.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            this.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
