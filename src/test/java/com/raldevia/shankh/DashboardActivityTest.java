/*
 * Robolectric tests of the dashboard; each test reads the intents the activity starts from its
 * ShadowActivity queue. One test checks the title, then clicks the three buttons in turn and
 * expects ShankhActivity, a chooser wrapping a text/plain send, and a market view intent. The
 * other checks that back opens MoreAppsActivity and finishes the dashboard.
 */
package com.raldevia.shankh;

import android.content.Intent;

import com.raldevia.shankh.activity.DashboardActivity;
import com.raldevia.shankh.activity.MoreAppsActivity;
import com.raldevia.shankh.activity.ShankhActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own fully set up
     * activity and an empty start queue.
     */
    private final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(dashboard);

    @Test
    public void buttonsOpenShankhShareAndStorePage() {
        assertEquals("Shankh", dashboard.getSupportActionBar().getTitle());

        dashboard.findViewById(R.id.btn_songs).performClick();
        assertEquals(ShankhActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        dashboard.findViewById(R.id.btn_shareapp).performClick();
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the click just before it.
        Intent chooser = shadow.getNextStartedActivity();
        // createChooser stores the original send intent under EXTRA_INTENT, so it is unwrapped
        // from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.raldevia.shankh"));

        dashboard.findViewById(R.id.btn_rateapp).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.raldevia.shankh", rate.getDataString());
    }

    @Test
    public void backOpensMoreAppsAndFinishes() {
        dashboard.onBackPressed();
        assertEquals(MoreAppsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }
}
