// Stand-in for the TopOn (anythink) SDK's interstitial: not the real SDK. Only its request id is
// read here: load gives a new one for a non-empty code id.
package com.anythink.interstitial.api;

import android.text.TextUtils;

import com.anythink.core.api.ATAdStatusInfo;

import java.util.UUID;

public final class ATInterstitial {
    private final String codeId;
    private String requestId;

    public ATInterstitial(String codeId) {
        this.codeId = codeId;
    }

    public void load() {
        if (!TextUtils.isEmpty(codeId)) {
            requestId = UUID.randomUUID().toString();
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(requestId);
    }
}
