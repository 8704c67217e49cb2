/*
 * Shows the shared more-apps list in a vertical RecyclerView with two text buttons. Cancel opens
 * the dashboard and closes this screen, while exit only closes it. Back presses are ignored, so
 * those two buttons are the in-screen ways out.
 */
package com.raldevia.shankh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldevia.shankh.Adopter.moreAppAdp;
import com.raldevia.shankh.Raldevia;
import com.raldevia.shankh.R;

/**
 * Shows the list of more apps with exit and cancel actions
 */

public class MoreAppsActivity extends Activity implements View.OnClickListener {

    RecyclerView recyclerView;
    moreAppAdp adapter;
    RecyclerView.LayoutManager layoutManager;
    TextView exitButton, cancelButton;

    @Override
    public void onBackPressed() {
        // don't allow back-button to do anything when this screen is showing
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                // The dashboard is started before finish() so the user lands there rather than on
                // whatever was below this screen.
                startActivity(new Intent(MoreAppsActivity.this, DashboardActivity.class));
                finish();
                break;
            case R.id.txtExit:
                // Exit closes this screen without starting the dashboard.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapps);

        exitButton = findViewById(R.id.txtExit);
        exitButton.setOnClickListener(this);

        cancelButton = findViewById(R.id.txtCancel);
        cancelButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.rcMoreApps);

        // The shared field is read once, here. The splash screen's parser assigns a new list to
        // that field rather than filling the old one, so a list assigned after this line is not
        // the one this adapter holds.
        adapter = new moreAppAdp(MoreAppsActivity.this, Raldevia.arrayListMoreApps);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
