/*
 * Holds one ad request's settings as plain fields behind getters and setters; none of them checks
 * its value, so each field keeps whatever was last set, and unset fields read 0, false or null.
 */
package com.lannevel.union.sdk;

/**
 * One ad request's slot, and what the delivered ad tells back about itself.
 */
public class UnionAdSlot {

    /**
     * The cache key: BannerPreloader files preloaded draw ads under this id and passes it to the
     * ADX manager to fetch the slot's waterfall.
     */
    private long slotId;
    /**
     * BannerPreloader passes this to the KS and GDT draw wrappers along with the slot; the TT and
     * ADX wrappers get only the slot.
     */
    private int scene;
    private boolean is_force;
    private boolean adWatchAgain;
    private String cache_time;
    private String wf_switch;
    private String wf_sort;
    private String cpm;
    private int adCount;

    public long getSlotId() {
        return slotId;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    /**
     * The draw layout: 0 the detail card, 1 to 3 the countdown layout.
     */
    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public boolean isIs_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public boolean getAdWatchAgain() {
        return adWatchAgain;
    }

    public void setAdWatchAgain(boolean adWatchAgain) {
        this.adWatchAgain = adWatchAgain;
    }

    public String getCache_time() {
        return cache_time;
    }

    public void setCache_time(String cache_time) {
        this.cache_time = cache_time;
    }

    public String getWf_switch() {
        return wf_switch;
    }

    public void setWf_switch(String wf_switch) {
        this.wf_switch = wf_switch;
    }

    public String getWf_sort() {
        return wf_sort;
    }

    public void setWf_sort(String wf_sort) {
        this.wf_sort = wf_sort;
    }

    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }
}
