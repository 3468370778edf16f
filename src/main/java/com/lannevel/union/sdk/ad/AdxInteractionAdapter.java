/*
 * Forwards callbacks from the adx rewarded-video object to the caller's union listener, which may
 * be null, and runs the shared close handling when the ad is dismissed.
 */
package com.lannevel.union.sdk.ad;

import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.adcache.AdCloseHandler;
import com.lannevel.union.sdk.adcache.BannerPreloader;
import com.lannevel.union.sdk.ui.FeedDialogUtils;

final class AdxInteractionAdapter implements LiquidRewardVideoAd.InteractionListener {

    final UnionRewardVideoAd.UnionRewardAdInteractionListener listener;
    final RewardVideoAdImpl adImpl;

    AdxInteractionAdapter(RewardVideoAdImpl ad, UnionRewardVideoAd.UnionRewardAdInteractionListener adInteractionListener) {
        adImpl = ad;
        listener = adInteractionListener;
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClick(int position) {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public void onRewardVerify() {
        if (listener != null) {
            // Always reported as verified, with index 2 or 1 taken from secondaryEnabled to match
            // getAdIndex; the click position is dropped in onAdClick.
            listener.onRewardVerify(true, BannerPreloader.secondaryEnabled ? 2 : 1, 0, "");
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onAdClose() {
        // Runs even when the listener is null; adInfo is read at close time, so a later setAdInfo
        // is reflected.
        FeedDialogUtils.showAgainDialog(listener, adImpl.adInfo);
        AdCloseHandler.handleClose(adImpl.adInfo);
    }
}
