/*
 * Wraps one splash ad from any of several ad SDKs behind the UnionSplashAd interface. An adType
 * string decides which SDK object isValid checks and how render puts the ad into a container.
 * Typed constructors set both the SDK object and its type, while the String constructor leaves the
 * object and adInfo empty for setters to fill. The AdInfo is shared with the package's listener
 * classes, which read it to report events. createTime, stamped at construction, drives both the
 * cache age and expiry.
 */
package com.lannevel.union.sdk.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.adx.sdk.LiquidSplashAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.helper.SigmobSplashRenderer;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.lannevel.union.sdk.utils.PkgInstallUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.noah.api.SplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.sigmob.windad.Splash.WindSplashAD;

public final class SplashAdWrapper implements UnionSplashAd {

    /**
     * Package-private so CsjSplashListener and TtDownloadListener can read it. It is null after
     * the String constructor until setAdInfo runs, which is why the getters below fall back to
     * defaults.
     */
    AdInfo adInfo;

    /**
     * render matches it with equalsIgnoreCase but isValid with equals, so a value such as "GDT" is
     * rendered by the gdt branch while isValid skips the SDK check and returns true.
     */
    private String adType;

    private CSJSplashAd ttAd;

    private SplashAD gdtAd;

    private SplashAd noahAd;

    private KsSplashScreenAd ksAd;

    private com.baidu.mobads.sdk.api.SplashAd bdAd;

    /**
     * Public with no setter in this class, so it must be assigned directly before render or
     * isValid can use it; otherwise the smb branches are skipped.
     */
    public WindSplashAD sigmobAd;
    private LiquidSplashAd adxAd;

    private View vivoView;

    private UnionSplashAd.InteractionListener interactionListener;

    /**
     * Stamped in every constructor and reset by none of the setters, so an ad set long after
     * construction already carries that age.
     */
    private long createTime = 0;

    /**
     * The typed constructors cover only tt, ks and adx; other types come through the String
     * constructor plus a setter such as setSplashAd.
     */
    public SplashAdWrapper(CSJSplashAd ad, AdInfo adInfo) {
        createTime = System.currentTimeMillis();
        adType = "tt";
        this.ttAd = ad;
        this.adInfo = adInfo;
    }

    public SplashAdWrapper(KsSplashScreenAd ad, AdInfo adInfo) {
        createTime = System.currentTimeMillis();
        adType = "ks";
        this.ksAd = ad;
        this.adInfo = adInfo;
    }

    public SplashAdWrapper(LiquidSplashAd ad, AdInfo adInfo) {
        createTime = System.currentTimeMillis();
        adType = "adx";
        this.adxAd = ad;
        this.adInfo = adInfo;
    }

    /**
     * @param type 广告源名称
     */
    public SplashAdWrapper(String type) {
        // No SDK object is set here. Until the matching setter runs, render returns false for this
        // type and the adInfo getters return their defaults.
        createTime = System.currentTimeMillis();
        adInfo = null;
        adType = type;
    }

    @Override
    public final String getCacheTime() {
        // Whole seconds since construction, truncated: 1,999 ms gives "1" and 59,999 ms gives
        // "59".
        long cacheTime = (System.currentTimeMillis() - createTime) / 1000;
        return cacheTime + "";
    }

    @Override
    public final SplashAD getSplashAD() {
        return gdtAd;
    }

    @Override
    public final SplashAd getNoahSplashAd() {
        return noahAd;
    }


    @Override
    public final AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public final String getPkgName() {
        if (adInfo == null) {
            return null;
        }
        // A package name that PkgInstallUtils does not match to the source is hidden as null, the
        // same as when there is no adInfo.
        if (!PkgInstallUtils.isMatchPkgName(adInfo.pkgName, adInfo.source)) {
            return null;
        }
        return adInfo.pkgName;
    }

    @Override
    public final String getCpm() {
        // Defaults when adInfo is null are: cpm "0", source null, id "" and wfSort "".
        return adInfo == null ? "0" : adInfo.cpm;
    }

    @Override
    public final String source() {
        return adInfo != null ? adInfo.source : null;
    }

    @Override
    public final String getId() {
        return adInfo != null ? adInfo.id : "";
    }

    @Override
    public final UnionSplashAd.InteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public final KsSplashScreenAd getKsSplashAd() {
        return ksAd;
    }

    @Override
    public final com.baidu.mobads.sdk.api.SplashAd getBdSplashAd() {
        return bdAd;
    }

    @Override
    public final CSJSplashAd getTTSplashAd() {
        return ttAd;
    }

    @Override
    public final View getVivoSplashView() {
        return vivoView;
    }

    @Override
    public final String getWfSort() {
        return adInfo == null ? "" : adInfo.wfSort;
    }

    @Override
    public final boolean isValid() {
        // A missing adInfo or a validMillis of zero or less falls back to ten minutes (600,000
        // ms). Because the check uses >=, an ad exactly at its timeout is already invalid.
        final long timeOutMillis = adInfo == null || adInfo.validMillis <= 0
                ? 10 * 60 * 1000
                : adInfo.validMillis;

        if (System.currentTimeMillis() - createTime >= timeOutMillis) {
            return false;
        }

        // Once the age check passes, only gdt, ssp, noah, smb and ks defer to their SDK. tt, adx,
        // vivo, unknown types, and any type whose object is still null, count as valid.
        if ("gdt".equals(adType) && gdtAd != null) {
            return gdtAd.isValid();
        }

        if ("ssp".equals(adType) && bdAd != null) {
            return bdAd.isReady();
        }

        if ("noah".equals(adType) && noahAd != null) {
            return noahAd.isValid();
        }

        if ("smb".equals(adType) && sigmobAd != null) {
            return sigmobAd.isReady();
        }

        if ("ks".equals(adType) && ksAd != null) {
            return ksAd.isAdEnable();
        }

        return true;
    }

    @Override
    public final void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public final void setSplashAd(SplashAD ad) {
        this.gdtAd = ad;
    }

    @Override
    public final void setVivoSplashAdView(View view) {
        this.vivoView = view;
    }

    @Override
    public final void setInteractionListener(UnionSplashAd.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public final void setNoahSplashAd(SplashAd noahSplashAd) {
        this.noahAd = noahSplashAd;
    }

    @Override
    public final void setBdSplashAd(com.baidu.mobads.sdk.api.SplashAd bdSplashAd) {
        this.bdAd = bdSplashAd;
    }

    /**
     * @param splashContainer 包含开屏广告的容器
     */
    @Override
    public final boolean render(final ViewGroup splashContainer) {

        // A null container renders nothing and reports nothing.
        if (splashContainer == null) {
            return false;
        }

        if ("adx".equalsIgnoreCase(adType) && adxAd != null) {
            // The forwarder copies interactionListener now, so a listener set after render never
            // reaches adx callbacks; the same holds for the tt path. No render event is reported
            // on this path.
            adxAd.setInteractionListener(new AdxInteractionForwarder(this, SplashAdWrapper.this.interactionListener));
            // Clearing first leaves the ad view as the container's only child; each branch does
            // this before adding its own view.
            splashContainer.removeAllViews();
            splashContainer.addView(adxAd.getView());
            return true;
        }

        if ("tt".equalsIgnoreCase(adType) && ttAd != null) {
            AdEventReporter.reportRender(adInfo);
            ttAd.setSplashAdListener(new CsjSplashListener(this, SplashAdWrapper.this.interactionListener));

            // 4 为下载类广告
            if (ttAd.getInteractionType() == 4) {
                // Only download ads get this listener, which reports download active and download
                // finished once each.
                ttAd.setDownloadListener(new TtDownloadListener(this));
            }

            splashContainer.removeAllViews();
            splashContainer.addView(ttAd.getSplashView());
            return true;
        }

        if ("gdt".equalsIgnoreCase(adType) && gdtAd != null) {
            AdEventReporter.reportRender(adInfo);
            splashContainer.removeAllViews();
            GdtAdLoader.showInto(splashContainer, gdtAd, adInfo);
            return true;
        }

        if ("ssp".equalsIgnoreCase(adType) && bdAd != null) {
            AdEventReporter.reportRender(adInfo);
            splashContainer.removeAllViews();
            bdAd.show(splashContainer);
            return true;
        }

        if ("smb".equalsIgnoreCase(adType) && sigmobAd != null) {
            AdEventReporter.reportRender(adInfo);
            splashContainer.removeAllViews();
            SigmobSplashRenderer.show(sigmobAd, splashContainer);
            return true;
        }

        if ("ks".equalsIgnoreCase(adType) && ksAd != null) {
            AdEventReporter.reportRender(adInfo);
            splashContainer.removeAllViews();

            // getView needs the current Activity from UnionActivityUtils. This anonymous listener
            // reads interactionListener each time a callback fires, so unlike adx and tt it sees a
            // listener set after render. It passes null as the view.
            View splashView = ksAd.getView(UnionActivityUtils.getInstance().getCurrentActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdEventReporter.reportClick(adInfo);

                    if (interactionListener != null) {
                        interactionListener.onAdClick(null);
                    }
                }

                @Override
                public void onAdShowError(int errorCode, String errorMsg) {
                    // A show error is reported and then signalled as a skip, so the caller handles
                    // it like the user skipping.
                    AdEventReporter.reportError(adInfo.slotId, "ks", errorCode, errorMsg);
                    if (interactionListener != null) {
                        interactionListener.onAdSkip();
                    }
                }

                @Override
                public void onAdShowStart() {
                    AdEventReporter.reportShow(adInfo);

                    if (interactionListener != null) {
                        interactionListener.onAdShow(null);
                    }
                }

                @Override
                public void onAdShowEnd() {
                    AdEventReporter.reportClose(adInfo);

                    if (interactionListener != null) {
                        interactionListener.onAdTimeOver();
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onDownloadTipsDialogCancel() {

                }

                @Override
                public void onSkippedAd() {
                    AdEventReporter.reportSkip(adInfo);

                    if (interactionListener != null) {
                        interactionListener.onAdSkip();
                    }
                }
            });
            // The view fills the container in both directions.
            splashView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            splashContainer.addView(splashView);
            return true;
        }

        if ("noah".equalsIgnoreCase(adType) && noahAd != null) {
            AdEventReporter.reportRender(adInfo);
            splashContainer.removeAllViews();
            if (noahAd != null) {
                noahAd.showSplashAd(splashContainer);
            }
            return true;
        }

        // Reached for an unknown adType or for a matching type whose SDK object is null. Nothing
        // is added, and the container is left as it was.
        return false;
    }

}
