/*
 * Shows a short toast through the application context from App.getInstance, so callers need no
 * Context.
 */
package com.telnoto.fu700.utils;

import android.widget.Toast;

import com.telnoto.fu700.App;

public class ToastUtils {

    public static void showShortToast(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
