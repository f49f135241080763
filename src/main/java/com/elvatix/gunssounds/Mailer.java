package com.elvatix.gunssounds;

import android.app.Activity;
import android.content.Intent;

/**
 * Offers an e-mail about the app through the system's chooser.
 */
public class Mailer {
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public static void sendMail(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName + ": " + STORE_LINK + activity.getPackageName());
        // As with the store links, nothing happens when no app takes the intent.
        try {
            activity.startActivity(Intent.createChooser(intent, appName));
        } catch (Exception ignored) {}
    }
}
