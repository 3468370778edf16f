/*
 * Looks up, once per inflated gdt draw video item, the views that binding code fills. These are
 * the video frame and countdown, the description, title and action rows, and the app detail card
 * with its close button. The casts tie each id to one view type, so a layout that changes a view's
 * type fails when the holder is built.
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
 * The views of listitem_gdt_ad_draw_video: the gdt draw ad, with the info card (scenes 1 to 3)
 * and the detail card (scene 0).
 */
public class GDTDrawVideoAdViewHolder {

    public FrameLayout layout_container_ad;
    public FrameLayout video_layout;
    public TextView ad_video_time;
    public RelativeLayout adInfoContainer;
    public TextView tv_ad_desc;
    public LinearLayout layoutTitle;
    public TextView ad_title;
    public LinearLayout layoutAction;
    public TextView ad_action;
    public RelativeLayout rl_ad_detail_card;
    public ImageView iv_app_icon;
    public ImageView iv_close;
    public TextView tv_app_name;
    public TextView tv_app_desc;
    public TextView tv_video_ad_action;

    /**
     * The item must come from the gdt draw layout. Ids missing from the view tree leave their
     * fields null, so code that later reads those fields would throw there instead of here.
     */
    public GDTDrawVideoAdViewHolder(View itemView) {
        layout_container_ad = (FrameLayout) itemView.findViewById(R.id.layout_container_ad);
        video_layout = (FrameLayout) itemView.findViewById(R.id.video_layout);
        ad_video_time = (TextView) itemView.findViewById(R.id.ad_video_time);
        adInfoContainer = (RelativeLayout) itemView.findViewById(R.id.adInfoContainer);
        tv_ad_desc = (TextView) itemView.findViewById(R.id.tv_ad_desc);
        layoutTitle = (LinearLayout) itemView.findViewById(R.id.layoutTitle);
        ad_title = (TextView) itemView.findViewById(R.id.ad_title);
        layoutAction = (LinearLayout) itemView.findViewById(R.id.layoutAction);
        ad_action = (TextView) itemView.findViewById(R.id.ad_action);
        rl_ad_detail_card = (RelativeLayout) itemView.findViewById(R.id.rl_ad_detail_card);
        iv_app_icon = (ImageView) itemView.findViewById(R.id.iv_app_icon);
        iv_close = (ImageView) itemView.findViewById(R.id.iv_close);
        tv_app_name = (TextView) itemView.findViewById(R.id.tv_app_name);
        tv_app_desc = (TextView) itemView.findViewById(R.id.tv_app_desc);
        tv_video_ad_action = (TextView) itemView.findViewById(R.id.tv_video_ad_action);
    }
}
