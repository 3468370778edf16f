package com.lannevel.union.sdk;

import com.lannevel.union.sdk.ad.AdInfo;

/**
 * What every cached ad type shares, so the caches, the sort and the reports can take any of them.
 */
public interface UnionAd {

    AdInfo getAdInfo();

    boolean isValid();

    String getCpm();

    String getCacheTime();

    String getWfSort();
}
