/*
 * Robolectric tests of the launcher splash screen. Before each test MoreAppsService starts a
 * MockWebServer and the shared more-apps list is reset to empty; after each test the server is
 * shut down. The tests check the app name in the custom font, the visible loading indicator and
 * the dashboard start at three seconds. They also cover the category 7 request when wifi is
 * connected, no request offline, and the daily 9:00 alarm whose broadcast posts the reminder. The
 * last test covers how responseMoreApps filters good answers and empties the list on bad ones.
 */
package com.raldevia.shankh;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.raldevia.shankh.POJO.MoreAppsData;
import com.raldevia.shankh.activity.DashboardActivity;
import com.raldevia.shankh.activity.SplaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import webservice.MoreAppsService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplaseActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void startService() throws Exception {
        server = MoreAppsService.start();
        Raldevia.arrayListMoreApps = new ArrayList<MoreAppsData>();
    }

    @After
    public void stopService() throws Exception {
        server.shutdown();
        // setDefault(null) drops the zone set by the alarm test, so the original default zone
        // comes back for later tests.
        TimeZone.setDefault(null);
    }

    private SplaseActivity launch() {
        // Starting from the manifest's launch intent also checks that SplaseActivity is the
        // declared launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplaseActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplaseActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherShowsNameAndLoadingThenOpensDashboardAfterThreeSeconds() {
        SplaseActivity splase = launch();
        assertNotNull(Raldevia.custom_font);
        assertSame(Raldevia.custom_font, ((TextView) splase.findViewById(R.id.text_appname)).getTypeface());
        assertEquals(View.VISIBLE, splase.findViewById(R.id.avi).getVisibility());

        // 2900 ms leaves the delayed start unrun, and the next 100 ms reaches exactly 3000 ms, so
        // the delay is pinned to three seconds.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splase).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(DashboardActivity.class.getName(), shadowOf(splase).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splase.isFinishing());
    }

    @Test
    public void onlineFillsCategorySevenAppsFromTheService() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is cleared and wifi is set connected, so the only active network is wifi.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        launch();
        // The request and parsing run off the main thread, so the test polls up to 200 times at 25
        // ms, about 5 s, until three apps arrive.
        for (int i = 0; i < 200 && Raldevia.arrayListMoreApps.size() < 3; i++) {
            Thread.sleep(25);
        }
        // The form body carries the category as img_cat_id=7, the encoding
        // RequestBuilder.Moregames produces for 7.
        assertEquals("img_cat_id=7", server.takeRequest().getBody().readUtf8());
        assertEquals(3, Raldevia.arrayListMoreApps.size());
        MoreAppsData first = Raldevia.arrayListMoreApps.get(0);
        assertEquals("7", first.getId());
        assertEquals("Ganesh Aarti", first.getName());
        assertEquals("https://shankh-apps.example/images/icons/aarti.png", first.getUrl());
        assertEquals("com.raldevia.aarti", first.getPKName());
    }

    @Test
    public void offlineSendsNoRequestAndKeepsTheList() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are set disconnected, so no connection is reported at all.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        ArrayList<MoreAppsData> before = Raldevia.arrayListMoreApps;
        launch();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, server.getRequestCount());
        // assertSame shows the list object was not replaced, not merely that it is still empty.
        assertSame(before, Raldevia.arrayListMoreApps);
    }

    @Test
    public void dailyAlarmAtNineFiresTheReminderThatOpensTheApp() throws Exception {
        // Shifts the default zone so local time falls in the noon hour. For example, at UTC hour 5
        // the zone is GMT+7, making local time 12:xx. That is past 9:00, so the alarm has to be
        // set for the next morning.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        launch();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        Calendar nine = Calendar.getInstance();
        nine.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(9, nine.get(Calendar.HOUR_OF_DAY));
        // Given the noon local time, this can only hold if the 9:00 trigger is tomorrow.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // Minute plus second is 0 only when both are 0, so the trigger is exactly on the hour.
        assertEquals(0, nine.get(Calendar.MINUTE) + nine.get(Calendar.SECOND));
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LocalPushnotification.class.getName(), broadcast.getComponent().getClassName());

        // send delivers the saved broadcast, and idling the main looper runs
        // LocalPushnotification.onReceive.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notificationManager).size());
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        assertEquals("Shankh", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(context.getString(R.string.reminder_text), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplaseActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void responseKeepsOnlyCategorySevenAndBadAnswersLeaveAnEmptyList() {
        // responseMoreApps is called on a plain instance that never went through the activity
        // lifecycle.
        SplaseActivity splase = new SplaseActivity();
        // The answers use single quotes, which the JSON parser accepts, so they stay readable
        // inside Java string literals.
        String app = "{'img_cat_id':'%s','name':'A','image_url':'u','package_name':'p.%s'}";
        // Apps in categories 7 and 3 arrive; only the category 7 app, p.7, is kept.
        splase.responseMoreApps("{'status':1,'data':[" + String.format(app, 7, 7) + "," + String.format(app, 3, 3) + "]}");
        assertEquals(1, Raldevia.arrayListMoreApps.size());
        assertEquals("p.7", Raldevia.arrayListMoreApps.get(0).getPKName());

        // With status 0 the list ends empty even though data holds a valid category 7 app.
        splase.responseMoreApps("{'status':0,'data':[" + String.format(app, 7, 7) + "]}");
        assertTrue(Raldevia.arrayListMoreApps.isEmpty());

        Raldevia.arrayListMoreApps.add(new MoreAppsData("7", "A", "u", "p.7"));
        // An answer that is not JSON also leaves the list empty, clearing the app added just
        // before.
        splase.responseMoreApps("<html>error</html>");
        assertTrue(Raldevia.arrayListMoreApps.isEmpty());
    }
}
