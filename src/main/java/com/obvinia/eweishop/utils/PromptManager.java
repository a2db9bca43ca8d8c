/*
 * Holds the application context and at most one loading dialog in static fields; init must run
 * before any toast, and each showLoadingDialog first closes the dialog shown before it.
 */
package com.obvinia.eweishop.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.obvinia.eweishop.R;

/**
 * Toasts and the loading dialog that a screen shows while its request runs.
 */
public class PromptManager {
    private static Context context;
    private static Dialog loadingDialog;

    public static void init(Context context) {
        // The application context outlives any screen, so keeping it in a static field holds no
        // activity.
        PromptManager.context = context.getApplicationContext();
    }

    public static void toastInfo(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLoadingDialog(Activity activity) {
        closeLoadingDialog();
        loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading));
    }

    public static void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so a later close does nothing.
        loadingDialog = null;
    }
}
