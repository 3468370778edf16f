package com.lannevel.union.sdk.ui;

import android.widget.TextView;

/**
 * The ks draw ad brings its own view (KsDrawAd.getDrawView), so nothing is inflated for it: the
 * countdown label is the only field the ks path reads, and nothing assigns it.
 */
public class KSDrawVideoAdViewHolder {

    public TextView ad_video_time;
}
