package com.ixlalin.notepad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Counts app launches and the days since the first one. Once both thresholds are reached, each
 * launch offers to rate the app until the user rates it or picks "Never".
 */
public class AppRater {
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dont_show_again", false)) {
            return;
        }
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        long firstLaunch = prefs.getLong("first_launch_date", 0);
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
        }
        prefs.edit().putLong("launch_count", launchCount).putLong("first_launch_date", firstLaunch).apply();

        long daysSinceFirst = (System.currentTimeMillis() - firstLaunch) / (24L * 60 * 60 * 1000);
        if (launchCount >= LAUNCHES_UNTIL_PROMPT && daysSinceFirst >= DAYS_UNTIL_PROMPT) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(Context context, SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", (dialog, which) -> {
                    prefs.edit().putBoolean("dont_show_again", true).apply();
                    // Same store page as the drawer's Rate item.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                    context.startActivity(i);
                })
                // Later starts the launch count again, so the offer returns after more launches.
                .setNeutralButton("Later", (dialog, which) -> prefs.edit().putLong("launch_count", 0).apply())
                .setNegativeButton("Never", (dialog, which) -> prefs.edit().putBoolean("dont_show_again", true).apply())
                .show();
    }
}
