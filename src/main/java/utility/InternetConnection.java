/*
 * Reports whether the device currently has an active default network.
 */
package utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;

public class InternetConnection {
    public static boolean checkConnection(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no default network; a non-null one is not checked for being
        // connected.
        return connectivityManager.getActiveNetworkInfo() != null;
    }
}
