/*
 * Plays a conch sound when its image is touched, showing snowfall and a spinning, pulsing star
 * until the sound ends. A ready flag gates touches: one accepted touch starts playback and clears
 * the flag, and the media player's completion listener restores it and hides the effects. Every
 * second accepted touch tries to show the shared interstitial ad, or starts loading one if none is
 * ready. onCreate measures the screen, builds the player and animations, and sizes both images
 * before any touch can arrive.
 */
package com.raldevia.shankh.activity;

import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.raldevia.shankh.Raldevia;
import com.raldevia.shankh.R;
import com.raldevia.shankh.databinding.ActivityShankhBinding;

/**
 * Creating Shankh Activity with Shankh sound and animation
 */

public class ShankhActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * False from an accepted touch until playback completes. Touches in that window are ignored
     * and not counted.
     */
    private boolean isReady = true;
    private int screenWidth, screenHeight;
    private AnimationSet animationSet;
    private MediaPlayer mediaPlayer;
    private RotateAnimation rotateAnimation;
    ActivityShankhBinding binding;
    TranslateAnimation translateAnimation;
    /**
     * Counts only accepted touches, and its parity decides when an ad is tried.
     */
    int touchCount = 0;

    private void AnimationShankh() {

        translateAnimation = new TranslateAnimation(0, 0, 3, -3);
        translateAnimation.setRepeatCount(5);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setDuration(100);

        // One player is created per activity and restarted on each accepted touch. onDestroy
        // releases it.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.shankh);
        animationSet = new AnimationSet(true);
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The star turns once every 7000 ms without end, while the scale below grows it to 110%
        // and back every 800 ms each way, both about its centre.
        rotateAnimation.setDuration(7000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setFillAfter(true);

        Animation zoomImage = new ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        zoomImage.setDuration(800);
        zoomImage.setRepeatCount(Animation.INFINITE);
        zoomImage.setRepeatMode(Animation.REVERSE);

        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(zoomImage);

        mediaPlayer.setOnCompletionListener(new ShankhCompletionListener());
    }

    private void resizeViews() {
        FrameLayout.LayoutParams shankLayoutParams = (FrameLayout.LayoutParams) binding.imgShankh.getLayoutParams();
        // The multiplication runs before the integer division, so small screens don't truncate to
        // zero. A 720x1280 screen gives 990 high and 710 wide, and a 1080x1920 screen gives 1485
        // high and 1065 wide.
        shankLayoutParams.height = screenHeight * 990 / 1280;
        shankLayoutParams.width = screenWidth * 710 / 720;

        FrameLayout.LayoutParams starLayoutParams = (FrameLayout.LayoutParams) binding.imgStar.getLayoutParams();
        // The star is a square sized from width alone, so a 1080-wide screen gives 975x975.
        starLayoutParams.height = screenWidth * 650 / 720;
        starLayoutParams.width = screenWidth * 650 / 720;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shankh);

        // If reading the metrics throws, both sizes stay 0 and resizeViews then gives both images
        // zero size.
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.imgShankh.setOnTouchListener(this);

        // The player and animation set must exist before onTouch uses them. Touches are delivered
        // only after onCreate returns, so building them after setting the listener still works.
        AnimationShankh();
        resizeViews();

        Raldevia.loadInterstitialAd(getApplicationContext());
        // Closing an ad calls loadInterstitialAd again, just as showAds does when no ad is loaded.
        Raldevia.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Raldevia.loadInterstitialAd(getApplicationContext());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is acted on. Returning false below lets the view's own touch handling
        // run too.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isReady) {
                touchCount++;
                mediaPlayer.start();
                isReady = false;

                binding.snowflower.setVisibility(View.VISIBLE);
                binding.imgStar.setVisibility(View.VISIBLE);
                binding.imgStar.startAnimation(animationSet);
                // Ads are tried on the 2nd, 4th, 6th and later even accepted touches.
                if (touchCount % 2 == 0) {
                    showAds();
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    public void showAds() {
        // With no loaded ad, a load starts so a later even touch can show one.
        if (Raldevia.mInterstitialAd != null && Raldevia.mInterstitialAd.isLoaded()) {
            Raldevia.mInterstitialAd.show();
        } else {
            Raldevia.loadInterstitialAd(getApplicationContext());
        }
    }


    /**
     * As an inner class it changes the activity's fields directly, re-arming touches once the
     * sound ends.
     */
    class ShankhCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            isReady = true;
            binding.snowflower.setVisibility(View.INVISIBLE);
            // The star's set repeats forever, so it stops only here.
            if (binding.imgStar.getAnimation() != null) {
                binding.imgStar.clearAnimation();
            }

            binding.imgStar.setVisibility(View.INVISIBLE);
        }
    }
}
