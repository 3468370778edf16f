/*
 * Looks up the views of a tt draw feed ad item once, so binding code can reuse them. These are the
 * thumbnail and video frames, the countdown label, and the info card's description, title and
 * action rows. Unlike the scene-0 holder, it has no detail card fields.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/**
 * The views of listitem_tt_ad_draw_video: the tt draw feed ad in scenes 1 to 3, with the
 * countdown and the info card.
 */
public class TTDrawVideoAdViewHolder {

    public FrameLayout layout_container_ad;
    public ImageView img_thumb;
    public FrameLayout video_layout;
    public TextView ad_video_time;
    public RelativeLayout adInfoContainer;
    public TextView tv_ad_desc;
    public LinearLayout layoutTitle;
    public TextView ad_title;
    public LinearLayout layoutAction;
    public TextView ad_action;

    /**
     * findViewById returns null for ids missing from itemView, so a view from another layout
     * yields null fields here instead of an error.
     */
    public TTDrawVideoAdViewHolder(View itemView) {
        layout_container_ad = (FrameLayout) itemView.findViewById(R.id.layout_container_ad);
        img_thumb = (ImageView) itemView.findViewById(R.id.img_thumb);
        video_layout = (FrameLayout) itemView.findViewById(R.id.video_layout);
        ad_video_time = (TextView) itemView.findViewById(R.id.ad_video_time);
        adInfoContainer = (RelativeLayout) itemView.findViewById(R.id.adInfoContainer);
        tv_ad_desc = (TextView) itemView.findViewById(R.id.tv_ad_desc);
        layoutTitle = (LinearLayout) itemView.findViewById(R.id.layoutTitle);
        ad_title = (TextView) itemView.findViewById(R.id.ad_title);
        layoutAction = (LinearLayout) itemView.findViewById(R.id.layoutAction);
        ad_action = (TextView) itemView.findViewById(R.id.ad_action);
    }
}
