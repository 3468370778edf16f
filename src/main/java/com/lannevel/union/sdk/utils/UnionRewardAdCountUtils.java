package com.lannevel.union.sdk.utils;

/**
 * Counts, in memory, the rewarded ads the app asked to show.
 */
public final class UnionRewardAdCountUtils {

    private static int rewardAdCount;

    private UnionRewardAdCountUtils() {
    }

    public static synchronized void addRewardAdCount() {
        rewardAdCount++;
    }
}
