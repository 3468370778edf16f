package com.lannevel.union.sdk.callback;

import com.lannevel.union.sdk.UnionRetryTaskInfo;

/**
 * Hears each retry task that a network offers after a rewarded video.
 */
public interface RetryTaskCallback {

    void onRetry(UnionRetryTaskInfo taskInfo);
}
