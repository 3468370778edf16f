package com.lannevel.union.sdk.task.retry;

import android.content.Context;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.union.sdk.UnionRetryTaskInfo;
import com.lannevel.union.sdk.callback.RetryTaskCallback;

/**
 * Takes each retry task that a KS rewarded video offers and hands it on as a UnionRetryTaskInfo.
 */
public final class KsRetryCallback implements KsRewardVideoAd.RetryTaskCallback {

    private final RetryTaskCallback callback;

    public KsRetryCallback(Context context, RetryTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetryTask(KsRewardVideoAd retryAd) {
        UnionRetryTaskInfo taskInfo = new UnionRetryTaskInfo();
        taskInfo.setPlatform("ks");
        taskInfo.setLlsid(String.valueOf(retryAd.getMediaExtraInfo().get("llsid")));
        callback.onRetry(taskInfo);
    }
}
