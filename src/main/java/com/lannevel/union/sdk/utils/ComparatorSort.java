package com.lannevel.union.sdk.utils;

import com.lannevel.union.sdk.UnionAd;

import java.util.Comparator;

/**
 * Sorts cached ads by AdInfo.cpm, highest first; an ad without AdInfo or without a numeric cpm goes last.
 */
public class ComparatorSort implements Comparator<UnionAd> {

    @Override
    public int compare(UnionAd a, UnionAd b) {
        return Double.compare(cpmOf(b), cpmOf(a));
    }

    private static double cpmOf(UnionAd ad) {
        try {
            double cpm = Double.parseDouble(ad.getAdInfo().cpm);
            return Double.isNaN(cpm) ? Double.NEGATIVE_INFINITY : cpm;
        } catch (Exception e) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
