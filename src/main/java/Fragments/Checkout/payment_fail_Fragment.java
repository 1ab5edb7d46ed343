/*
 * Inflates the payment-failed layout. bindid binds nothing, and onClick's switch has no cases, so
 * no view on this screen is wired to any action here.
 */
package Fragments.Checkout;

import Fragments.Fragment_Base_Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarozo.brarozo.R;

public class payment_fail_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
    View view;

    public payment_fail_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_payment_failed, null);
        bindid(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }

    }

    private void bindid(View view) {

    }
}
