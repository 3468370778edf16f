/*
 * Wraps one rewarded-video ad from any of several ad networks behind UnionRewardVideoAd, with the
 * network chosen by a platform string fixed at construction. Constructors or callers set one of
 * the per-network ad fields. showRewardVideoAd posts to the main thread and dispatches on
 * platform, binding adapter listeners that forward network callbacks to the caller's listener and
 * report events. The adapters read adInfo and write exposureStartTime on this object, so those
 * fields are state shared with them. The getters and isValid derive their answers from adInfo,
 * createTime and the network object.
 */
package com.lannevel.union.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionRetryTaskInfo;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.task.retry.KsRetryCallback;
import com.lannevel.union.sdk.adcache.AdTaskContext;
import com.lannevel.union.sdk.adcache.BannerPreloader;
import com.lannevel.union.sdk.loader.GdtAdLoader;
import com.lannevel.union.sdk.loader.OpAdLoader;
import com.lannevel.union.sdk.loader.SspAdLoader;
import com.lannevel.union.sdk.report.AdEventReporter;
import com.lannevel.union.sdk.utils.PkgInstallUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.lannevel.union.sdk.utils.UnionRewardAdCountUtils;
import com.noah.api.RewardedVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

import java.util.HashMap;

import org.json.JSONObject;

public final class RewardVideoAdImpl implements UnionRewardVideoAd {

    /**
     * Bound to the main looper, so the show logic and the network show calls run on the UI thread
     * whichever thread calls showRewardVideoAd.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Public network ad objects; show and isValid use only the one whose platform matches and
     * ignore the rest.
     */
    public TTRewardVideoAd ttRewardVideoAd;
    public RewardVideoAD gdtRewardVideoAd;
    public KsRewardVideoAd ksRewardVideoAd;
    /**
     * Set only by its constructor; show also uses it for platform "ctest", but getId checks only
     * "adx".
     */
    private LiquidRewardVideoAd adxRewardVideoAd;
    public RewardVideoAd opRewardVideoAd;

    public RewardedVideoAd noahRewardedVideoAd;
    public WindRewardVideoAd smbRewardVideoAd;
    public com.baidu.mobads.sdk.api.RewardVideoAd sspRewardVideoAd;

    public ATRewardVideoAd tpoRewardVideoAd;

    /**
     * Read when the posted show task runs and handed to new adapters then, so replacing it later
     * does not reach adapters already bound.
     */
    private UnionRewardAdInteractionListener unionListener;

    /**
     * Package-private so the adapters can read it on every callback; null with the String
     * constructor until setAdInfo is called.
     */
    AdInfo adInfo;

    /**
     * Set once at construction; both getCacheTime and the expiry check in isValid measure from it.
     */
    private long createTime = 0;

    private String platform;

    /**
     * Stays 0 until a TT or KS show callback stamps it; close and reward callbacks subtract it
     * from the current time.
     */
    long exposureStartTime = 0;

    public RewardVideoAdImpl(TTRewardVideoAd ttRewardVideoAd, AdInfo adInfo) {
        this.createTime = System.currentTimeMillis();
        this.platform = "tt";
        this.ttRewardVideoAd = ttRewardVideoAd;
        this.adInfo = adInfo;
    }

    public RewardVideoAdImpl(KsRewardVideoAd ksRewardVideoAd, AdInfo adInfo) {
        this.createTime = System.currentTimeMillis();
        this.platform = "ks";
        this.ksRewardVideoAd = ksRewardVideoAd;
        this.adInfo = adInfo;
    }

    public RewardVideoAdImpl(LiquidRewardVideoAd adxRewardVideoAd, AdInfo adInfo) {
        this.createTime = System.currentTimeMillis();
        this.platform = "adx";
        this.adxRewardVideoAd = adxRewardVideoAd;
        this.adInfo = adInfo;
    }

    /**
     * The caller assigns the matching public ad field and usually adInfo afterwards; while the
     * field is null, show reports a failure for every platform except ssp, whose branch does not
     * check the field.
     */
    public RewardVideoAdImpl(String platform) {
        this.createTime = System.currentTimeMillis();
        this.platform = platform;
        this.adInfo = null;
    }

    /**
     * 将UnionRetryTaskInfo转换为JSON字符串
     */
    static String taskInfoToJson(UnionRetryTaskInfo info) {
        // Null input gives an empty string. Getters that return null leave their key out, since
        // JSONObject.put with a null value removes the mapping.
        if (info == null) {
            return "";
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("llsid", info.getLlsid());
            jsonObject.put("adDescription", info.getAdDescription());
            jsonObject.put("productName", info.getProductName());
            jsonObject.put("adSource", info.getAdSource());

            // 处理图片URL数组
            if (info.getImageUrlArray() != null && !info.getImageUrlArray().isEmpty()) {
                // Written only when the list has at least one entry, so consumers see no
                // imageUrlArray key rather than an empty array.
                org.json.JSONArray urlArray = new org.json.JSONArray();
                for (String url : info.getImageUrlArray()) {
                    urlArray.put(url);
                }
                jsonObject.put("imageUrlArray", urlArray);
            }

            jsonObject.put("videoUrl", info.getVideoUrl());
            jsonObject.put("videoCoverImageUrl", info.getVideoCoverImageUrl());
            jsonObject.put("materialType", info.getMaterialType());
            jsonObject.put("appIconUrl", info.getAppIconUrl());
            jsonObject.put("appName", info.getAppName());
            jsonObject.put("interactionType", info.getInteractionType());
            jsonObject.put("creativeId", info.getCreativeId());
            jsonObject.put("convertType", info.getConvertType());
            jsonObject.put("platform", info.getPlatform());

            return jsonObject.toString();
        } catch (Exception e) {
            // Any failure gives an empty string, the same result as null input.
            Log.e("UnionRewardAdImpl", "转换任务信息到JSON失败: " + e.getMessage());
            return "";
        }
    }

    @Override
    public void showRewardVideoAd(final Activity activity) {
        // Runs before the post, so the activity is recorded before the ad is shown on the main
        // thread.
        UnionActivityUtils.getInstance().setCurrentNotAdActivity(activity);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // isCached comes from rewardFlag and is passed only to the adx show. cacheTime is
                // stamped with the seconds since construction at show time, and then the info is
                // cached under its package name.
                boolean isCached = false;
                if (adInfo != null) {
                    isCached = adInfo.rewardFlag;
                    adInfo.cacheTime = getCacheTime();
                    PkgInstallUtils.cacheAdInfoList(adInfo.pkgName, adInfo);
                }
                // Counted on every show attempt, including attempts that end in a failure report
                // below.
                UnionRewardAdCountUtils.addRewardAdCount();
                // Case-insensitive dispatch. Each branch also needs its network object; any
                // mismatch falls to the final else, which reports a failure with the current
                // adInfo and platform.
                if (("adx".equalsIgnoreCase(platform) || "ctest".equalsIgnoreCase(platform)) && adxRewardVideoAd != null) {
                    adxRewardVideoAd.setInteractionListener(new AdxInteractionAdapter(RewardVideoAdImpl.this, unionListener));
                    adxRewardVideoAd.showRewardVideoAd(activity, isCached);
                } else if ("tt".equalsIgnoreCase(platform) && ttRewardVideoAd != null) {
                    // Listeners are bound before showing so the first callbacks are not missed.
                    // The field is cleared afterwards, so a second show on this object takes the
                    // failure branch.
                    bindTtRewardAdInteractionListener();
                    ttRewardVideoAd.showRewardVideoAd(activity);
                    ttRewardVideoAd=null;
                } else if ("gdt".equalsIgnoreCase(platform) && gdtRewardVideoAd != null) {
                    // The gdt, ssp and op branches delegate to loaders and bind no listener here;
                    // unionListener is not passed to them.
                    GdtAdLoader.show(gdtRewardVideoAd, adInfo);
                } else if ("ssp".equalsIgnoreCase(platform)) {
                    SspAdLoader.show(sspRewardVideoAd, adInfo);
                } else if ("ks".equalsIgnoreCase(platform) && ksRewardVideoAd != null) {
                    // Binding happens only when isAdEnable is true, but show is called either way.
                    bindKsRewardAdInteractionListener();
                    ksRewardVideoAd.showRewardVideoAd(activity, null);
                } else if ("op".equalsIgnoreCase(platform) && opRewardVideoAd != null) {
                    OpAdLoader.show(opRewardVideoAd);
                } else if ("noah".equalsIgnoreCase(platform) && noahRewardedVideoAd != null) {
                    // Validity is checked again at show time; the failure report passes null
                    // instead of this object's adInfo.
                    if (noahRewardedVideoAd.isValid()) {
                        noahRewardedVideoAd.show();
                    } else {
                        AdEventReporter.reportFail(null, "noah");
                    }
                } else if ("smb".equalsIgnoreCase(platform) && adInfo != null && smbRewardVideoAd != null) {
                    // Shows only when isReady is true. Otherwise, or if show throws, a failure is
                    // reported and nothing is shown. The options pass adInfo.sceneId as scene_id.
                    try {
                        if (smbRewardVideoAd == null || !smbRewardVideoAd.isReady()) {
                            AdEventReporter.reportFail(adInfo, "smb");
                            return;
                        }
                        HashMap<String, String> options = new HashMap<>();
                        options.put("scene_id", String.valueOf(adInfo.sceneId));
                        options.put("scene_desc", "看视频奖励");
                        smbRewardVideoAd.show(options);
                    } catch (Exception e) {
                        AdEventReporter.reportFail(adInfo, "smb");
                        e.printStackTrace();
                    }
                } else if ("tpo".equalsIgnoreCase(platform) && adInfo != null && tpoRewardVideoAd != null) {
                    // Same pattern as smb: show only when isAdReady is true, and a failure report
                    // when it is not ready or show throws.
                    try {
                        if (tpoRewardVideoAd == null || !tpoRewardVideoAd.isAdReady()) {
                            AdEventReporter.reportFail(adInfo, "tpo");
                            return;
                        }
                        tpoRewardVideoAd.show(activity);
                    } catch (Exception e) {
                        AdEventReporter.reportFail(adInfo, "tpo");
                        e.printStackTrace();
                    }
                } else {
                    // Reached for unknown platforms and for any platform whose required object or
                    // adInfo is missing.
                    AdEventReporter.reportFail(adInfo, platform);
                }
            }
        });
    }

    private void bindKsRewardAdInteractionListener() {
        // Does nothing for a null ad or when isAdEnable is false, so a disabled ad is shown with
        // no interaction listener attached.
        KsRewardVideoAd ad = ksRewardVideoAd;
        if (ad == null) {
            return;
        }
        if (ad.isAdEnable()) {
            // 为快手广告设置任务监听器
            AdTaskContext taskContext = AdTaskContext.from(AdUnionTool.getAdTool().getContext());
            KsRetryTaskAdapter ksRetryTaskListener = new KsRetryTaskAdapter(RewardVideoAdImpl.this);
            if (ad == null) {
                Log.e("uad_task_info", "参数无效");
            } else if (ad instanceof KsRewardVideoAd) {
                Context context = taskContext.context;
                if (context != null) {
                    try {
                        ad.setRewardAdRetryTaskCallback(new KsRetryCallback(context, ksRetryTaskListener));
                    } catch (Exception e) {
                        Log.e("KsRewardVideoExt", "设置二次激励任务监听器失败: " + e.getMessage());
                    }
                }
            } else {
                Log.e("uad_task_info", "无效的广告对象类型");
            }
            ad.setRewardAdInteractionListener(new KsRewardInteractionAdapter(this, unionListener));
        }
    }

    private void bindTtRewardAdInteractionListener() {
        TTRewardVideoAd ad = ttRewardVideoAd;
        if (ad == null) {
            return;
        }

        // The interaction adapter is always attached; a download adapter is added as well only for
        // the interaction type checked next.
        ad.setRewardAdInteractionListener(new TtRewardInteractionAdapter(RewardVideoAdImpl.this, unionListener));
        // 4: download-type ad
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new TtDownloadAdapter(RewardVideoAdImpl.this));
        }
    }

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public String getPkgName() {
        // Returns pkgName only when PkgInstallUtils.isMatchPkgName accepts the pkgName and source
        // pair; otherwise null, the same as when adInfo is missing. getAppName uses the same gate.
        return adInfo != null && PkgInstallUtils.isMatchPkgName(adInfo.pkgName, adInfo.source) ? adInfo.pkgName : null;
    }

    @Override
    public String getAppName() {
        return adInfo != null && PkgInstallUtils.isMatchPkgName(adInfo.pkgName, adInfo.source) ? adInfo.appName : null;
    }

    @Override
    public String getAct() {
        return adInfo != null ? adInfo.act : null;
    }

    @Override
    public String getCpm() {
        // Uses defaultCpm for most sources and the real cpm only for source "adx" or "ctest",
        // matched case-sensitively here. Example: source "adx", cpm "12", defaultCpm "5" gives
        // "12". Returns "0" when adInfo is null.
        String cpm = adInfo != null ? adInfo.defaultCpm : "0";
        if (adInfo != null && ("adx".equals(adInfo.source) || "ctest".equals(adInfo.source))) {
            cpm = adInfo.cpm;
        }
        return cpm;
    }

    @Override
    public int getProType() {
        // Returns -1 when there is no adInfo; isApp defaults to true and isClose to false in the
        // same case.
        return adInfo != null ? adInfo.proType : -1;
    }

    @Override
    public boolean isApp() {
        return adInfo != null ? adInfo.app : true;
    }

    @Override
    public boolean isClose() {
        // Closed only when the flag is exactly the string "1".
        return adInfo != null ? "1".equals(adInfo.closed) : false;
    }

    @Override
    public String getWfSort() {
        return adInfo == null ? "" : adInfo.wfSort;
    }

    @Override
    public String getId() {
        // Prefers the adx object's own id; other platforms use adInfo.id, or "" without adInfo.
        if ("adx".equalsIgnoreCase(platform) && adxRewardVideoAd != null) {
            return adxRewardVideoAd.getId();
        }
        return adInfo != null ? adInfo.id : "";
    }

    @Override
    public String getCacheTime() {
        // Whole seconds since construction, truncated by integer division. Example: 125,999 ms
        // gives "125".
        return "" + (System.currentTimeMillis() - createTime) / 1000;
    }

    @Override
    public void setUnionRewardAdInteractionListener(UnionRewardAdInteractionListener listener) {
        unionListener = listener;
    }

    @Override
    public String source() {
        return adInfo != null ? adInfo.source : null;
    }

    @Override
    public int getAdIndex() {
        // 2 when BannerPreloader.secondaryEnabled is set, else 1; this is the same index the
        // adapters pass to onRewardVerify.
        return BannerPreloader.secondaryEnabled ? 2 : 1;
    }

    @Override
    public UnionRewardAdInteractionListener getAdInteractionListener() {
        return unionListener;
    }

    @Override
    public boolean isValid() {
        // The lifetime is adInfo.validMillis when positive, else 600,000 ms. Example: validMillis
        // 0 and an object created 600,000 ms ago returns false.
        long timeout = adInfo != null && adInfo.validMillis > 0 ? adInfo.validMillis : 10 * 60 * 1000;
        if (System.currentTimeMillis() - createTime >= timeout) {
            return false;
        }
        // After the age check, readiness is delegated to the network object, with the platform
        // matched case-sensitively. Platforms with no check here (tt, adx, ctest), or a null
        // object, count as valid.
        if ("op".equals(platform) && opRewardVideoAd != null) {
            return opRewardVideoAd.isReady();
        }
        if ("gdt".equals(platform) && gdtRewardVideoAd != null) {
            return gdtRewardVideoAd.isValid();
        }
        if ("noah".equals(platform) && noahRewardedVideoAd != null) {
            return noahRewardedVideoAd.isValid();
        }
        if ("smb".equals(platform) && smbRewardVideoAd != null) {
            return smbRewardVideoAd.isReady();
        }
        if ("ks".equals(platform) && ksRewardVideoAd != null) {
            return ksRewardVideoAd.isAdEnable();
        }
        if ("ssp".equals(platform) && sspRewardVideoAd != null) {
            return sspRewardVideoAd.isReady();
        }
        if ("tpo".equals(platform) && tpoRewardVideoAd != null) {
            return tpoRewardVideoAd.isAdReady();
        }
        return true;
    }

}
