// Stand-in for the GDT (Tencent) SDK's video options: not the real SDK. The stand-in's video has no
// sound or progress bar, so the choices are accepted and not kept.
package com.qq.e.ads.cfg;

public final class VideoOption {
    private VideoOption() {
    }

    public static final class Builder {
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public Builder setNeedProgressBar(boolean need) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
