package com.app.aha.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's simple dialogs; the caller shows them.
 */
public class DialogFactory {

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        return progressDialog;
    }

    /**
     * A titled list of options; a tap hands the option's index to the listener and closes the
     * dialog.
     */
    public static AlertDialog createDialogWithOption(Context context, String title, String[] options,
                                                     DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(options, listener)
                .create();
    }
}
