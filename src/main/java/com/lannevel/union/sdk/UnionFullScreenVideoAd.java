package com.lannevel.union.sdk;

/**
 * A loaded full-screen video ad; delivered instead of a rewarded video when it pays more.
 */
public interface UnionFullScreenVideoAd extends UnionAd {

    interface UnionFullScreenVideoAdListener {

        void onLoad(UnionFullScreenVideoAd ad);
    }
}
