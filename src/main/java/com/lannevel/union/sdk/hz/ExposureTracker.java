package com.lannevel.union.sdk.hz;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps, in memory, the app packages whose ads were exposed.
 */
public final class ExposureTracker {

    private static final Set<String> exposedPkgNames = new HashSet<>();

    private ExposureTracker() {
    }

    public static synchronized void track(String pkgName) {
        exposedPkgNames.add(pkgName);
    }
}
