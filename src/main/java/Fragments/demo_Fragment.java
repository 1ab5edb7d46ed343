/*
 * Inflates the home layout and returns it with nothing bound, since bindid and onClick are empty
 * and the fragment shows only the static layout.
 */
package Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarozo.brarozo.R;

public class demo_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, null);
        bindid(view);

        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void bindid(View view) {
    }
}
