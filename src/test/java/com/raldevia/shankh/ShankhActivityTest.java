/*
 * Robolectric tests of the conch screen on a fixed 360x640 dp xhdpi display. Before each test a
 * 2000 ms media entry is registered for the raw shankh resource uri, and then the activity is set
 * up and its star, snow and conch views are found. touch sends a down and an up to the conch, and
 * soundEnds moves the main looper past the sound's length so its completion runs. The tests cover
 * view sizes, the visibility and animation cycle per touch, the player's state after destroy, and
 * how the interstitial changes over touches.
 */
package com.raldevia.shankh;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.google.android.gms.ads.InterstitialAd;
import com.raldevia.shankh.activity.ShankhActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShankhActivityTest {

    private ActivityController<ShankhActivity> controller;
    private ShankhActivity shankh;
    private View star, snow, conch;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer needs media info for a data source before it can prepare;
        // MediaInfo(2000, 0) gives a 2000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.shankh),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        controller = Robolectric.buildActivity(ShankhActivity.class).setup();
        shankh = controller.get();
        star = shankh.findViewById(R.id.img_star);
        snow = shankh.findViewById(R.id.snowflower);
        conch = shankh.findViewById(R.id.img_shankh);
    }

    private void touch() {
        long now = SystemClock.uptimeMillis();
        conch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        conch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private void soundEnds() {
        // 2100 ms is past the 2000 ms duration registered in open, so the completion callback has
        // run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void viewsAreSizedFromTheScreen() {
        // xhdpi is 2 px per dp, so the screen is 720x1280 px; the expected sizes are what the
        // activity derives from those pixels.
        assertEquals(710, conch.getWidth());
        assertEquals(990, conch.getHeight());
        assertEquals(650, star.getWidth());
        assertEquals(650, star.getHeight());
    }

    @Test
    public void touchPlaysWithSnowAndStarUntilTheSoundCompletes() {
        assertEquals(View.INVISIBLE, star.getVisibility());
        touch();
        assertEquals(View.VISIBLE, snow.getVisibility());
        assertEquals(View.VISIBLE, star.getVisibility());
        // The star's animation is a set whose first part rotates it and whose second part scales
        // it.
        AnimationSet turnAndPulse = (AnimationSet) star.getAnimation();
        assertTrue(turnAndPulse.getAnimations().get(0) instanceof RotateAnimation);
        assertTrue(turnAndPulse.getAnimations().get(1) instanceof ScaleAnimation);
        // The ad present after the first touch is kept to show that a touch during playback leaves
        // it in place.
        InterstitialAd ad = Raldevia.mInterstitialAd;

        touch();
        assertSame(ad, Raldevia.mInterstitialAd);

        soundEnds();
        assertEquals(View.INVISIBLE, snow.getVisibility());
        assertEquals(View.INVISIBLE, star.getVisibility());
        // Once the sound completes, the star has no animation attached any more.
        assertNull(star.getAnimation());

        touch();
        assertEquals(View.VISIBLE, star.getVisibility());

        // mediaPlayer is private, so it is read by reflection; END is the MediaPlayer state after
        // release.
        MediaPlayer player = ReflectionHelpers.getField(shankh, "mediaPlayer");
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void everySecondTouchShowsALoadedAdOrAsksForOne() {
        // InterstitialAd.loadAd marks the ad loaded at once, so the first touch leaves a loaded
        // ad. The second touch shows it, which unloads it, and a new loaded ad replaces it.
        touch();
        soundEnds();
        InterstitialAd loaded = Raldevia.mInterstitialAd;
        assertTrue(loaded.isLoaded());
        touch();
        soundEnds();
        assertFalse(loaded.isLoaded());
        assertNotSame(loaded, Raldevia.mInterstitialAd);
        assertTrue(Raldevia.mInterstitialAd.isLoaded());

        // Never loaded, so isLoaded is false when the next even-numbered touch comes.
        InterstitialAd notLoaded = new InterstitialAd(shankh);
        Raldevia.mInterstitialAd = notLoaded;
        touch();
        soundEnds();
        // The third touch leaves the ad untouched, even though it is not loaded.
        assertSame(notLoaded, Raldevia.mInterstitialAd);
        touch();
        // The fourth touch replaces the unloaded ad with a newly loaded one instead of showing it.
        assertNotSame(notLoaded, Raldevia.mInterstitialAd);
        assertTrue(Raldevia.mInterstitialAd.isLoaded());
    }
}
