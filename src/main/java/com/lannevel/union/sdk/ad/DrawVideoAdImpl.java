/*
 * Adapts one loaded draw-video ad from one of five provider objects (adx, tt draw feed, tt
 * express, ks or gdt) to the UnionDrawVideoAd interface. The constructor that was called fixes
 * source and decides which SDK field is non-null. setInteractionListener builds or binds the ad's
 * view and wires SDK callbacks, which report show, click, play duration, completion, error and
 * download events through AdEventReporter and forward them to the stored listeners. render then
 * starts adx playback or runs the tt detail-card animation, and release tears the ad down. The tt
 * draw feed branch of render reads drawViewHolder, so setInteractionListener has to run first.
 * playStartTime, videoTimer and remainingTime are shared by the player callbacks.
 */
package com.lannevel.union.sdk.ad;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.loader.DownloadFinishHandler;
import com.lannevel.union.sdk.adcache.BannerPreloader;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.lannevel.union.sdk.ui.DrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.GDTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.KSDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.TTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class DrawVideoAdImpl implements UnionDrawVideoAd {

    /**
     * Set once by the constructor to adx, tt, ks or gdt. The getters and setInteractionListener
     * compare it case-insensitively, and each branch also needs a non-null SDK field or adInfo.
     * When that object is missing, the getter falls through to its default result.
     */
    private String source;
    /**
     * Each constructor sets exactly one of these five SDK references. Both tt constructors share
     * the source tt, so tt code tells the draw feed and express forms apart by which of
     * ttDrawFeedAd and ttExpressAd is non-null.
     */
    private LiquidDrawVideoAd adxDrawAd;
    private TTDrawFeedAd ttDrawFeedAd;
    private TTNativeExpressAd ttExpressAd;
    private KsDrawAd ksDrawAd;
    private NativeUnifiedADData gdtAdData;
    /**
     * Metadata passed to every event report, and replaceable through setAdInfo. Most getters fall
     * back to a default when it is null. It must be non-null before a video error is reported, and
     * before a gdt view is built outside scene 0, because those lines read its fields directly.
     */
    AdInfo adInfo;
    /**
     * Wall-clock construction time in milliseconds. getCacheTime and isValid both measure the ad's
     * age from it, not from when it was shown.
     */
    private long createTime = 0;
    /**
     * Display mode number. Only the tt draw feed, ks and gdt constructors set it, so it stays 0
     * for adx and tt express. On the tt draw feed path, 1, 2 and 3 select the compact layout and
     * any other value selects the detail-card layout. For gdt, 0 shows the detail card and 1
     * enables the countdown label.
     */
    int scene;
    /**
     * Animator for the tt detail panel started by render. It is kept so that the next render, or
     * release, can cancel it before it is replaced.
     */
    private Animator detailAnimator;
    /**
     * drawViewHolder is filled for the tt draw feed in scenes other than 1, 2 and 3, ttViewHolder
     * for scenes 1 to 3, and gdtViewHolder by createGdtView.
     */
    DrawVideoAdViewHolder drawViewHolder;
    TTDrawVideoAdViewHolder ttViewHolder;
    KSDrawVideoAdViewHolder ksViewHolder;
    private GDTDrawVideoAdViewHolder gdtViewHolder;
    /**
     * Root view built in setInteractionListener for the tt draw feed and gdt paths. getDrawView
     * returns it for those two sources, so it is null until binding has happened.
     */
    private View adView;
    /**
     * Receives playback events forwarded from whichever SDK callbacks were wired. Every forwarding
     * site checks it for null, so it may be set before or after binding.
     */
    UnionDrawVideoAd.VideoListener videoListener;
    /**
     * Stored by setInteractionListener, and once non-null it blocks any rebinding. Most callbacks
     * read this field, not the argument, so they stop forwarding after release clears it.
     */
    UnionDrawVideoAd.InteractionListener interactionListener;
    /**
     * Receives the download dialog choices and title-row taps from the tt compact and gdt compact
     * layouts. When it is null those notifications are skipped.
     */
    UnionDrawVideoAd.CustomItemClickListener customItemClickListener;
    /**
     * Time of the latest start or resume in milliseconds. Pause callbacks report the current time
     * minus this value as the play duration, then reset it to 0.
     */
    long playStartTime = 0;

    /**
     * This ad's countdown. Starting, cancelling or releasing it leaves other ads' countdowns alone.
     */
    CountDownTimer videoTimer;
    /**
     * Milliseconds left on the scene 1 countdown. Each tick subtracts 1000, and the ks and gdt
     * resume callbacks build a new timer from it. For example, a 15000 duration paused after three
     * ticks leaves 12000.
     */
    long remainingTime;
    /**
     * Slot handed to BannerPreloader.getInstance().preloadDrawAdWf whenever a show or exposure
     * callback fires.
     */
    UnionAdSlot adSlot;

    /**
     * adx constructor. scene is left at 0, and the adx path never reads it.
     */
    public DrawVideoAdImpl(LiquidDrawVideoAd ad, AdInfo adInfo, UnionAdSlot unionAdSlot) {
        this.source = "adx";
        this.adxDrawAd = ad;
        this.adInfo = adInfo;
        createTime = System.currentTimeMillis();
        adSlot = unionAdSlot;
    }

    /**
     * tt draw feed constructor. Unlike the other constructors it reads scene from the slot, so
     * unionAdSlot must be non-null here.
     */
    public DrawVideoAdImpl(TTDrawFeedAd ad, AdInfo adInfo, UnionAdSlot unionAdSlot) {
        this.source = "tt";
        this.ttDrawFeedAd = ad;
        this.adInfo = adInfo;
        createTime = System.currentTimeMillis();
        adSlot = unionAdSlot;
        this.scene = unionAdSlot.getScene();
    }

    /**
     * tt express constructor. scene stays 0, and the express branch of setInteractionListener does
     * not read it.
     */
    public DrawVideoAdImpl(TTNativeExpressAd ad, AdInfo adInfo, UnionAdSlot unionAdSlot) {
        this.source = "tt";
        this.ttExpressAd = ad;
        this.adInfo = adInfo;
        createTime = System.currentTimeMillis();
        adSlot = unionAdSlot;
    }

    /**
     * ks constructor with an explicit scene. Only the value 1 changes ks behavior, by enabling the
     * countdown in the start and resume callbacks.
     */
    public DrawVideoAdImpl(KsDrawAd ksAd, AdInfo adInfo, int scene, UnionAdSlot unionAdSlot) {
        this.source = "ks";
        this.ksDrawAd = ksAd;
        this.adInfo = adInfo;
        this.scene = scene;
        createTime = System.currentTimeMillis();
        adSlot = unionAdSlot;
    }

    /**
     * gdt constructor. The scene argument drives which parts of the gdt layout createGdtView
     * fills.
     */
    public DrawVideoAdImpl(NativeUnifiedADData ad, AdInfo adInfo, int scene, UnionAdSlot unionAdSlot) {
        this.source = "gdt";
        this.gdtAdData = ad;
        this.adInfo = adInfo;
        this.scene = scene;
        adSlot = unionAdSlot;
        createTime = System.currentTimeMillis();
    }

    /**
     * Destroys only the gdt data and tt draw feed objects; adx and tt express are destroyed in
     * release. release drops ttDrawFeedAd without destroying it, so destroy has to run before
     * release for the tt draw feed to be destroyed.
     */
    @Override
    public void destroy() {
        if (gdtAdData != null) {
            gdtAdData.destroy();
        }
        if (ttDrawFeedAd != null) {
            ttDrawFeedAd.destroy();
        }
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Age in whole seconds as a string, truncated by long division. An ad created 65,900 ms ago
     * gives "65".
     */
    @Override
    public String getCacheTime() {
        return (System.currentTimeMillis() - createTime) / 1000 + "";
    }

    /**
     * Without adInfo the bid value is reported as the string "0", not null.
     */
    @Override
    public String getCpm() {
        return adInfo != null ? adInfo.cpm : "0";
    }

    /**
     * adx, tt express and ks views come from their SDK on each call, and ks builds its view
     * against the current activity. tt draw feed and gdt return adView, which exists only after
     * setInteractionListener. Any other case returns null.
     */
    @Override
    public View getDrawView() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getView();
        }
        if ("tt".equalsIgnoreCase(source) && ttDrawFeedAd != null) {
            return adView;
        }
        if ("tt".equalsIgnoreCase(source) && ttExpressAd != null) {
            return ttExpressAd.getExpressAdView();
        }
        if ("ks".equalsIgnoreCase(source) && ksDrawAd != null) {
            return ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity());
        }
        if ("gdt".equalsIgnoreCase(source) && gdtAdData != null) {
            return adView;
        }
        return null;
    }

    /**
     * Only adx asks its SDK for the id. tt, ks and gdt return adInfo.id, and the empty string is
     * returned when the needed object is null.
     */
    @Override
    public String getId() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getId();
        }
        if ("tt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.id;
        }
        if ("ks".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.id;
        }
        if ("gdt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.id;
        }
        return "";
    }

    /**
     * -1 marks a missing adInfo, so callers can tell it apart from any real proType.
     */
    @Override
    public int getProType() {
        return adInfo == null ? -1 : adInfo.proType;
    }

    @Override
    public String getSource() {
        return source;
    }

    /**
     * Same dispatch as getId: adx reads its SDK title, the other sources read adInfo.title, and
     * the fallback is the empty string.
     */
    @Override
    public String getTitle() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getTitle();
        }
        if ("tt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.title;
        }
        if ("ks".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.title;
        }
        if ("gdt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.title;
        }
        return "";
    }

    /**
     * adx returns its SDK duration unchanged. For the other sources adInfo.duration is treated as
     * milliseconds and divided by 1000.0, so 15500 gives 15.5 seconds.
     */
    @Override
    public double getVideoDuration() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getDuration();
        }
        if ("tt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.duration / 1000.0;
        }
        if ("ks".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.duration / 1000.0;
        }
        if ("gdt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.duration / 1000.0;
        }
        return 0;
    }

    @Override
    public String getWfSort() {
        return adInfo == null ? "" : adInfo.wfSort;
    }

    /**
     * Lifetime is counted from construction, so an ad cached for a while and then shown can
     * already be invalid.
     */
    @Override
    public boolean isValid() {
        long timeout = 1200000;//20分钟有效时间

        // A validMillis of zero or less keeps the default lifetime. With validMillis 300000 the ad is
        // valid only up to 299,999 ms after construction, because the comparison below is strict.
        if (adInfo != null && adInfo.validMillis > 0) {
            timeout = adInfo.validMillis;
        }

        return (System.currentTimeMillis() - createTime) < timeout;
    }

    @Override
    public void release() {
        // Destroys the adx and express SDK objects, drops the tt draw feed and ks references
        // without destroying them, and clears views, the animator, the timer and all
        // listeners.
        if (adxDrawAd != null) {
            adxDrawAd.destroy();
            adxDrawAd = null;
        }
        if (ttDrawFeedAd != null) {
            ttDrawFeedAd = null;
        }
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (ksDrawAd != null) {
            ksDrawAd = null;
        }
        drawViewHolder = null;
        gdtViewHolder = null;
        adView = null;
        if (detailAnimator != null) {
            detailAnimator.cancel();
            detailAnimator = null;
        }
        // Cancelling the countdown stops any further onTick calls from writing to the view holders
        // after release.
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer = null;
        }
        interactionListener = null;
        videoListener = null;
        customItemClickListener = null;
    }

    /**
     * Starts adx playback. For the tt draw feed outside scenes 1 to 3 it also resets and replays
     * the detail-panel animation. Other sources and scenes do nothing here.
     */
    @Override
    public void render() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            // Posting to the main looper makes startVideo run on the main thread, whatever thread
            // calls render.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adxDrawAd.startVideo();
                }
            });
            return;
        }
        // drawViewHolder is created in setInteractionListener, which therefore has to run before
        // this branch.
        if ("tt".equalsIgnoreCase(source) && ttDrawFeedAd != null && scene != 1 && scene != 2 && scene != 3) {
            // Cancelling the previous animator keeps a second render from running two animations
            // on the same panel.
            if (detailAnimator != null) {
                detailAnimator.cancel();
                detailAnimator = null;
            }
            // Returns the panel to its starting state. The action button is hidden and unselected,
            // the detail card is hidden and parked 1000 px to the left, and the detail block goes
            // back to translation 0. The close handler tests for exactly -1000, so this offset
            // must match it.
            drawViewHolder.btn_video_ad_action.setVisibility(View.GONE);
            drawViewHolder.rl_ad_detail_card.setVisibility(View.GONE);
            drawViewHolder.rl_ad_detail_card.setTranslationX(-1000);
            drawViewHolder.rl_ad_detail_card.clearAnimation();
            drawViewHolder.ll_ad_detail.setTranslationX(0);
            drawViewHolder.ll_ad_detail.clearAnimation();
            drawViewHolder.btn_video_ad_action.setSelected(false);
            // A fresh animator is inflated on every render from the draw_video_detail_anim
            // resource. Its timing comes from that resource; this code sets only its target and
            // listener.
            detailAnimator = AnimatorInflater.loadAnimator(AdTool.getAdTool().getContext(),
                    R.animator.draw_video_detail_anim);
            detailAnimator.setTarget(drawViewHolder.ll_ad_detail);
            detailAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Counted from the start of the panel animation, the action button appears
                    // after 3000 ms and switches to its selected state after 5000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawViewHolder.btn_video_ad_action.setVisibility(View.VISIBLE);
                        }
                    }, 3000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawViewHolder.btn_video_ad_action.setSelected(true);
                        }
                    }, 5000);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the panel animation ends, the detail card is shown and slides from its
                    // -1000 parking offset to 0 over 300 ms.
                    drawViewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
                    drawViewHolder.rl_ad_detail_card.animate().translationX(0).setDuration(300).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            detailAnimator.start();
        }
    }

    /**
     * Only gdt ad data has a resume call here; the other sources ignore it.
     */
    @Override
    public void resume() {
        if (gdtAdData != null) {
            gdtAdData.resume();
        }
    }

    @Override
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void setCustomItemClickListener(CustomItemClickListener customItemClickListener) {
        this.customItemClickListener = customItemClickListener;
    }

    /**
     * Binds the ad. Each source branch builds or fetches the view, wires the SDK callbacks and
     * reports render success, either directly or through the SDK. Once a non-null listener is
     * stored, later calls return immediately, so the callbacks are wired at most once while it
     * stays set.
     */
    @Override
    public void setInteractionListener(InteractionListener listener) {
        if (interactionListener != null) {
            return;
        }
        interactionListener = listener;
        // For adx only render success is forwarded, and it goes to the argument listener. Show,
        // click and render failure are ignored here. adxDrawAd.render() runs after the listener is
        // attached, so its result has a receiver.
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            adxDrawAd.setInteractionListener(new LiquidDrawVideoAd.InteractionListener() {
                @Override
                public void onAdShow(View view, int position) {
                }

                @Override
                public void onAdClicked(View view, int position) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    listener.onRenderSuccess(view, width, height);
                }
            });
            adxDrawAd.render();
            return;
        }
        // The tt draw feed gets a layout from this class. Scenes 1, 2 and 3 use
        // listitem_tt_ad_draw_video, and any other scene uses the listitem_ad_draw_video
        // detail-card layout. Both end by passing adView to onRenderSuccess with zero sizes.
        if ("tt".equalsIgnoreCase(source) && ttDrawFeedAd != null) {
            if (scene != 1 && scene != 2 && scene != 3) {
                if (ttDrawFeedAd != null) {
                    Context context = AdUnionTool.getAdTool().getContext();
                    ttDrawFeedAd.setCanInterruptVideoPlay(true);
                    // Inflated with a null parent, so the root's layout parameters are not applied
                    // until a caller adds adView to a container.
                    adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_draw_video, null);
                    drawViewHolder = new DrawVideoAdViewHolder(adView);
                    drawViewHolder.video_layout.setVisibility(View.VISIBLE);
                    // The SDK's own video view is fetched here but added to video_layout only
                    // after the text and icons are filled.
                    View video = ttDrawFeedAd.getAdView();

                    ttDrawFeedAd.setCanInterruptVideoPlay(true);

                    // With a usable icon URL, both the head and app icons load it through Glide.
                    // Otherwise both fall back to the SDK's ad-logo bitmap.
                    if (ttDrawFeedAd.getIcon() != null && ttDrawFeedAd.getIcon().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawFeedAd.getIcon().getImageUrl()).into(drawViewHolder.iv_head_icon);
                        Glide.with(context).load(ttDrawFeedAd.getIcon().getImageUrl()).into(drawViewHolder.iv_app_icon);
                    } else {
                        drawViewHolder.iv_head_icon.setImageBitmap(ttDrawFeedAd.getAdLogo());
                        drawViewHolder.iv_app_icon.setImageBitmap(ttDrawFeedAd.getAdLogo());
                    }
                    // Without a cover URL the thumbnail keeps whatever the layout defines.
                    if (ttDrawFeedAd.getVideoCoverImage() != null && ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawFeedAd.getVideoCoverImage().getImageUrl()).into(drawViewHolder.img_thumb);
                    }
                    drawViewHolder.user_nick_name.setText(ttDrawFeedAd.getTitle());
                    drawViewHolder.tv_app_name.setText(ttDrawFeedAd.getTitle());
                    drawViewHolder.tv_desc.setText(ttDrawFeedAd.getDescription());
                    drawViewHolder.tv_app_desc.setText(ttDrawFeedAd.getDescription());

                    // Appends an inline logo to the description. The span covers characters 1 to 3
                    // of " ad", so the leading space stays as a gap and "ad" is drawn as the 28 by
                    // 16 dp drawable. At density 2.0 its bounds are 56 by 32 px.
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.draw_video_ad_logo_icon);
                    drawable.setBounds(0, 0, dpToPx(context, 28f), dpToPx(context, 16f));
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    SpannableString spanString = new SpannableString(" ad");
                    spanString.setSpan(imageSpan, 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    drawViewHolder.tv_desc.append(spanString);
                    // Clearing video_layout first leaves the SDK video as its only child.
                    drawViewHolder.video_layout.removeAllViews();
                    drawViewHolder.video_layout.addView(video);

                    // The progress bar's maximum is the SDK duration in milliseconds, truncated to
                    // int. For example, 15.25 s gives 15250.
                    int duration = (int) (ttDrawFeedAd.getVideoDuration() * 1000);
                    drawViewHolder.pb_ad.setMax(duration);
                    // The close icon slides the detail card back to -1000 over 300 ms. The detail
                    // block returns to translation 0 only when the card has fully reached -1000.
                    // That exact float comparison is why render parks the card at the same value.
                    drawViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            drawViewHolder.rl_ad_detail_card.animate().translationX(-1000).setDuration(300).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    float translationX = drawViewHolder.rl_ad_detail_card.getTranslationX();

                                    if (translationX == -1000) {
                                        drawViewHolder.ll_ad_detail.animate().translationX(0).setDuration(300).start();
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                        }
                    });

                    drawViewHolder.tv_video_ad_action.setSelected(true);
                    // When the SDK button text equals the view_detail string resource, " >" is
                    // appended to both action labels. Any other text, including null, is shown
                    // unchanged.
                    if (context.getResources().getString(R.string.view_detail).equals(ttDrawFeedAd.getButtonText())) {
                        drawViewHolder.btn_video_ad_action.setText(ttDrawFeedAd.getButtonText() + " >");
                        drawViewHolder.tv_video_ad_action.setText(ttDrawFeedAd.getButtonText() + " >");
                    } else {
                        drawViewHolder.btn_video_ad_action.setText(ttDrawFeedAd.getButtonText());
                        drawViewHolder.tv_video_ad_action.setText(ttDrawFeedAd.getButtonText());
                    }

                    // Three views are registered as click views and none as creative views.
                    // onAdClicked is empty; the click report and listener call are in
                    // onAdCreativeClick.
                    List<View> clickViews = new ArrayList<View>();
                    clickViews.add(drawViewHolder.layout_container_ad);
                    List<View> creativeViews = new ArrayList<View>();
                    clickViews.add(drawViewHolder.btn_video_ad_action);
                    clickViews.add(drawViewHolder.tv_video_ad_action);
                    ttDrawFeedAd.registerViewForInteraction(drawViewHolder.layout_container_ad,
                            clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd ad) {

                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ad) {
                                    AdEventReporter.reportClick(adInfo);
                                    if (interactionListener != null) {
                                        interactionListener.onAdClick(view, 0);
                                    }
                                }

                                @Override
                                public void onAdShow(TTNativeAd ad) {
                                    if (interactionListener != null) {
                                        interactionListener.onAdShow(null, 0);
                                    }
                                    AdEventReporter.reportShow(adInfo);
                                    AdEventReporter.reportExpose(adInfo);
                                    BannerPreloader.getInstance().preloadDrawAdWf(adSlot);
                                }
                            });
                    // Each video callback forwards to videoListener when it is set, and
                    // completion, errors and pauses are also reported.
                    ttDrawFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        @Override
                        public void onVideoLoad(TTFeedAd ad) {
                            if (videoListener != null) {
                                videoListener.onVideoLoad();
                            }
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            if (videoListener != null) {
                                videoListener.onVideoError(errorCode, extraCode);
                            }
                            // adInfo.sceneId is read without a null check, so adInfo must be set
                            // before playback can fail.
                            AdEventReporter.reportVideoError(adInfo.sceneId, "tt", 60009, errorCode + ":" + extraCode);
                        }

                        // Records the start time that the next pause uses to measure play
                        // duration.
                        @Override
                        public void onVideoAdStartPlay(TTFeedAd ad) {
                            playStartTime = System.currentTimeMillis();
                            if (videoListener != null) {
                                videoListener.onVideoAdStartPlay();
                            }
                        }

                        @Override
                        public void onVideoAdPaused(TTFeedAd ad) {
                            // Reports the time from the latest start or resume to this pause,
                            // then clears the start time.
                            AdEventReporter.reportPlayDuration(adInfo, System.currentTimeMillis() - playStartTime);
                            playStartTime = 0;
                            if (videoListener != null) {
                                videoListener.onVideoAdPaused();
                            }
                        }

                        @Override
                        public void onVideoAdContinuePlay(TTFeedAd ad) {
                            playStartTime = System.currentTimeMillis();
                            if (videoListener != null) {
                                videoListener.onVideoAdContinuePlay();
                            }
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            if (videoListener != null) {
                                videoListener.onProgressUpdate(current, duration);
                            }
                        }

                        @Override
                        public void onVideoAdComplete(TTFeedAd ad) {
                            AdEventReporter.reportVideoComplete(adInfo);
                            if (videoListener != null) {
                                videoListener.onVideoAdComplete();
                            }
                        }
                    });


                    // Download tracking is attached only for interaction type 4. Each listener
                    // instance keeps its own flags, so the active and finished reports go out at
                    // most once per listener, however often the SDK repeats the callback.
                    if (ttDrawFeedAd.getInteractionType() == 4) {
                        ttDrawFeedAd.setDownloadListener(new TTAppDownloadListener() {
                            private boolean activeHandled;
                            private boolean finishHandled;

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                // The first progress callback reports the download as active;
                                // later progress calls are ignored.
                                if (!activeHandled) {
                                    AdEventReporter.reportDownloadActive(adInfo);
                                    activeHandled = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                // The finish report and the package hand-off run once per
                                // listener. The hand-off reads adInfo.pkgName, so it is skipped
                                // when adInfo is null.
                                if (!finishHandled) {
                                    AdEventReporter.reportDownloadFinished(adInfo);
                                    if (adInfo != null) {
                                        DownloadFinishHandler.handle(adInfo.pkgName, adInfo);
                                    }
                                    finishHandled = true;
                                }
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }

                            @Override
                            public void onIdle() {

                            }
                        });
                    }
                }
            } else if (ttDrawFeedAd != null) {
                // Compact path for scenes 1, 2 and 3. Scene 3 hides the info card at first and
                // reveals it after the show callback; scenes 1 and 2 show it at once.
                Context context = AdUnionTool.getAdTool().getContext();
                ttDrawFeedAd.setCanInterruptVideoPlay(true);
                adView = LayoutInflater.from(context).inflate(R.layout.listitem_tt_ad_draw_video, null);
                ttViewHolder = new TTDrawVideoAdViewHolder(adView);
                if (scene == 3) {
                    ttViewHolder.adInfoContainer.setVisibility(View.GONE);
                } else {
                    ttViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                }
                ttViewHolder.video_layout.setVisibility(View.VISIBLE);
                View video = ttDrawFeedAd.getAdView();

                ttDrawFeedAd.setCanInterruptVideoPlay(true);

                if (ttDrawFeedAd.getVideoCoverImage() != null && ttDrawFeedAd.getVideoCoverImage().getImageUrl() != null) {
                    Glide.with(context).load(ttDrawFeedAd.getVideoCoverImage().getImageUrl()).into(ttViewHolder.img_thumb);
                }
                ttViewHolder.ad_title.setText(ttDrawFeedAd.getTitle());
                // The action label depends only on the interaction type: 4 gets the download
                // string, and any other value gets the landing string.
                ttViewHolder.ad_action.setText(ttDrawFeedAd.getInteractionType() == 4 ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                // Scene 1 shows the fixed reward description, plus the countdown label when adInfo
                // gives a positive duration. Scenes 2 and 3 hide the label and repeat the title as
                // the description.
                if (scene == 1) {
                    if (adInfo != null && adInfo.duration > 0) {
                        ttViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                    } else {
                        ttViewHolder.ad_video_time.setVisibility(View.GONE);
                    }
                    ttViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
                } else {
                    ttViewHolder.ad_video_time.setVisibility(View.GONE);
                    ttViewHolder.tv_ad_desc.setText(ttDrawFeedAd.getTitle());
                }

                List<View> clickViews = new ArrayList<View>();
                clickViews.add(ttViewHolder.layout_container_ad);
                List<View> creativeViews = new ArrayList<View>();
                // For interaction type 4 the title row is not an SDK click view. Tapping it opens
                // a confirmation dialog whose download button calls performClick on layoutAction,
                // so the SDK sees an ordinary click. For other types the title row is registered
                // as a click view.
                if (ttDrawFeedAd.getInteractionType() != 4) {
                    clickViews.add(ttViewHolder.layoutTitle);
                } else {
                    ttViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is built on every tap but shown only when the current
                            // activity exists and is neither destroyed nor finishing. onTitleClick
                            // is reported either way, with the interaction type.
                            Dialog downloadSureDialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                @Override
                                public void onCancel() {
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onCancel();
                                    }
                                }

                                @Override
                                public void onDownload() {
                                    ttViewHolder.layoutAction.performClick();
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onDownload();
                                    }
                                }
                            }, adInfo);
                            if (customItemClickListener != null) {
                                customItemClickListener.onTitleClick(ttDrawFeedAd.getInteractionType());
                            }

                            if (UnionActivityUtils.getInstance().getCurrentActivity() == null || UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() || UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {

                            } else {
                                downloadSureDialog.show();
                            }
                        }
                    });

                }
                // layoutAction is always registered as a click view, and the dialog's performClick
                // depends on that.
                clickViews.add(ttViewHolder.layoutAction);
                ttDrawFeedAd.registerViewForInteraction(ttViewHolder.layout_container_ad,
                        clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {

                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                AdEventReporter.reportClick(adInfo);
                                if (interactionListener != null) {
                                    interactionListener.onAdClick(view, 0);
                                }
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                if (interactionListener != null) {
                                    interactionListener.onAdShow(null, 0);
                                }
                                AdEventReporter.reportShow(adInfo);
                                AdEventReporter.reportExpose(adInfo);
                                BannerPreloader.getInstance().preloadDrawAdWf(adSlot);
                                RelativeLayout infoCard;
                                if (ttViewHolder != null){
                                    infoCard = ttViewHolder.adInfoContainer;
                                }else {
                                    infoCard = null;
                                }

                                if (infoCard == null) {
                                    return;
                                }
                                // Any exception while scheduling the reveal is swallowed, so the
                                // show reporting above always stands.
                                try {
                                    // Only scene 3 reveals the card. It waits 3000 ms after the
                                    // show, queues the step again, and 500 ms later makes the card
                                    // visible and slides it in over 400 ms. The card appears about
                                    // 3.5 s after the show.
                                    if (scene == 3) {
                                        infoCard.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (infoCard != null) {
                                                    // The Y offset goes from one card height down to
                                                    // zero.
                                                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                                                    animation.setDuration(400);
                                                    infoCard.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            infoCard.setVisibility(View.VISIBLE);
                                                            infoCard.startAnimation(animation);
                                                        }
                                                    }, 500);
                                                }
                                            }
                                        }, 3000);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        });
                ttDrawFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoLoad(TTFeedAd ad) {
                        if (videoListener != null) {
                            videoListener.onVideoLoad();
                        }
                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {
                        if (videoListener != null) {
                            videoListener.onVideoError(errorCode, extraCode);
                        }
                        // Reported under the fixed code 60009, with both SDK values joined, as
                        // "errorCode:extraCode".
                        AdEventReporter.reportVideoError(adInfo.sceneId, "tt", 60009, errorCode + ":" + extraCode);
                    }

                    @Override
                    public void onVideoAdStartPlay(TTFeedAd ad) {
                        playStartTime = System.currentTimeMillis();
                        if (videoListener != null) {
                            videoListener.onVideoAdStartPlay();
                        }
                        // The countdown runs only in scene 1 with a positive adInfo.duration, the
                        // same condition that made the label visible.
                        if (scene == 1 && adInfo != null && adInfo.duration > 0) {
                            if (videoTimer != null){
                                videoTimer.cancel();
                                videoTimer = null;
                            }
                            // Counts down from adInfo.duration in 1000 ms steps. The label shows
                            // whole seconds rounded down, so 14,990 ms left reads "14s". Any
                            // running countdown of this ad is cancelled first.
                            remainingTime = adInfo.duration;
                            videoTimer = new CountDownTimer(remainingTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    try {
                                        remainingTime = remainingTime - 1000;
                                        // A negative millisUntilFinished is shown as "0s". A
                                        // failure while setting the label is swallowed, so a tick
                                        // never throws out of the timer.
                                        if (millisUntilFinished < 0) {
                                            ttViewHolder.ad_video_time.setText("0s");
                                        } else {
                                            ttViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFinish() {

                                }
                            };
                            videoTimer.start();
                        }
                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd ad) {
                        // Reports the time from the latest start or resume to this pause and
                        // clears it. The countdown is also cancelled so the label stops.
                        AdEventReporter.reportPlayDuration(adInfo, System.currentTimeMillis() - playStartTime);
                        playStartTime = 0;
                        if (videoListener != null) {
                            videoListener.onVideoAdPaused();
                        }
                        if (videoTimer != null){
                            videoTimer.cancel();
                        }
                    }

                    // Resume restarts the play-duration clock and forwards the event; the
                    // countdown is not rebuilt here.
                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd ad) {
                        playStartTime = System.currentTimeMillis();
                        if (videoListener != null) {
                            videoListener.onVideoAdContinuePlay();
                        }
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {
                        if (videoListener != null) {
                            videoListener.onProgressUpdate(current, duration);
                        }
                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd ad) {
                        AdEventReporter.reportVideoComplete(adInfo);
                        if (videoListener != null) {
                            videoListener.onVideoAdComplete();
                        }
                    }
                });


                if (ttDrawFeedAd.getInteractionType() == 4) {
                    ttDrawFeedAd.setDownloadListener(new TTAppDownloadListener() {
                        private boolean activeHandled;
                        private boolean finishHandled;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!activeHandled) {
                                AdEventReporter.reportDownloadActive(adInfo);
                                activeHandled = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if (!finishHandled) {
                                AdEventReporter.reportDownloadFinished(adInfo);
                                if (adInfo != null) {
                                    DownloadFinishHandler.handle(adInfo.pkgName, adInfo);
                                }
                                finishHandled = true;
                            }
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onIdle() {

                        }
                    });
                }
                // The SDK video view is attached last, after the click and video listeners are
                // registered.
                ttViewHolder.video_layout.removeAllViews();
                ttViewHolder.video_layout.addView(video);
            }
            // Both tt draw feed layouts report render success synchronously with zero width and
            // height.
            interactionListener.onRenderSuccess(adView, 0, 0);
            return;
        }
        // gdt builds its view in createGdtView and reports render success at once, with zero
        // sizes.
        if ("gdt".equalsIgnoreCase(source) && gdtAdData != null) {
            adView = createGdtView(gdtAdData);
            interactionListener.onRenderSuccess(adView, 0, 0);
            return;
        }
        // tt express renders inside the SDK. This branch only wires listeners and calls render(),
        // and the SDK's result reaches interactionListener through onRenderSuccess or
        // onRenderFail.
        if ("tt".equalsIgnoreCase(source) && ttExpressAd != null) {
            ttExpressAd.setCanInterruptVideoPlay(true);
            ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    if (interactionListener != null) {
                        interactionListener.onAdClick(view, type);
                    }
                    AdEventReporter.reportClick(adInfo);
                }

                // Unlike the tt draw feed paths, the express show and click callbacks pass the SDK
                // view and type through to the listener.
                @Override
                public void onAdShow(View view, int type) {
                    if (interactionListener != null) {
                        interactionListener.onAdShow(view, type);
                    }
                    AdEventReporter.reportShow(adInfo);
                    AdEventReporter.reportExpose(adInfo);
                    BannerPreloader.getInstance().preloadDrawAdWf(adSlot);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    if (interactionListener != null) {
                        interactionListener.onRenderFail(view, msg, code);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (interactionListener != null) {
                        interactionListener.onRenderSuccess(view, width, height);
                    }
                }
            });
            ttExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoAdStartPlay() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoAdPaused() {
                    AdEventReporter.reportPlayDuration(adInfo, System.currentTimeMillis() - playStartTime);
                    playStartTime = 0;
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoAdContinuePlay() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    if (videoListener != null) {
                        videoListener.onProgressUpdate(current, duration);
                    }
                }

                @Override
                public void onVideoAdComplete() {
                    AdEventReporter.reportVideoComplete(adInfo);
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    if (videoListener != null) {
                        videoListener.onVideoError(errorCode, extraCode);
                    }
                    // Reported under the fixed code 60009, with both SDK values joined, as
                    // "errorCode:extraCode".
                    AdEventReporter.reportVideoError(adInfo.sceneId, "tt", 60009, errorCode + ":" + extraCode);
                }

                @Override
                public void onVideoLoad() {
                    if (videoListener != null) {
                        videoListener.onVideoLoad();
                    }
                }

                // Retry clicks from the express player are ignored.
                @Override
                public void onClickRetry() {

                }
            });

            // Same once-per-listener download tracking as the tt draw feed paths, again only for
            // interaction type 4.
            if (ttExpressAd.getInteractionType() == 4) {
                ttExpressAd.setDownloadListener(new TTAppDownloadListener() {
                    private boolean activeHandled;
                    private boolean finishHandled;

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!activeHandled) {
                            AdEventReporter.reportDownloadActive(adInfo);
                            activeHandled = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (!finishHandled) {
                            AdEventReporter.reportDownloadFinished(adInfo);
                            if (adInfo != null) {
                                DownloadFinishHandler.handle(adInfo.pkgName, adInfo);
                            }
                            finishHandled = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onIdle() {

                    }
                });
            }

            // render() is called last, so every listener is attached before the SDK can report
            // render or show events.
            ttExpressAd.render();
            return;
        }
        if ("ks".equalsIgnoreCase(source) && ksDrawAd != null) {
            // ks reports render success straight away to the argument listener. It passes the SDK
            // draw view for the current activity, the screen width in dp and the height from
            // UIUtils.getHeight.
            if (listener != null) {
                float width = UIUtils.getScreenWidthDp(UnionActivityUtils.getInstance().getCurrentActivity());
                float height = UIUtils.getHeight(UnionActivityUtils.getInstance().getCurrentActivity());
                listener.onRenderSuccess(ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity()), width, height);
            }
            // ks callbacks carry no view, so show and click are forwarded with null and 0.
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (interactionListener != null) {
                        interactionListener.onAdClick(null, 0);
                    }
                    AdEventReporter.reportClick(adInfo);
                }

                @Override
                public void onAdShow() {
                    if (interactionListener != null) {
                        interactionListener.onAdShow(null, 0);
                    }
                    AdEventReporter.reportShow(adInfo);
                    AdEventReporter.reportExpose(adInfo);
                    BannerPreloader.getInstance().preloadDrawAdWf(adSlot);
                }

                @Override
                public void onVideoPlayStart() {

                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }
                    // The same scene 1 countdown as the tt compact path, started from the full
                    // adInfo.duration but writing to ksViewHolder's label.
                    if (scene == 1 && adInfo != null && adInfo.duration > 0) {
                        if (videoTimer != null) {
                            videoTimer.cancel();
                            videoTimer = null;
                        }
                        remainingTime = adInfo.duration;
                        videoTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    remainingTime = remainingTime - 1000;
                                    if (millisUntilFinished < 0) {
                                        ksViewHolder.ad_video_time.setText("0s");
                                    } else {
                                        ksViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        videoTimer.start();
                    }
                }

                @Override
                public void onVideoPlayPause() {
                    // Reports the time from the latest start or resume to this pause and
                    // clears it. The countdown is also cancelled.
                    AdEventReporter.reportPlayDuration(adInfo, System.currentTimeMillis() - playStartTime);
                    playStartTime = 0;
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }
                    if (videoTimer != null) {
                        videoTimer.cancel();
                    }
                }

                // A cancelled CountDownTimer cannot be continued, so resume builds a new one from
                // remainingTime, and only in scene 1 when time is left. With 12000 ms left, the
                // new timer counts those 12 seconds down.
                @Override
                public void onVideoPlayResume() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }
                    if (scene == 1 && adInfo != null && remainingTime > 0) {
                        if (videoTimer != null) {
                            videoTimer.cancel();
                            videoTimer = null;
                        }
                        videoTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    remainingTime = remainingTime - 1000;
                                    if (millisUntilFinished < 0) {
                                        ksViewHolder.ad_video_time.setText("0s");
                                    } else {
                                        ksViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        videoTimer.start();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdEventReporter.reportVideoComplete(adInfo);
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                }

                // ks gives no error codes, so 403 is passed as both codes and reported as
                // "403:403" under 60009.
                @Override
                public void onVideoPlayError() {
                    if (videoListener != null) {
                        videoListener.onVideoError(403, 403);
                    }
                    AdEventReporter.reportVideoError(adInfo.sceneId, "ks", 60009, 403 + ":" + 403);
                }
            });
        }
    }

    /**
     * Inflates the gdt layout, fills gdtViewHolder by scene and binds the click and creative
     * views. It attaches the video for pattern type 2 and installs the exposure, click, error and
     * status listener. It returns the inflated root, or null for null data. Exceptions while
     * filling and binding are swallowed, so a partly filled view can still be returned.
     */
    private View createGdtView(NativeUnifiedADData nativeUnifiedADData) {
        if (nativeUnifiedADData == null) {
            return null;
        }
        Context context = AdUnionTool.getAdTool().getContext();
        View adView = LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_draw_video, null);
        gdtViewHolder = new GDTDrawVideoAdViewHolder(adView);
        try {
            // Scene 3 starts with the info card hidden for the delayed reveal in onADExposed.
            // Scene 1 shows it with the reward text, plus the countdown label when the duration is
            // positive. Scene 0 hides it again below and shows the detail card instead.
            if (scene == 3) {
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
            }
            if (scene == 1) {
                gdtViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                if (adInfo != null && adInfo.duration > 0) {
                    gdtViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                } else {
                    gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                }
                gdtViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
            } else {
                gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                gdtViewHolder.tv_ad_desc.setText(nativeUnifiedADData.getTitle());
            }

            List<View> clickViews = new ArrayList<View>();

            List<View> creativeViews = new ArrayList<View>();

            // Scene 0 uses the detail card. The app name comes from the SDK's app info when that
            // is non-empty, otherwise from adInfo.appName. The icon is a creative view and the
            // action text a click view.
            if (scene == 0){
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
                gdtViewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);

                String appName = "";
                if (nativeUnifiedADData.getAppMiitInfo() != null){
                    appName = nativeUnifiedADData.getAppMiitInfo().getAppName();
                }

                if (TextUtils.isEmpty(appName)){
                    if (adInfo != null){
                        appName = adInfo.appName;
                    }
                }

                gdtViewHolder.tv_app_name.setText(appName);
                gdtViewHolder.tv_app_desc.setText(nativeUnifiedADData.getTitle());

                gdtViewHolder.tv_video_ad_action.setText(nativeUnifiedADData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);

                creativeViews.add(gdtViewHolder.iv_app_icon);
                clickViews.add(gdtViewHolder.tv_video_ad_action);

                Glide.with(context).load(nativeUnifiedADData.getIconUrl()).into(gdtViewHolder.iv_app_icon);

                // Closing only hides the card; the only place that shows it is this scene 0 setup.
                gdtViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gdtViewHolder.rl_ad_detail_card.setVisibility(View.GONE);
                    }
                });
            } else {
                // Other scenes use the compact row: the title, an action label chosen by isAppAd,
                // and adInfo.iconUrl overwritten with the SDK icon URL. That write requires adInfo
                // to be non-null.
                gdtViewHolder.ad_title.setText(nativeUnifiedADData.getTitle());
                gdtViewHolder.ad_action.setText(nativeUnifiedADData.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);

                adInfo.iconUrl = nativeUnifiedADData.getIconUrl();

                // App ads send title taps through the confirmation dialog, as on the tt compact
                // path, but the title click carries the gdt pattern type. Non-app ads register the
                // title row as a creative view.
                if (nativeUnifiedADData.isAppAd()) {
                    gdtViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog downloadSureDialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                @Override
                                public void onCancel() {
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onCancel();
                                    }
                                }

                                @Override
                                public void onDownload() {
                                    gdtViewHolder.layoutAction.performClick();
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onDownload();
                                    }
                                }
                            }, adInfo);
                            if (customItemClickListener != null) {
                                customItemClickListener.onTitleClick(nativeUnifiedADData.getAdPatternType());
                            }

                            if (UnionActivityUtils.getInstance().getCurrentActivity() == null || UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() || UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {

                            } else {
                                downloadSureDialog.show();
                            }
                        }
                    });
                } else {
                    creativeViews.add(gdtViewHolder.layoutTitle);
                }
                // layoutAction is the click view that the dialog's performClick targets.
                clickViews.add(gdtViewHolder.layoutAction);
            }

            // Binding runs only after both lists are complete. An exception anywhere above skips
            // it and is swallowed.
            nativeUnifiedADData.bindAdToView(context, gdtViewHolder.layout_container_ad, null, clickViews, creativeViews);
        } catch (Exception e) {
        }
        // Only pattern type 2 gets a media view. Its options select autoplay policy 1, sound on in
        // the feed, a muted detail page and no progress bar.
        if (nativeUnifiedADData.getAdPatternType() == 2) {
            nativeUnifiedADData.bindMediaView(gdtViewHolder.video_layout, new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(false).setDetailPageMuted(true).setNeedProgressBar(false).build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    if (videoListener != null) {
                        videoListener.onVideoLoad();
                    }
                }

                @Override
                public void onVideoStart() {
                    // The same scene 1 countdown as the other sources, started from
                    // adInfo.duration and labelling gdtViewHolder.
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }
                    if (scene == 1 && adInfo != null && adInfo.duration > 0) {
                        if (videoTimer != null){
                            videoTimer.cancel();
                            videoTimer = null;
                        }
                        remainingTime = adInfo.duration;
                        videoTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    remainingTime = remainingTime - 1000;
                                    if (millisUntilFinished < 0) {
                                        gdtViewHolder.ad_video_time.setText("0s");
                                    } else {
                                        gdtViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        videoTimer.start();
                    }
                }

                @Override
                public void onVideoPause() {
                    AdEventReporter.reportPlayDuration(adInfo, System.currentTimeMillis() - playStartTime);
                    playStartTime = 0;
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }
                    if (videoTimer != null){
                        videoTimer.cancel();
                    }
                }

                @Override
                public void onVideoResume() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }
                    // Unlike the ks resume, this rebuild does not check scene. remainingTime
                    // becomes positive only through the scene 1 start, so other scenes still get
                    // no timer.
                    if (videoTimer != null){
                        videoTimer.cancel();
                        videoTimer = null;
                    }
                    if (remainingTime > 0){
                        videoTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    remainingTime = remainingTime - 1000;
                                    if (millisUntilFinished < 0) {
                                        gdtViewHolder.ad_video_time.setText("0s");
                                    } else {
                                        gdtViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        videoTimer.start();
                    }
                }

                @Override
                public void onVideoCompleted() {
                    AdEventReporter.reportVideoComplete(adInfo);
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                    // Completion forces the label to "0s", since the last tick may have left it
                    // showing a higher value.
                    if (gdtViewHolder.ad_video_time != null) {
                        gdtViewHolder.ad_video_time.setText("0s");
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    if (videoListener != null) {
                        // The gdt error code is passed as both codes. The report joins the code
                        // and message, so code 7 with message "timeout" gives "7:timeout".
                        videoListener.onVideoError(adError.getErrorCode(), adError.getErrorCode());
                    }
                    AdEventReporter.reportVideoError(adInfo.sceneId, "gdt", 60009, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }
            });
        }
        // Exposure handling mirrors the tt compact show callback, including the delayed scene 3
        // reveal of the info card.
        nativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                if (interactionListener != null) {
                    interactionListener.onAdShow(null, 0);
                }
                AdEventReporter.reportShow(adInfo);
                AdEventReporter.reportExpose(adInfo);
                BannerPreloader.getInstance().preloadDrawAdWf(adSlot);
                RelativeLayout infoCard;
                if (gdtViewHolder != null){
                    infoCard = gdtViewHolder.adInfoContainer;
                }else {
                    infoCard = null;
                }

                if (infoCard == null) {
                    return;
                }
                try {
                    if (scene == 3) {
                        infoCard.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (infoCard != null) {
                                    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                                    animation.setDuration(400);
                                    infoCard.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            infoCard.setVisibility(View.VISIBLE);
                                            infoCard.startAnimation(animation);
                                        }
                                    }, 500);
                                }
                            }
                        }, 3000);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onADClicked() {
                if (interactionListener != null) {
                    interactionListener.onAdClick(null, 0);
                }
                AdEventReporter.reportClick(adInfo);
            }

            // Ad errors after binding reach the listener as render failures, with the SDK message
            // and code.
            @Override
            public void onADError(AdError adError) {
                if (interactionListener != null) {
                    interactionListener.onRenderFail(null, adError.getErrorMsg(), adError.getErrorCode());
                }
            }

            // Each time the SDK signals a change, both action labels are relabelled from the app
            // status, and non-app ads keep the landing label. Statuses 0 and 32 share the download
            // string, status 4 appends the progress number and a percent sign, and unlisted
            // statuses fall back to the landing string.
            @Override
            public void onADStatusChanged() {
                try {
                    if (!nativeUnifiedADData.isAppAd()) {
                        gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                        return;
                    }
                    switch (nativeUnifiedADData.getAppStatus()) { // 获取app的状态，用来展示不同的文案
                        case 32:
                        case 0:
                            gdtViewHolder.ad_action.setText(R.string.feed_ad_action_download);
                            gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_download);
                            break;
                        case 1: //  已安装app
                            gdtViewHolder.ad_action.setText(R.string.draw_ad_action_open);
                            gdtViewHolder.tv_video_ad_action.setText(R.string.draw_ad_action_open);
                            break;
                        case 4:// 下载中
                            gdtViewHolder.ad_action.setText("下载" + nativeUnifiedADData.getProgress() + "%");
                            gdtViewHolder.tv_video_ad_action.setText("下载" + nativeUnifiedADData.getProgress() + "%");
                            break;
                        case 8:// 下载完成
                            gdtViewHolder.ad_action.setText("安装");
                            gdtViewHolder.tv_video_ad_action.setText("安装");
                            break;
                        case 16:// 下载失败，重新下载
                            gdtViewHolder.ad_action.setText("下载失败，重新下载");
                            gdtViewHolder.tv_video_ad_action.setText("下载失败，重新下载");
                            break;
                        default:
                            gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                            gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_landing);
                            break;
                    }
                } catch (Exception ignored) {
                }
            }
        });
        return adView;
    }

    /**
     * Converts dp to pixels and rounds half up by adding 0.5 before truncating. For example, 28 dp
     * at density 2.625 is 73.5, plus 0.5 is 74.
     */
    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * May be called at any time. Callbacks read the field on each event, so a new listener takes
     * effect from the next event.
     */
    @Override
    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /**
     * Unlike getSource, returns the source recorded in adInfo, or null when there is no adInfo.
     */
    @Override
    public String source() {
        return adInfo != null ? adInfo.source : null;
    }
}
