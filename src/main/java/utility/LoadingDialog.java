/*
 * Keeps one shared, non-cancellable progress dialog in a static field, which showLoadingDialog
 * creates and cancelLoading closes.
 */
package utility;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    static ProgressDialog progressDialog;

    public static void showLoadingDialog(Context ctx, String msg) {
        // Skips creating a dialog while one is already visible, so repeated calls do not stack
        // dialogs and the first message stays.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(ctx);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public static void cancelLoading(){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }
}
