/*
 * Receives retry-task notices that RewardVideoAdImpl registers for KS ads and sends each one as an
 * ad_task_info event with source "kuaishou" and the task serialized to JSON.
 */
package com.lannevel.union.sdk.ad;

import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.UnionRetryTaskInfo;
import com.lannevel.union.sdk.callback.RetryTaskCallback;

import java.util.HashMap;
import java.util.Map;

final class KsRetryTaskAdapter implements RetryTaskCallback {

    final RewardVideoAdImpl adImpl;

    KsRetryTaskAdapter(RewardVideoAdImpl ad) {
        adImpl = ad;
    }

    @Override
    public void onRetry(UnionRetryTaskInfo taskInfo) {
        // 发送广告任务信息
        String taskInfoJson = RewardVideoAdImpl.taskInfoToJson(taskInfo);
        // A null or unserializable task still sends the event, with an empty taskInfo value.
        Map<String, String> taskInfoParams = new HashMap<String, String>();
        taskInfoParams.put("source", "kuaishou");
        taskInfoParams.put("taskInfo", taskInfoJson);
        ReportHandler.onEvent("ad_task_info", taskInfoParams);
    }
}
