/*
 * Home screen bound through ActivityDashboardBinding. onCreate sets the layout, makes the bound
 * toolbar the action bar titled with the app name, routes the three buttons' clicks to this
 * activity's onClick and loads the banner ad. onClick dispatches on the view id: it opens
 * ShankhActivity, shows a chooser to share the app text plus package name, or opens the market
 * details page for this package.
 */
package com.raldevia.shankh.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.raldevia.shankh.R;
import com.raldevia.shankh.databinding.ActivityDashboardBinding;

/**
 * Creating Dashboard Activity with shankh, share and rate buttons
 */

public class DashboardActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityDashboardBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout, sets it as content and returns the
        // generated binding, whose fields are the layout's views with ids.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar, so these two lines must
        // stay in this order.
        getSupportActionBar().setTitle(R.string.app_name);

        binding.btnSongs.setOnClickListener(this);
        binding.btnShareapp.setOnClickListener(this);
        binding.btnRateapp.setOnClickListener(this);

        binding.adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Back leads to the more-apps screen, whose cancel brings the dashboard back.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(DashboardActivity.this, MoreAppsActivity.class));
        // finish takes the dashboard off the back stack, so it does not sit under the more-apps
        // screen.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_songs:
                startActivity(new Intent(DashboardActivity.this, ShankhActivity.class));
                break;
            case R.id.btn_shareapp:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The package name is appended directly to share_text, so that string must end
                // where the store id belongs.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + getPackageName());
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
                break;
            case R.id.btn_rateapp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
        }
    }
}
