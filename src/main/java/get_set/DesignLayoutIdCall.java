/*
 * Routes a tap on a dynamic item to the screen that its layout id selects. Both methods compare
 * the layout id against fixed strings. They then either push a fragment onto the host activity's
 * main_fragment container, with a Bundle holding the item's content type id, value, id and title,
 * or start a separate activity. In most branches they then write the title into a header TextView
 * and, on request, toggle a drawer. Both of these are reached through static fields of the hosting
 * activity class. PageCall picks that activity from the HomePageDesign preference, while
 * PageCall_Shopping always uses the shopping activity.
 */
package get_set;

import Fragments.Dynamic_Fragment;
import Fragments.Dynamic_Home_Fragment;
import Fragments.Dynamic_Home_MainFragment;
import Fragments.Dynamic_Search_Fragment;
import Fragments.Imageview_Fragment;
import Fragments.Menu_click_Fragment;
import Fragments.PrivateMenu_Fragment;
import Fragments.Product_Details_Fragment;
import Fragments.SelectUserCat_Fragment;
import Fragments.Shop_category_Fragment;
import Fragments.Sub_item_Fragment;
import Fragments.Webview_Fragment;
import Fragments.product_detai_Fragment;

import Healper.ApplicationPreferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;

import com.brarozo.brarozo.ImageViolation_Activity;
import com.brarozo.brarozo.ImageViolation_Activity_sec;
import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;

/**
 * Stateless holder of two static routing methods. It keeps no fields, so each call depends only on
 * its arguments, the HomePageDesign preference and the static views of the host activities.
 */
public class DesignLayoutIdCall {

    /**
     * Opens the screen for one item of the main app. design_layout_id picks the destination,
     * content_type_id and content_type_value travel to it in the Bundle or Intent, Id goes in as
     * P_Id, and title2display serves as both header text and back label. Appcfield1 reaches only
     * layouts 22, 23 and 26, and appcfiels reaches only layout 26. A true slide_me_home toggles
     * the left drawer after navigating. content_type_id and design_layout_id must be non-null,
     * since equals is called on them.
     */
    public static  void PageCall(Context context, String design_layout_id, String content_type_id, String content_type_value, String Id,String title2display,String appcfiels,boolean slide_me_home,String Appcfield1){
        // Content type 18 opens layout 26 unless the layout is 31
        if(content_type_id.equals("18")) {
            // Layout 31 has no branch below, so content type 18 with layout 31 opens nothing. Any
            // other layout is replaced; for example, content type 18 with layout 5 goes to the
            // layout 26 branch instead of Menu_click_Fragment.
            if (design_layout_id.equals("31")) {

            } else {
                design_layout_id = "26";
            }
        }

        // Each branch matches one fixed digit string. An id that matches none, such as 2 or 31,
        // falls through, and the method returns without navigating or touching the header or
        // drawer.
        if (design_layout_id.equalsIgnoreCase("1")) {

            Bundle b1 = new Bundle();
            // The Context must be a FragmentActivity. Any other Context fails this cast with a
            // ClassCastException before anything is shown.
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new PrivateMenu_Fragment();
            // Layouts 1, 5, 6, 7 and 19 pass the same four keys: P_Id, the two content type
            // values, and back carrying the title.
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            // add, not replace, stacks the new fragment over whatever already sits in
            // main_fragment, so the previous fragment stays in the container beneath it.
            ft.add(R.id.main_fragment, fragment);
            // Recording the transaction on the back stack lets the Back key pop this fragment and
            // reveal the one below.
            ft.addToBackStack(null);
            // commit only schedules the transaction on the main thread, so the fragment appears
            // after this method returns, while the header text below changes at once. Committing
            // after the activity has saved its state throws IllegalStateException.
            ft.commit();


            // The header and drawer belong to whichever activity matches the home design. A stored
            // HomePageDesign of 3 selects the dynamic home activity. Anything else, including the
            // empty default when nothing is stored, selects MainActivity. The static view fields
            // of the chosen class must already hold views, or these calls throw
            // NullPointerException.
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                MainActivity_Dynamic_Home.txt_app_name_home.setText(title2display);
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                MainActivity.txt_app_name.setText(title2display);
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }


        } else if (design_layout_id.equalsIgnoreCase("5")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            // Layout 5 differs from layout 1 only in the fragment class. The arguments, header
            // update and drawer handling are the same.
            Fragment fragment = new Menu_click_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                MainActivity_Dynamic_Home.txt_app_name_home.setText(title2display);
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                MainActivity.txt_app_name.setText(title2display);
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }

          } else if (design_layout_id.equalsIgnoreCase("6")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            // Layout 6 shows Webview_Fragment with the same four arguments and also writes the
            // title to the header.
            Fragment fragment = new Webview_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                MainActivity_Dynamic_Home.txt_app_name_home.setText(title2display);
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                MainActivity.txt_app_name.setText(title2display);
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }



        } else if (design_layout_id.equalsIgnoreCase("7")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            // Layout 7 opens Sub_item_Fragment with the shared four arguments.
            Fragment fragment = new Sub_item_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                MainActivity_Dynamic_Home.txt_app_name_home.setText(title2display);
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                MainActivity.txt_app_name.setText(title2display);
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }



        } else if (design_layout_id.equalsIgnoreCase("8")) {

            // Layouts 8 and 18 leave the fragment stack alone and start a new activity instead, so
            // they never change the header title. The title goes in twice, as item_title and
            // product_Name, and type is fixed to Camera. Id is not passed.
            Intent in = new Intent(context, ImageViolation_Activity.class);
            in.putExtra("type", "Camera");
            in.putExtra("item_title", title2display);
            in.putExtra("content_type_id",content_type_id);
            in.putExtra("content_type_value",content_type_value);
            in.putExtra("product_Name", title2display);
            context.startActivity(in);
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }

        }


        else if (design_layout_id.equalsIgnoreCase("18")) {

            // Same extras as layout 8, sent to ImageViolation_Activity_sec instead.
            Intent in = new Intent(context, ImageViolation_Activity_sec.class);
            in.putExtra("type", "Camera");
            in.putExtra("item_title", title2display);
            in.putExtra("content_type_id",content_type_id);
            in.putExtra("content_type_value",content_type_value);
            in.putExtra("product_Name", title2display);
            context.startActivity(in);
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }

        }

        else if (design_layout_id.equalsIgnoreCase("19")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            // Layout 19 opens Shop_category_Fragment with the shared four arguments.
            Fragment fragment = new Shop_category_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                MainActivity_Dynamic_Home.txt_app_name_home.setText(title2display);
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                MainActivity.txt_app_name.setText(title2display);
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }


        }else if (design_layout_id.equalsIgnoreCase("21")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Imageview_Fragment();
            // Layout 21 sends no P_Id. Instead it adds from_sub_item_fragment, set to the string
            // 0, alongside the content type values and title.
            b1.putString("from_sub_item_fragment","0");
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                MainActivity_Dynamic_Home.txt_app_name_home.setText(title2display);
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                MainActivity.txt_app_name.setText(title2display);
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }


        }else if (design_layout_id.equalsIgnoreCase("22")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Dynamic_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("back", title2display);
            // Only layouts 22, 23 and 26 forward Appcfield1, under the key app_field1. Every other
            // branch drops it.
            b1.putString("app_field1",Appcfield1);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();

            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                MainActivity_Dynamic_Home.txt_app_name_home.setText(title2display);
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                MainActivity.txt_app_name.setText(title2display);
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }


        }else if (design_layout_id.equalsIgnoreCase("23")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Dynamic_Search_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("app_field1",Appcfield1);
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                MainActivity_Dynamic_Home.txt_app_name_home.setText(title2display);
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                MainActivity.txt_app_name.setText(title2display);
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }



        }


        else if (design_layout_id.equalsIgnoreCase("26")) {
            // Layout 26 picks its fragment class from the home design, not just the header owner.
            // Design 3 gets Dynamic_Home_MainFragment with an HTML-stripped back label and
            // back_name taken from appcfiels. Any other design gets Dynamic_Home_Fragment with an
            // empty back label. Neither path passes Id or writes the header title.
            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){

                Bundle b1 = new Bundle();
                FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Dynamic_Home_MainFragment();
                b1.putString("content_type_id",content_type_id);
                b1.putString("content_type_value",content_type_value);
                b1.putString("app_field1",Appcfield1);
                // Html.fromHtml strips markup so the back label shows plain text. For example, "A
                // &amp; B" becomes "A & B". The "" + prefix turns a null appcfiels below into the
                // text "null".
                b1.putString("back",""+ Html.fromHtml(title2display).toString());
                b1.putString("back_name",""+ appcfiels);
                fragment.setArguments(b1);
                ft.add(R.id.main_fragment, fragment);
                ft.addToBackStack(null);
                ft.commit();
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }

            }else {
                Bundle b1 = new Bundle();
                FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                Fragment fragment = new Dynamic_Home_Fragment();
                b1.putString("content_type_id",content_type_id);
                b1.putString("content_type_value",content_type_value);
                b1.putString("app_field1",Appcfield1);
                b1.putString("back","");
                fragment.setArguments(b1);
                ft.add(R.id.main_fragment, fragment);
                ft.addToBackStack(null);
                ft.commit();
                // Only the drawer of the matching activity is toggled; the header is left as it
                // was.
                if (slide_me_home) {

                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }


        }else if (design_layout_id.equalsIgnoreCase("28")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            // Layout 28 passes only the title as back. No content type, Id or app field reaches
            // SelectUserCat_Fragment, and the header title is left unchanged.
            Fragment fragment = new SelectUserCat_Fragment();

            b1.putString("back",title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();


            if(ApplicationPreferences.getValue("HomePageDesign","",context).equalsIgnoreCase("3")){
                if (slide_me_home) {
                    MainActivity_Dynamic_Home.slide_me_home.toggleLeftDrawer();
                }
            }else {
                if (slide_me_home) {
                    MainActivity.slide_me.toggleLeftDrawer();
                }
            }


        }


    }



    //########################SHOPPING  SHOPPING  PAGE CALL########SHOPPING  SHOPPING  PAGE CALL########SHOPPING  PAGE CALL########
    //########################SHOPPING PAGE CALL########SHOPPING PAGE CALL########SHOPPING PAGE CALL########SHOPPING PAGE CALL
    //############################SHOPPING PAGE CALL########SHOPPING PAGE CALL########SHOPPING PAGE CALL########SHOPPING PAGE CALL


    public static  void PageCall_Shopping(Context context, String design_layout_id, String content_type_id, String content_type_value, String Id,String title2display,boolean slide_me_home){

        // PageCall_Shopping is the shopping counterpart of PageCall. It has no content type 18
        // remap, no home design check and no app field arguments, and it always uses
        // MainActivity_shopping for the header and drawer. It handles layouts 5, 6, 7, 8, 19, 21,
        // 22, 23 and 24, and any other id does nothing. The FragmentActivity cast and a non-null
        // design_layout_id are required here too.
        if (design_layout_id.equalsIgnoreCase("5")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Menu_click_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            // Layouts 5, 6, 7, 22 and 23 add From_Shopping with the string 1, but layouts 19, 21
            // and 24 do not. Layout 19 therefore hands Shop_category_Fragment exactly the
            // arguments that PageCall gives it.
            b1.putString("From_Shopping","1");
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();

            // The title goes to MainActivity_shopping's static header view, which must already
            // hold a view.
            MainActivity_shopping.txt_app_name_s.setText(title2display);


            if (slide_me_home) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }



        } else if (design_layout_id.equalsIgnoreCase("6")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Webview_Fragment();
            // Unlike PageCall, layout 6 here passes neither P_Id nor back, so the title reaches
            // only the header.
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("From_Shopping","1");
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();

            MainActivity_shopping.txt_app_name_s.setText(title2display);


            if (slide_me_home) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }



        } else if (design_layout_id.equalsIgnoreCase("7")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Sub_item_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("From_Shopping","1");
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();

            MainActivity_shopping.txt_app_name_s.setText(title2display);

            if (slide_me_home) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }



        } else if (design_layout_id.equalsIgnoreCase("8")) {

            // This Intent carries only type set to Camera. The title and content type values that
            // PageCall's layout 8 sends are absent, and layout 18 has no branch in this method.
            Intent in = new Intent(context, ImageViolation_Activity.class);
            in.putExtra("type", "Camera");

            context.startActivity(in);


            if (slide_me_home) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }

        } else if (design_layout_id.equalsIgnoreCase("19")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Shop_category_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("back", title2display);
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();

            MainActivity_shopping.txt_app_name_s.setText(title2display);

            if (slide_me_home) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }


        }else if (design_layout_id.equalsIgnoreCase("21")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Product_Details_Fragment();
            // The fragment is not attached until the committed transaction runs, so setting its
            // arguments after add but before commit still takes effect.
            ft.add(R.id.main_fragment, fragment);
            // Layouts 21 and 24 send the fixed label home as back instead of the title, and leave
            // the header text unchanged.
            b1.putString("back", "home");
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            fragment.setArguments(b1);
            ft.addToBackStack(null);
            ft.commit();


            if (slide_me_home) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }



        } else if (design_layout_id.equalsIgnoreCase("24")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            // Layout 24 repeats layout 21 with product_detai_Fragment in place of
            // Product_Details_Fragment.
            Fragment fragment = new product_detai_Fragment();
            ft.add(R.id.main_fragment, fragment);
            b1.putString("back", "home");
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            fragment.setArguments(b1);

            ft.addToBackStack(null);
            ft.commit();


            if (slide_me_home) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }



        }else if (design_layout_id.equalsIgnoreCase("22")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            // Layout 22 here sends no app_field1, because this method takes no app field argument.
            Fragment fragment = new Dynamic_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);
            b1.putString("back", title2display);
            b1.putString("From_Shopping","1");
            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();
            MainActivity_shopping.txt_app_name_s.setText(title2display);

            if (slide_me_home) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }



        }else if (design_layout_id.equalsIgnoreCase("23")) {

            Bundle b1 = new Bundle();
            FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
            Fragment fragment = new Dynamic_Search_Fragment();
            b1.putString("P_Id", Id);
            b1.putString("content_type_id",content_type_id);
            b1.putString("content_type_value",content_type_value);

            b1.putString("back", title2display);
            b1.putString("From_Shopping","1");

            fragment.setArguments(b1);
            ft.add(R.id.main_fragment, fragment);
            ft.addToBackStack(null);
            ft.commit();

            MainActivity_shopping.txt_app_name_s.setText(title2display);

            if (slide_me_home) {
                MainActivity_shopping.slide_me_s.toggleLeftDrawer();
            }



        }




    }
}
