package com.raldevia.shankh;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.raldevia.shankh.POJO.MoreAppsData;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

/**
 * The application: holds what the screens share.
 */
public class Raldevia extends Application {

    public static ArrayList<MoreAppsData> arrayListMoreApps = new ArrayList<MoreAppsData>();
    public static OkHttpClient client = new OkHttpClient();
    public static Typeface custom_font;
    public static InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/DejaVuSerif-Bold.ttf");
    }

    /**
     * Makes a new interstitial for the app's ad unit and asks it to load an ad.
     */
    public static void loadInterstitialAd(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
