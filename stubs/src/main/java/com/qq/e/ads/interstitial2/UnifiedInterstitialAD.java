// Stand-in for the GDT (Tencent) SDK's interstitial: not the real SDK. Only its request id is read
// here: load gives a new one for a non-empty code id.
package com.qq.e.ads.interstitial2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class UnifiedInterstitialAD {
    private final String codeId;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public UnifiedInterstitialAD(String codeId) {
        this.codeId = codeId;
    }

    public void load() {
        if (!TextUtils.isEmpty(codeId)) {
            extraInfo.put("request_id", UUID.randomUUID().toString());
        }
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
