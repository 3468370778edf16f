package com.lannevel.union.sdk.helper;

import android.view.ViewGroup;

import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.WaterfallRewardListener;
import com.sigmob.windad.Splash.WindSplashAD;

/**
 * Shows a Sigmob splash and reloads a Sigmob (smb) rewarded ad in waterfall 2.
 */
public final class SigmobSplashRenderer {

    private SigmobSplashRenderer() {
    }

    public static void show(WindSplashAD ad, ViewGroup container) {
        ad.show(container);
    }

    public static void load(long slotId, UnionRewardVideoAd cachedAd, UnionRewardVideoAd backupAd) {
        WaterfallRewardListener.load("smb", slotId, cachedAd, backupAd);
    }
}
