package com.lannevel.union.sdk.cache;

import com.lannevel.union.sdk.UnionAd;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Banner and external ad caches, keyed by slot id.
 */
public final class ExtraAdCache {

    public static Map<Long, List<UnionAd>> bannerAds = new ConcurrentHashMap<>();
    public static Map<Long, List<UnionAd>> externalAds = new ConcurrentHashMap<>();

    private ExtraAdCache() {
    }
}
