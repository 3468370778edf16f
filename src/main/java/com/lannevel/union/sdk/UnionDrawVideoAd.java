/*
 * Declares what the app can do with a loaded draw ad, whatever network supplied it, and the three
 * listener kinds it may register; extending UnionAd lets the same object sit in BannerPreloader's
 * slot caches.
 */
package com.lannevel.union.sdk;

import android.view.View;

import com.lannevel.union.sdk.ad.AdInfo;

/**
 * A loaded draw (full-screen feed) video ad of any network.
 */
public interface UnionDrawVideoAd extends UnionAd {

    void destroy();

    View getDrawView();

    String getId();

    int getProType();

    String getSource();

    String getTitle();

    double getVideoDuration();

    void release();

    void render();

    void resume();

    void setAdInfo(AdInfo adInfo);

    void setCustomItemClickListener(CustomItemClickListener customItemClickListener);

    /**
     * The example sets this listener before taking getDrawView and adding that view to a
     * container.
     */
    void setInteractionListener(InteractionListener listener);

    void setVideoListener(VideoListener listener);

    String source();

    interface VideoListener {

        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        /**
         * Hands over the position and the total length as two longs; their unit is set by the
         * implementation.
         */
        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();
    }

    interface InteractionListener {

        void onAdClick(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface CustomItemClickListener {

        void onCancel();

        void onDownload();

        void onTitleClick(int type);
    }
}
