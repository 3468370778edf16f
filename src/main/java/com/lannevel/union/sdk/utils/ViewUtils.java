package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    /** The tag of a click-tips view laid over an ad. */
    private static final String CLICK_VIEW_TIPS = "click_view_tips";

    private ViewUtils() {
    }

    /** Removes the click-tips views from the current activity's window. */
    public static void removeClickViewTips() {
        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View tips;
        while ((tips = activity.getWindow().getDecorView().findViewWithTag(CLICK_VIEW_TIPS)) != null
                && tips.getParent() instanceof ViewGroup) {
            ((ViewGroup) tips.getParent()).removeView(tips);
        }
    }
}
