package com.lannevel.union.sdk;

/**
 * A loaded interstitial (interaction) ad.
 */
public interface UnionInteractionAd extends UnionAd {
}
