package com.lannevel.union.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.adcache.AdCacheCleaner;
import com.lannevel.union.sdk.adcache.AdCacheHelper;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

/**
 * The dialog that follows a rewarded video's close.
 */
public class FeedDialogUtils {

    /**
     * When the closed ad offers a second viewing and an activity is live, asks over it whether to
     * watch another video: yes takes the best cached reward ad of the slot out of its cache and
     * shows it with the same listener, no (or cancel) closes. Otherwise, or with nothing valid
     * cached, the listener (may be null) hears onAdClose at once.
     */
    public static void showAgainDialog(final UnionRewardVideoAd.UnionRewardAdInteractionListener listener, final AdInfo adInfo) {
        final Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        if (adInfo == null || !adInfo.watchAgain || activity == null || activity.isFinishing()) {
            close(listener);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.watch_again_message)
                .setPositiveButton(R.string.watch_again_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnionRewardVideoAd ad = AdCacheHelper.takeRewardVideoAd(adInfo.slotId);
                        if (ad != null) {
                            AdCacheCleaner.removeUsed(ad);
                        }
                        if (ad == null || !ad.isValid()) {
                            close(listener);
                            return;
                        }
                        ad.setUnionRewardAdInteractionListener(listener);
                        ad.showRewardVideoAd(activity);
                    }
                })
                .setNegativeButton(R.string.watch_again_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        close(listener);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        close(listener);
                    }
                })
                .show();
    }

    private static void close(UnionRewardVideoAd.UnionRewardAdInteractionListener listener) {
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
