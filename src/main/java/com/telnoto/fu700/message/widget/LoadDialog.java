/*
 * Keeps one static loading dialog for the whole process. A second show before dismiss replaces the
 * reference, and the first dialog can then no longer be dismissed through this class.
 */
package com.telnoto.fu700.message.widget;

import android.content.Context;

import com.yanzhenjie.loading.dialog.LoadingDialog;

public class LoadDialog {
    private static LoadingDialog loadingDialog;

    public static void show(Context context) {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    /**
     * The context is ignored; with no dialog showing this does nothing.
     */
    public static void dismiss(Context context) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
