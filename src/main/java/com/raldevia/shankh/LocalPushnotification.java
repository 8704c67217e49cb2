/*
 * Posts the daily reminder each time the alarm's broadcast arrives. On Android 8 and later it
 * first creates the daily_reminder channel. It then builds an auto-cancelling notification titled
 * with the app name and showing reminder_text, whose tap starts SplaseActivity through a
 * PendingIntent.
 */
package com.raldevia.shankh;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.raldevia.shankh.activity.SplaseActivity;

/**
 * Receives the splash screen's daily alarm and posts the reminder, whose tap opens the app.
 */
public class LocalPushnotification extends BroadcastReceiver {

    static final String CHANNEL_ID = "daily_reminder";
    static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second channel, so
            // this can run on every broadcast.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // if it already exists.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, SplaseActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.shankh)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // With the fixed id 1, a new reminder replaces one still shown instead of stacking beside
        // it.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
