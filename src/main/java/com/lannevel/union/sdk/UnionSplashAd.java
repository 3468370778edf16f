/*
 * Declares a loaded splash ad that may come from any of several networks: it offers a getter for
 * each network's own splash object and setters for some of them, plus render, which places the ad
 * into the app's container and returns a boolean the example prints.
 */
package com.lannevel.union.sdk;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.noah.api.SplashAd;
import com.qq.e.ads.splash.SplashAD;

/**
 * A loaded splash ad of any network, rendered into the app's container.
 */
public interface UnionSplashAd extends UnionAd {

    SplashAD getSplashAD();

    SplashAd getNoahSplashAd();

    String getPkgName();

    String source();

    String getId();

    InteractionListener getInteractionListener();

    KsSplashScreenAd getKsSplashAd();

    com.baidu.mobads.sdk.api.SplashAd getBdSplashAd();

    CSJSplashAd getTTSplashAd();

    View getVivoSplashView();

    void setAdInfo(AdInfo adInfo);

    void setSplashAd(SplashAD ad);

    void setVivoSplashAdView(View view);

    void setInteractionListener(InteractionListener interactionListener);

    void setNoahSplashAd(SplashAd noahSplashAd);

    void setBdSplashAd(com.baidu.mobads.sdk.api.SplashAd bdSplashAd);

    boolean render(ViewGroup splashContainer);

    /**
     * The example's listener only prints these four callbacks; the views passed to onAdClick and
     * onAdShow are not used there.
     */
    interface InteractionListener {

        void onAdClick(View view);

        void onAdShow(View view);

        void onAdSkip();

        void onAdTimeOver();
    }
}
