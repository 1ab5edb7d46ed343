// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): a plain service whose
// callbacks the push service (here: whoever holds the message, e.g. a test reading the backend stand-in) calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** A push for this device arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The device got a (new) registration token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
