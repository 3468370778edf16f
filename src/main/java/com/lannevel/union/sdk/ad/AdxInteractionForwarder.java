/*
 * Adapts the liquid splash ad's interaction callbacks to the union-level listener. Each callback
 * passes its argument straight through, or does nothing when no listener was given.
 * SplashAdWrapper.render installs one on the adx path.
 */
package com.lannevel.union.sdk.ad;

import android.view.View;

import com.lannevel.adx.sdk.LiquidSplashAd;
import com.lannevel.union.sdk.UnionSplashAd;

final class AdxInteractionForwarder implements LiquidSplashAd.InteractionListener {
    final SplashAdWrapper wrapper;
    final UnionSplashAd.InteractionListener listener;

    AdxInteractionForwarder(SplashAdWrapper wrapper, UnionSplashAd.InteractionListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public final void onAdClick(View view) {
        // The wrapper hands over whatever listener it holds at render time, which may still be
        // null.
        if (listener != null) {
            listener.onAdClick(view);
        }
    }

    @Override
    public final void onAdShow(View view) {
        if (listener != null) {
            listener.onAdShow(view);
        }
    }

    @Override
    public final void onAdSkip() {
        if (listener != null) {
            listener.onAdSkip();
        }
    }

    @Override
    public final void onAdTimeOver() {
        if (listener != null) {
            listener.onAdTimeOver();
        }
    }
}
