/*
 * Checks that AdUnionTool.init gives both the union tool and the ADX tool the application context,
 * and that the activity tracker follows whichever activity resumed last.
 */
package com.lannevel.union.sdk;

import android.app.Activity;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AdUnionToolTest {

    @Test
    public void initKeepsTheAppContextStartsAdxAndFollowsTheResumedActivity() {
        AdUnionTool.init(RuntimeEnvironment.getApplication());
        // setup() drives create, start and resume, so the second activity built is current at the
        // first check.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();

        assertSame(RuntimeEnvironment.getApplication(), AdUnionTool.getAdTool().getContext());
        assertSame(RuntimeEnvironment.getApplication(), AdTool.getAdTool().getContext());
        assertSame(second, UnionActivityUtils.getInstance().getCurrentActivity());
        // Resuming the first activity again must make it current, so the tracker follows resumes,
        // not creation order.
        first.pause().resume();
        assertSame(first.get(), UnionActivityUtils.getInstance().getCurrentActivity());
    }
}
