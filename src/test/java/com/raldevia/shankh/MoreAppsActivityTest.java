/*
 * Robolectric tests of the more-apps screen, fed through the shared Raldevia.arrayListMoreApps.
 * The open helper replaces that list with the given apps before building the activity, and the
 * tests expect the rows to match it once setup ends. One test checks that two rows show their
 * names in order and that tapping the second starts its market page. The other checks that an
 * empty list gives no rows, back leaves the screen open, cancel restarts the dashboard and
 * finishes, and exit finishes without starting anything.
 */
package com.raldevia.shankh;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.raldevia.shankh.POJO.MoreAppsData;
import com.raldevia.shankh.activity.DashboardActivity;
import com.raldevia.shankh.activity.MoreAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

    private MoreAppsActivity open(MoreAppsData... apps) {
        // A new list rather than clear(), so the list object left by an earlier test is never
        // changed.
        Raldevia.arrayListMoreApps = new ArrayList<MoreAppsData>();
        for (MoreAppsData app : apps) {
            Raldevia.arrayListMoreApps.add(app);
        }
        return Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
    }

    @Test
    public void rowsShowTheAppsAndATapOpensItsStorePage() {
        // The icon urls point at the local host; the test checks only names and package, never
        // icons.
        MoreAppsActivity moreApps = open(new MoreAppsData("7", "Temple Bell", "http://127.0.0.1:9/bell.png", "com.raldevia.templebell"),
                new MoreAppsData("7", "Om Chanting", "http://127.0.0.1:9/om.png", "com.raldevia.omchant"));
        RecyclerView list = moreApps.findViewById(R.id.rcMoreApps);
        // getChildCount counts the laid-out row views, which equals the item count here because
        // both rows fit on screen.
        assertEquals(2, list.getChildCount());
        assertEquals("Temple Bell", ((TextView) list.getChildAt(0).findViewById(R.id.txtAppName)).getText().toString());
        assertEquals("Om Chanting", ((TextView) list.getChildAt(1).findViewById(R.id.txtAppName)).getText().toString());

        list.getChildAt(1).performClick();
        assertEquals("market://details?id=com.raldevia.omchant", shadowOf(moreApps).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyListShowsNoRowBackStaysCancelReopensTheDashboardExitOnlyCloses() {
        MoreAppsActivity cancelled = open();
        assertEquals(0, ((RecyclerView) cancelled.findViewById(R.id.rcMoreApps)).getChildCount());
        cancelled.onBackPressed();
        // Back is expected to be ignored: the activity is not finishing afterwards.
        assertFalse(cancelled.isFinishing());
        cancelled.findViewById(R.id.txtCancel).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cancelled.isFinishing());

        MoreAppsActivity exited = open();
        exited.findViewById(R.id.txtExit).performClick();
        // Null means exit started no activity at all; it only finishes.
        assertNull(shadowOf(exited).getNextStartedActivity());
        assertTrue(exited.isFinishing());
    }
}
