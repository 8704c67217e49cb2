package com.raldevia.shankh.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.raldevia.shankh.Api.ApiCall;
import com.raldevia.shankh.Api.RequestBuilder;
import com.raldevia.shankh.JSONParser;
import com.raldevia.shankh.LocalPushnotification;
import com.raldevia.shankh.Raldevia;
import com.raldevia.shankh.POJO.MoreAppsData;
import com.raldevia.shankh.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creating SplaseActivity for app intro view
 */

public class SplaseActivity extends AppCompatActivity {

    JSONParser jsonParser;
    MoreAppsData moreAppsData;
    AVLoadingIndicatorView loadingIndicator;

    @Override
    public void onBackPressed() {
        // dont call **super**, if you want disable the back button
    }

    /**
     * Fetches the more-apps list off the main thread, and the parsed list is stored from that
     * background thread. An IOException is only logged, which leaves the list unchanged.
     */
    private void getMoreApps(final String url, final int categoryId) {
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... param) {
                try {
                    String response = ApiCall.POST(Raldevia.client, HttpUrl.parse(url), RequestBuilder.Moregames(categoryId));
                    responseMoreApps(response);
                    Log.d("Response", response);
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
                return null;
            }
        }.execute(url);
    }

    /**
     * Daily repeating alarm from the next 9:00:00 in local time. Request code 0 with
     * FLAG_UPDATE_CURRENT reuses one PendingIntent, so each launch replaces the alarm rather than
     * adding another.
     */
    private void setAlarm() {
        Calendar updateTime = Calendar.getInstance();
        updateTime.set(Calendar.HOUR_OF_DAY, 9);
        updateTime.set(Calendar.MINUTE, 0);
        updateTime.set(Calendar.SECOND, 0);
        if (updateTime.before(Calendar.getInstance())) {
            updateTime.add(Calendar.DATE, 1);
        }
        Intent alarmIntent = new Intent(SplaseActivity.this, LocalPushnotification.class);
        PendingIntent alarmPIntent = PendingIntent.getBroadcast(SplaseActivity.this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, updateTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPIntent);
    }

    void showLoading() {
        loadingIndicator.show();
    }

    void hideLoading() {
        loadingIndicator.hide();
    }

    /**
     * Connected or connecting on the mobile or wifi network counts as online, and every other
     * state returns false. A type that the device lacks counts as disconnected.
     */
    public boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        Context context = this.getBaseContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobile = mobileInfo == null ? NetworkInfo.State.DISCONNECTED : mobileInfo.getState();
        NetworkInfo.State wifi = wifiInfo == null ? NetworkInfo.State.DISCONNECTED : wifiInfo.getState();

        // Check for network connections
        if (mobile == NetworkInfo.State.CONNECTED ||
                mobile == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED ||
                wifi == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splase);

        loadingIndicator = findViewById(R.id.avi);

        ((TextView) findViewById(R.id.text_appname)).setTypeface(Raldevia.custom_font);
        jsonParser = new JSONParser();
        showLoading();

        // The request starts only when online. Otherwise the list is left as it was.
        if (isInternetOn()) {
            getMoreApps("https://shankh-apps.example/images/webservice.php?", 7);
        }

        // Set Local Push Notification Daily at 9 AM.
        setAlarm();
        Raldevia.loadInterstitialAd(getApplicationContext());

        // The dashboard opens after 3000 ms whether or not the request has finished, so the list
        // may fill later.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                startActivity(new Intent(SplaseActivity.this, DashboardActivity.class));
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    /**
     * The shared list is replaced with a new one once parsing ends. A bad response, or a status
     * other than 1, leaves it empty. A missing key in any entry throws, which stops the loop and
     * keeps the entries added so far.
     */
    public void responseMoreApps(String response) {
        ArrayList<MoreAppsData> arrayListMoreApps = new ArrayList<MoreAppsData>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws if status is missing. That exception is caught below.
            if (jsonObject.getInt("status") == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject appObject = jsonArray.getJSONObject(i);
                    moreAppsData = new MoreAppsData(appObject.getString("img_cat_id"), appObject.getString("name"), appObject.getString("image_url"), appObject.getString("package_name"));
                    // Only category "7" entries are kept, matching the category sent in the
                    // request.
                    if (appObject.getString("img_cat_id").equals("7")) {
                        arrayListMoreApps.add(moreAppsData);
                    }
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        Raldevia.arrayListMoreApps = arrayListMoreApps;

    }
}
