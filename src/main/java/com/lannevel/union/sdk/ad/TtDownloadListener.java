/*
 * Reports download progress for a CSJ splash ad of the download interaction type;
 * SplashAdWrapper.render installs it. Two flags make the active and finished events go out at most
 * once per listener, however often their callbacks arrive. The failed, paused, idle and installed
 * callbacks do nothing.
 */
package com.lannevel.union.sdk.ad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lannevel.union.sdk.loader.DownloadFinishHandler;
import com.lannevel.union.sdk.report.AdEventReporter;

final class TtDownloadListener implements TTAppDownloadListener {
    final SplashAdWrapper wrapper;

    private boolean finishedReported;
    private boolean activeReported;

    TtDownloadListener(SplashAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!activeReported) {
            AdEventReporter.reportDownloadActive(wrapper.adInfo);
            activeReported = true;
        }
    }

    @Override
    public final void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public final void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // The finished event is reported even when adInfo is null. DownloadFinishHandler needs
        // pkgName, so it runs only when adInfo exists. The flag is set after both calls, so if
        // either throws, the flag stays false and a later callback tries again.
        if (!finishedReported) {
            AdEventReporter.reportDownloadFinished(wrapper.adInfo);

            if (wrapper.adInfo != null) {
                DownloadFinishHandler.handle(wrapper.adInfo.pkgName, wrapper.adInfo);
            }

            finishedReported = true;
        }
    }

    @Override
    public final void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onInstalled(String fileName, String appName) {
    }
}
