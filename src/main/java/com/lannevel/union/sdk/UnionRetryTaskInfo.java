/*
 * A plain data holder with no logic: apart from llsid and platform, which have setters, its fields
 * are only read through getters.
 */
package com.lannevel.union.sdk;

import java.util.List;

/**
 * One retry task a network offers after a rewarded video: a further ad the user may watch. Each
 * network's callback fills what it knows; the rest stays unset.
 */
public class UnionRetryTaskInfo {

    private String llsid;
    private String adDescription;
    private String productName;
    private String adSource;
    /**
     * getImageUrlArray hands back this list itself, not a copy, so a change made by the caller
     * shows in this record.
     */
    private List<String> imageUrlArray;
    private String videoUrl;
    private String videoCoverImageUrl;
    /**
     * materialType, interactionType and convertType are ints, so an unset one reads 0 rather than
     * null.
     */
    private int materialType;
    private String appIconUrl;
    private String appName;
    private int interactionType;
    private String creativeId;
    private int convertType;
    /**
     * Set through setPlatform, independently of adSource; the two are separate strings.
     */
    private String platform;

    public String getLlsid() {
        return llsid;
    }

    public void setLlsid(String llsid) {
        this.llsid = llsid;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getProductName() {
        return productName;
    }

    public String getAdSource() {
        return adSource;
    }

    public List<String> getImageUrlArray() {
        return imageUrlArray;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverImageUrl() {
        return videoCoverImageUrl;
    }

    public int getMaterialType() {
        return materialType;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public int getConvertType() {
        return convertType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
