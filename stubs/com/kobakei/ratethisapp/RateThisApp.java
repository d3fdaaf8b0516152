// Stand-in for RateThisApp of the RateThisApp library (com.kobakei.ratethisapp).
// That library is not served by Maven Central, so it is replaced by this small rate prompt,
// written from how the app calls it. It keeps the first-launch date and a launch count in
// SharedPreferences and shows an android.app.AlertDialog once either threshold is reached, until
// the user answers yes or no.
package com.kobakei.ratethisapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateThisApp {

    private static final String PREFS_NAME = "rate_this_app";
    private static final String KEY_FIRST_LAUNCH = "first_launch_millis";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_ANSWERED = "answered";
    private static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

    private static Config config = new Config(7, 10);

    private RateThisApp() {
    }

    /** Thresholds and dialog texts (string resource ids; 0 keeps a built-in English text). */
    public static final class Config {
        private final int installDays;
        private final int launchTimes;
        private int titleId;
        private int messageId;
        private int yesButtonId;
        private int noButtonId;
        private int cancelButtonId;

        public Config(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }

        public void setTitle(int stringId) {
            titleId = stringId;
        }

        public void setMessage(int stringId) {
            messageId = stringId;
        }

        public void setYesButtonText(int stringId) {
            yesButtonId = stringId;
        }

        public void setNoButtonText(int stringId) {
            noButtonId = stringId;
        }

        public void setCancelButtonText(int stringId) {
            cancelButtonId = stringId;
        }
    }

    public static void init(Config newConfig) {
        config = newConfig;
    }

    /** Call on each launch: stores the first-launch date once and counts the launch. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_FIRST_LAUNCH)) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1);
        editor.apply();
    }

    /**
     * Shows the rate dialog if the install days have passed or the launch count is reached and
     * the user has not answered yet. Returns whether the dialog was shown.
     */
    public static boolean showRateDialogIfNeeded(final Context context) {
        if (!shouldShow(context)) {
            return false;
        }
        final Context appContext = context.getApplicationContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(text(context, config.titleId, "Rate this app"));
        builder.setMessage(text(context, config.messageId,
                "If you enjoy this app, please take a moment to rate it."));
        builder.setPositiveButton(text(context, config.yesButtonId, "Rate now"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        markAnswered(appContext);
                        openStorePage(context);
                    }
                });
        builder.setNegativeButton(text(context, config.noButtonId, "No, thanks"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        markAnswered(appContext);
                    }
                });
        builder.setNeutralButton(text(context, config.cancelButtonId, "Later"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restartCounting(appContext);
                    }
                });
        // Backing out of the dialog counts as "later".
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                restartCounting(appContext);
            }
        });
        builder.show();
        return true;
    }

    private static boolean shouldShow(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_ANSWERED, false)) {
            return false;
        }
        if (prefs.getInt(KEY_LAUNCH_COUNT, 0) >= config.launchTimes) {
            return true;
        }
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        return System.currentTimeMillis() - firstLaunch >= config.installDays * DAY_MILLIS;
    }

    private static void markAnswered(Context context) {
        prefs(context).edit().putBoolean(KEY_ANSWERED, true).apply();
    }

    /** Starts the waiting over: the date becomes now and the count goes back to zero. */
    private static void restartCounting(Context context) {
        prefs(context).edit()
                .putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis())
                .putInt(KEY_LAUNCH_COUNT, 0)
                .apply();
    }

    private static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException noStoreApp) {
            // No store app: open the store's web page instead.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException noBrowser) {
                // Nothing can show the page; the answer is still kept.
            }
        }
    }

    private static CharSequence text(Context context, int stringId, String fallback) {
        return stringId != 0 ? context.getText(stringId) : fallback;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
