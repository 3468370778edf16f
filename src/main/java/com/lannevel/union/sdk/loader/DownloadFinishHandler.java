/*
 * Watches for the install of a package that an ad downloaded, and reports "ad_install" when it
 * appears. It also reloads a TT rewarded ad in waterfall 2, with the same fill and backup-ad
 * handling as the other loaders. The install watch is a broadcast receiver on the SDK context that
 * removes itself after the first match.
 */
package com.lannevel.union.sdk.loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.RewardVideoAdImpl;
import com.lannevel.union.sdk.adcache.BackupAdStore;
import com.lannevel.union.sdk.report.AdEventReporter;

/**
 * Follows a downloaded app to its install, and reloads a TT rewarded ad in waterfall 2.
 */
public final class DownloadFinishHandler {

    private DownloadFinishHandler() {
    }

    /**
     * Reports "ad_install" once the package is installed; an empty package name is not followed.
     */
    public static void handle(final String pkgName, final AdInfo adInfo) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        final Context context = AdUnionTool.getAdTool().getContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // ACTION_PACKAGE_ADDED carries the package as a package: URI, so without this scheme the
        // filter would match nothing.
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Every added package is broadcast here. Only the followed one counts, and the
                // receiver stays registered until that package arrives.
                if (intent.getData() != null && pkgName.equals(intent.getData().getSchemeSpecificPart())) {
                    ReportHandler.onEvent("ad_install", AdEventReporter.buildParams(adInfo));
                    // Unregistering on the same context that registered the receiver ends the
                    // watch, so a later reinstall is not reported again.
                    context.unregisterReceiver(this);
                }
            }
        }, filter);
    }

    public static void load(final long slotId, final UnionRewardVideoAd cachedAd, final UnionRewardVideoAd backupAd) {
        new TTAdNative(AdUnionTool.getAdTool().getContext()).loadRewardVideoAd(cachedAd.getAdInfo().codeId,
                new TTAdNative.LoadListener<TTRewardVideoAd>() {
                    @Override
                    public void onLoad(TTRewardVideoAd ad) {
                        // TT keeps the request id under the request_id key of its media extra
                        // info.
                        WaterfallRewardListener.fill(slotId, new RewardVideoAdImpl(ad, null), cachedAd,
                                (String) ad.getMediaExtraInfo().get("request_id"));
                    }

                    @Override
                    public void onError(int code, String message) {
                        BackupAdStore.bindBackupAd(slotId, backupAd);
                    }
                });
    }
}
