/*
 * Runs the app's first two screens in order. Each pass resolves the current intent's class, builds
 * and sets up that activity and prints its name and title. It then idles the main looper three
 * seconds so delayed starts run, and takes the next started intent for the following pass. It ends
 * by printing how many more apps the service supplied and stopping the server.
 */
package com.raldevia.shankh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import webservice.MoreAppsService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: the manifest's launcher activity, with the
 * more-apps stand-in service serving, then the screen that it opens. mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MockWebServer server = MoreAppsService.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int screen = 0; screen < 2; screen++) {
            // Loading the component's class by name and checking it is an Activity lets one loop
            // start whatever screen the previous one started.
            Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            System.out.println("StartApp: showing " + activity.getLocalClassName() + " \"" + activity.getTitle() + "\"");
            // Three seconds covers the splash screen's delayed dashboard start, which the splash
            // test pins at 3000 ms.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("StartApp: more apps from the service: " + Raldevia.arrayListMoreApps.size());
        server.shutdown();
    }
}
