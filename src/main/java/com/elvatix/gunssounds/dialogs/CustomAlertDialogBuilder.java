/*
 * Wraps an AlertDialog.Builder whose icon and cancelable settings are fixed at construction. The
 * shorter build overloads each fill the missing arguments with defaults and delegate, until the
 * seven-argument version stores the values and configures the builder. The title is always the app
 * name, and a button is added only when its listener is non-null. show then creates and displays a
 * dialog from whatever the builder currently holds. The same builder is reused across calls, so a
 * later build whose listener for a button is null leaves in place any button that an earlier build
 * set.
 */
package com.elvatix.gunssounds.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.elvatix.gunssounds.R;

public class CustomAlertDialogBuilder {
    /**
     * Shared default action for the single-button case; it only cancels the dialog it was clicked
     * in.
     */
    private static final DialogInterface.OnClickListener CANCEL_DIALOG = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
        }
    };

    private final AlertDialog.Builder alertDialog;
    private final boolean enabledIcon;
    private final boolean isCancelable;
    private CharSequence message;
    private CharSequence yesButtonLabel;
    private OnClickListener yesListener;
    private CharSequence noButtonLabel;
    private OnClickListener noListener;
    private CharSequence neutralButtonLabel;
    private OnClickListener neutralListener;

    /**
     * Defaults to no icon and a dialog that cannot be dismissed with back or an outside touch.
     */
    public CustomAlertDialogBuilder(Context context) {
        this(context, false);
    }

    public CustomAlertDialogBuilder(Context context, boolean enabledIcon) {
        this(context, enabledIcon, false);
    }

    public CustomAlertDialogBuilder(Context context, boolean enabledIcon, boolean isCancelable) {
        this.alertDialog = new AlertDialog.Builder(context);
        this.enabledIcon = enabledIcon;
        this.isCancelable = isCancelable;
    }

    public void build(CharSequence message) {
        // Produces one positive button labelled "OK" that just cancels the dialog.
        build(message, "OK", CANCEL_DIALOG);
    }

    public void build(CharSequence message, CharSequence yesButtonLabel, OnClickListener yesListener) {
        // Passes null for the negative button, so with the chained nulls only the positive button
        // is added.
        build(message, yesButtonLabel, yesListener, null, null);
    }

    public void build(CharSequence message, CharSequence yesButtonLabel, OnClickListener yesListener, CharSequence noButtonLabel, OnClickListener noListener) {
        // The neutral label and listener are null, so no neutral button is added.
        build(message, yesButtonLabel, yesListener, null, null, noButtonLabel, noListener);
    }

    public void build(CharSequence message, CharSequence yesButtonLabel, OnClickListener yesListener, CharSequence neutralButtonLabel, OnClickListener neutralListener, CharSequence noButtonLabel, OnClickListener noListener) {
        this.message = message;
        this.yesButtonLabel = yesButtonLabel;
        this.yesListener = yesListener;
        this.neutralButtonLabel = neutralButtonLabel;
        this.neutralListener = neutralListener;
        this.noButtonLabel = noButtonLabel;
        this.noListener = noListener;

        alertDialog.setTitle(R.string.app_name);
        alertDialog.setMessage(message);

        if (enabledIcon) {
            alertDialog.setIcon(R.drawable.icon_launcher);
        }

        // When false, the dialog can only be closed through one of its buttons.
        alertDialog.setCancelable(isCancelable);

        // A null listener means no positive button, even when a label is given.
        if (yesListener != null) {
            alertDialog.setPositiveButton(yesButtonLabel, yesListener);
        }

        if (neutralListener != null) {
            alertDialog.setNeutralButton(neutralButtonLabel, neutralListener);
        }

        if (noListener != null) {
            alertDialog.setNegativeButton(noButtonLabel, noListener);
        }
    }

    /**
     * Each call builds and shows a new dialog from the builder's current settings.
     */
    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }
}
