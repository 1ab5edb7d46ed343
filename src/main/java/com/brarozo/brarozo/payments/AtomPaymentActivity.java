/*
 * Activity whose onCreate only runs the superclass setup and sets no content view. It holds two
 * text-view fields and string fields with default payment details, such as a zero amount and order
 * id.
 */
package com.brarozo.brarozo.payments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AtomPaymentActivity extends AppCompatActivity {


    TextView txt_card,txt_net_banking;
    String amount="0",order_id="0",user_name="Sample User",email_id="user@mail.example",mobile_no="5550100000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
