package com.lannevel.union.sdk.loader;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.RewardVideoAdImpl;
import com.lannevel.union.sdk.adcache.AdCloseHandler;
import com.lannevel.union.sdk.adcache.BackupAdStore;
import com.lannevel.union.sdk.adcache.BannerPreloader;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.lannevel.union.sdk.ui.FeedDialogUtils;
import com.noah.api.RewardedVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The waterfall-2 reload of a rewarded ad whose network takes its listener when the ad is made
 * (gdt, ssp, op, noah, smb, tpo), and that listener: a fill joins the slot's bidding cache, no fill
 * binds the backup ad, and the viewing's events are reported and passed to the wrapper's current
 * listener, since RewardVideoAdImpl binds none for these networks.
 */
public final class WaterfallRewardListener implements RewardVideoAD.Listener,
        com.baidu.mobads.sdk.api.RewardVideoAd.Listener, RewardVideoAd.Listener, RewardedVideoAd.Listener,
        WindRewardVideoAd.Listener, ATRewardVideoAd.Listener {

    private final RewardVideoAdImpl ad;
    private final long slotId;
    private final UnionRewardVideoAd cachedAd;
    private final UnionRewardVideoAd backupAd;

    private WaterfallRewardListener(RewardVideoAdImpl ad, long slotId, UnionRewardVideoAd cachedAd, UnionRewardVideoAd backupAd) {
        this.ad = ad;
        this.slotId = slotId;
        this.cachedAd = cachedAd;
        this.backupAd = backupAd;
    }

    /**
     * Asks the platform's network (gdt, ssp, op, noah, smb or tpo) for a new ad for the cached ad's
     * code id.
     */
    public static void load(String platform, long slotId, UnionRewardVideoAd cachedAd, UnionRewardVideoAd backupAd) {
        RewardVideoAdImpl ad = new RewardVideoAdImpl(platform);
        WaterfallRewardListener listener = new WaterfallRewardListener(ad, slotId, cachedAd, backupAd);
        String codeId = cachedAd.getAdInfo().codeId;
        // The field is set before load, so onAdLoad finds it.
        if ("gdt".equals(platform)) {
            ad.gdtRewardVideoAd = new RewardVideoAD(codeId, listener);
            ad.gdtRewardVideoAd.load();
        } else if ("ssp".equals(platform)) {
            ad.sspRewardVideoAd = new com.baidu.mobads.sdk.api.RewardVideoAd(codeId, listener);
            ad.sspRewardVideoAd.load();
        } else if ("op".equals(platform)) {
            ad.opRewardVideoAd = new RewardVideoAd(codeId, listener);
            ad.opRewardVideoAd.load();
        } else if ("noah".equals(platform)) {
            ad.noahRewardedVideoAd = new RewardedVideoAd(codeId, listener);
            ad.noahRewardedVideoAd.load();
        } else if ("smb".equals(platform)) {
            ad.smbRewardVideoAd = new WindRewardVideoAd(codeId, listener);
            ad.smbRewardVideoAd.load();
        } else if ("tpo".equals(platform)) {
            ad.tpoRewardVideoAd = new ATRewardVideoAd(codeId, listener);
            ad.tpoRewardVideoAd.load();
        }
    }

    /**
     * Gives the new ad a copy of the cached ad's info with the new request id and adds it to the
     * slot's bidding cache.
     */
    static void fill(long slotId, RewardVideoAdImpl ad, UnionRewardVideoAd cachedAd, String requestId) {
        AdInfo info = cachedAd.getAdInfo().copy();
        info.requestId = requestId;
        ad.setAdInfo(info);
        BannerPreloader.rewardBiddingCache.computeIfAbsent(slotId, k -> new CopyOnWriteArrayList<UnionRewardVideoAd>()).add(ad);
    }

    @Override
    public void onAdLoad() {
        // op, noah and smb ads expose no request id.
        String requestId = null;
        if (ad.gdtRewardVideoAd != null) {
            requestId = (String) ad.gdtRewardVideoAd.getExtraInfo().get("request_id");
        } else if (ad.sspRewardVideoAd != null) {
            requestId = (String) ad.sspRewardVideoAd.getAdDataForKey("request_id");
        } else if (ad.tpoRewardVideoAd != null) {
            requestId = ad.tpoRewardVideoAd.checkAdStatus().getATTopAdInfo().getRequestId();
        }
        fill(slotId, ad, cachedAd, requestId);
    }

    @Override
    public void onAdFailed(int code, String message) {
        BackupAdStore.bindBackupAd(slotId, backupAd);
    }

    @Override
    public void onAdShow() {
        AdEventReporter.reportShow(ad.getAdInfo());
        if (ad.getAdInteractionListener() != null) {
            ad.getAdInteractionListener().onAdShow();
        }
    }

    @Override
    public void onAdClick() {
        AdEventReporter.reportClick(ad.getAdInfo());
        if (ad.getAdInteractionListener() != null) {
            ad.getAdInteractionListener().onAdVideoBarClick();
        }
    }

    @Override
    public void onVideoComplete() {
        AdEventReporter.reportVideoComplete(ad.getAdInfo());
        if (ad.getAdInteractionListener() != null) {
            ad.getAdInteractionListener().onVideoComplete();
        }
    }

    @Override
    public void onReward() {
        AdEventReporter.reportRewardVerify(ad.getAdInfo());
        if (ad.getAdInteractionListener() != null) {
            ad.getAdInteractionListener().onRewardVerify(true, BannerPreloader.secondaryEnabled ? 2 : 1, 0, "");
        }
    }

    @Override
    public void onAdClose() {
        AdEventReporter.reportClose(ad.getAdInfo());
        FeedDialogUtils.showAgainDialog(ad.getAdInteractionListener(), ad.getAdInfo());
        AdCloseHandler.handleClose(ad.getAdInfo());
    }
}
