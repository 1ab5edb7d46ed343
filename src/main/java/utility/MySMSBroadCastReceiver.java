/*
 * Receives incoming SMS broadcasts and joins the bodies of all message parts in order. It takes
 * the last four characters of that text as the OTP and rebroadcasts it locally with action "otp"
 * and extra "message".
 */
package utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

public class MySMSBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        SmsMessage[] smsMessage = null;
        String otp = "";
        if (bundle != null) {
            // A long message arrives as several PDUs; each is parsed and its body appended in
            // arrival order.
            Object pduO[] = (Object[]) bundle.get("pdus");
            smsMessage = new SmsMessage[pduO.length];
            for (int i = 0; i < smsMessage.length; i++) {

                // A part that fails to parse is logged and skipped, so the joined text can lack
                // that part.
                try {
                    smsMessage[i] = SmsMessage.createFromPdu((byte[]) pduO[i]);
                    otp = otp + smsMessage[i].getMessageBody().toString();
                    smsMessage[i].getOriginatingAddress();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // For "Your code 1234" (14 chars) substring(10) gives "1234"; text shorter than four
            // characters makes substring throw, which is logged, and then nothing is broadcast.
            try {
                // the OTP is the last four characters of the message text
                otp = otp.substring(otp.length() - 4);
                Intent intent1 = new Intent("otp");
                intent1.putExtra("message", otp);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
