package com.lannevel.union.sdk.utils;

import com.lannevel.union.sdk.ad.AdInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Keeps, in memory, the ads shown for each app package and the packages whose download finished.
 */
public final class PkgInstallUtils {

    /** Two or more dot-separated segments, each a letter then letters, digits or '_'. */
    private static final Pattern PKG_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+");
    private static final Set<String> SOURCES = new HashSet<>(Arrays.asList(
            "tt", "ks", "gdt", "adx", "ctest", "ssp", "op", "noah", "smb", "tpo"));

    private static final Map<String, List<AdInfo>> adInfos = new HashMap<>();
    private static final Map<String, Boolean> downloads = new HashMap<>();

    private PkgInstallUtils() {
    }

    public static synchronized void cacheAdInfoList(String pkgName, AdInfo adInfo) {
        List<AdInfo> list = adInfos.get(pkgName);
        if (list == null) {
            list = new ArrayList<>();
            adInfos.put(pkgName, list);
        }
        list.add(adInfo);
    }

    public static synchronized void cacheDownloadInfo(String pkgName, boolean finished) {
        downloads.put(pkgName, finished);
    }

    /** True for a well-formed package name of an ad from a network the SDK knows. */
    public static boolean isMatchPkgName(String pkgName, String source) {
        return pkgName != null && source != null && PKG_NAME.matcher(pkgName).matches()
                && SOURCES.contains(source.toLowerCase(Locale.ROOT));
    }
}
