/*
 * Shows the order-confirmation screen after payment. It hides the cart badge, zeroes the stored
 * cart count and retitles the shared toolbar, which it reaches through static fields of
 * MainActivity_shopping. It also turns the toolbar's menu icon into a back arrow. Both the arrow
 * and the go-home text put a Home_Fragment_shopping into main_fragment. The go-home path and
 * onDestroy both restore the title, the menu icon and the drawer-toggling click, so the toolbar is
 * reset however this screen is left.
 */
package Fragments.Checkout;

import Fragments.Fragment_Base_Fragment;
import Fragments.Home_Fragment_shopping;

import Healper.ApplicationPreferences;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;

public class payment_sucsses_Fragment extends Fragment_Base_Fragment implements View.OnClickListener {
   View view;
   TextView txt_go_home_sussec;
    public payment_sucsses_Fragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root are ignored, and the
        // view is not attached here; onCreateView's caller attaches it.
        view=inflater.inflate(R.layout.fragment_payment_success, null);
        bindid(view);
        return view;
    }

    private void bindid(View view) {
        txt_go_home_sussec = (TextView)view.findViewById(R.id.txt_go_home_sussec);
        // AppColor must already be stored as a colour string such as "#3F51B5". getValue returns
        // null when the key is missing, and parseColor cannot parse that.
        txt_go_home_sussec.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", getActivity())));
        txt_go_home_sussec.setOnClickListener(this);

        // The order is placed, so the cart badge is hidden and the stored count is reset to the
        // string "0", the same key and type other screens read for the badge.
        MainActivity_shopping.notif_count.setVisibility(View.GONE);
        MainActivity_shopping.fr_cart.setVisibility(View.GONE);
        ApplicationPreferences.setValue("cartcount","0",getActivity());

        MainActivity_shopping.txt_app_name_s.setText("Order confirmed");
        // The getDrawable overload that takes a theme exists only from API 21. Older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key,getActivity().getApplicationContext().getTheme()));
        } else {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_arrow_key));
        }
        // This replaces the drawer toggle, so the icon now acts as a back arrow to the home
        // screen. It does not reinstall the toggle; onDestroy does that later.
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon,getActivity().getApplicationContext().getTheme()));
                } else {
                    MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
                }
                FragmentManager fm1 = getActivity().getSupportFragmentManager();
                FragmentTransaction ft1 = fm1.beginTransaction();
                // add, not replace: this fragment stays in the container under the new home
                // fragment. No back-stack entry is made.
                ft1.add(R.id.main_fragment, new Home_Fragment_shopping());
                ft1.commit();
            }});

    }

    @Override
    public void onClick(View v) {
        // Only txt_go_home_sussec is given this listener, so the check guards against any other
        // view being wired to it later.
        if(v.getId()==R.id.txt_go_home_sussec)
        {
            MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon,getActivity().getApplicationContext().getTheme()));
            } else {
                MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
            }
            // Reinstalls the drawer toggle before leaving, so the menu icon works again on the
            // home screen.
            MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity_shopping.slide_me_s.toggleLeftDrawer();
                }
            });
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft1 = fm.beginTransaction();
            // add is used here too, so this fragment stays alive under the home fragment until the
            // container is cleared.
            ft1.add(R.id.main_fragment, new Home_Fragment_shopping());
            ft1.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The toolbar is reset again here because the fragment may be destroyed without either
        // click. getActivity() must still be non-null when this runs.
        MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon,getActivity().getApplicationContext().getTheme()));
        } else {
            MainActivity_shopping.img_menu_s.setImageDrawable(getResources().getDrawable(R.drawable.left_menu_icon));
        }
        MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }
        });
    }
}
