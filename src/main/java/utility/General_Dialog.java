/*
 * Shows a one-button alert with the launcher icon, which closes itself when OK is tapped.
 */
package utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brarozo.brarozo.R;

public class General_Dialog {

    public static void showDialog(Context ctx, String msg)
    {
        // The dialog is final so that the anonymous click listener below can refer to it and
        // dismiss it.
        final AlertDialog altDlg = new AlertDialog.Builder(ctx).create();
        altDlg.setMessage(msg);
        altDlg.setIcon(R.mipmap.ic_launcher);
        altDlg.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                altDlg.dismiss();
            }
        });
        altDlg.show();



    }

}
