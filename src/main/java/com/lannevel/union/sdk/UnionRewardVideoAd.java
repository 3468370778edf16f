/*
 * Declares what the app does with a loaded rewarded video from any network: set the interaction
 * listener, show it on an activity, and read its app and source details;
 * UnionRewardVideoAdListener hands a loaded one over.
 */
package com.lannevel.union.sdk;

import android.app.Activity;

import com.lannevel.union.sdk.ad.AdInfo;

/**
 * A loaded rewarded video of any network.
 */
public interface UnionRewardVideoAd extends UnionAd {

    void showRewardVideoAd(Activity activity);

    void setAdInfo(AdInfo adInfo);

    String getPkgName();

    String getAppName();

    String getAct();

    int getProType();

    boolean isApp();

    boolean isClose();

    String getId();

    void setUnionRewardAdInteractionListener(UnionRewardAdInteractionListener listener);

    String source();

    int getAdIndex();

    UnionRewardAdInteractionListener getAdInteractionListener();

    interface UnionRewardAdInteractionListener {

        void onAdShow();

        void onAdVideoBarClick();

        /**
         * The ad is closed and no second viewing follows.
         */
        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        /**
         * The example prints only rewardVerify and ignores the index, amount and name.
         */
        void onRewardVerify(boolean rewardVerify, int adIndex, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    interface UnionRewardVideoAdListener {

        void onLoad(UnionRewardVideoAd ad);
    }
}
