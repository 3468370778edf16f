// Stand-in for the GDT (Tencent) SDK's rewarded video: not the real SDK. load fills at once for a
// non-empty code id; show plays show, video complete, reward, close. Ready until shown.
package com.qq.e.ads.rewardvideo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RewardVideoAD {
    public interface Listener {
        void onAdLoad();
        void onAdFailed(int code, String message);
        void onAdShow();
        void onAdClick();
        void onVideoComplete();
        void onReward();
        void onAdClose();
    }

    private final String codeId;
    private final Listener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean ready;

    public RewardVideoAD(String codeId, Listener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(codeId)) {
            listener.onAdFailed(5004, "no fill");
            return;
        }
        extraInfo.put("request_id", UUID.randomUUID().toString());
        ready = true;
        listener.onAdLoad();
    }

    public boolean isValid() {
        return ready;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onReward();
        listener.onAdClose();
    }
}
