package com.brarozo.brarozo;

import static com.brarozo.brarozo.AppTestSupport.tap;
import static com.brarozo.brarozo.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import Healper.ApplicationPreferences;
import backend.BackendServer;
import backend.DataStore;

/** Register a new mobile in each store (date, state then district, gallery photo), land in the store's home; a shopper reopens the profile from the shopping home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerWithPhotoThenReopenTheProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
        DataStore data = BackendServer.start().data();

        // a new mobile registers in each store on the form as it shows with the store's pictures: 5025 puts its logo
        // in the photo's place, 1002 approves new users before they log in, 1086 lets a user add a photo
        Regiser_Activity form = fill("Appsara_5025", "9811100021");
        tap(form.findViewById(R.id.txt_regist));
        settle(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MainActivity_shopping.class, StartApp.classOf(shadowOf(form).getNextStartedActivity()));
        assertEquals("Mysuru#Karnataka", data.findUser(data.store("Appsara_5025"), "9811100021").toJson("").getString("user_pass"));

        Regiser_Activity approval = fill("Appsara_1002", "9811100022");
        tap(approval.findViewById(R.id.txt_regist));
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_show_more_done) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_btn_show_more_done));
        assertEquals(Login_Activity.class, StartApp.classOf(shadowOf(approval).getNextStartedActivity()));
        assertEquals("Mysuru#Karnataka", data.findUser(data.store("Appsara_1002"), "9811100022").toJson("").getString("user_pass"));

        Regiser_Activity photo = fill("Appsara_1086", "9811100020");
        ImageView shown = photo.findViewById(R.id.img_cep_image);
        Drawable before = shown.getDrawable();
        tap(shown);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = shadowOf(photo).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        shadowOf(photo).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        settle(() -> shown.getDrawable() != before); // the picked photo replaces the placeholder

        tap(photo.findViewById(R.id.txt_regist));
        settle(() -> shadowOf(photo).peekNextStartedActivity() != null);
        assertEquals(StartScreen_Activity.class, StartApp.classOf(shadowOf(photo).getNextStartedActivity()));

        String uid = ApplicationPreferences.getValue("User_id", context);
        JSONObject stored = data.user(uid).toJson(BackendServer.current().baseUrl());
        assertEquals("05/03/2001", stored.getString("user_full_name"));
        assertEquals("Mysuru#Karnataka", stored.getString("user_pass"));
        assertEquals("new.shopper@mail.example", stored.getString("user_email"));
        assertTrue(stored.getString("UserImage").contains("UserImage/" + uid + ".jpg"));
        assertEquals(stored.getString("UserImage"), ApplicationPreferences.getValue("UserImage", context));
        assertEquals("3", ApplicationPreferences.getValue("HomePageDesign", context));

        // the profile reopened from a home: only the shopping home's drawer opens it (shopper 501 of Appsara_5025)
        ShopSession.signIn();
        MainActivity_shopping home = ShopSession.openHome();
        tap(home.findViewById(R.id.img_menu)); // opens the drawer
        tap(home.findViewById(R.id.textView_myprofile));
        Regiser_Activity profile = Robolectric.buildActivity(Regiser_Activity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("05/05/1992", ((EditText) profile.findViewById(R.id.edt_passwo)).getText().toString());
        assertEquals("Maharashtra", ((EditText) profile.findViewById(R.id.edt_con_passwo)).getText().toString());
        assertEquals("Mumbai", ((EditText) profile.findViewById(R.id.edt_full_name)).getText().toString());
        assertEquals("Shop Customer", ((EditText) profile.findViewById(R.id.edt_username)).getText().toString());
    }

    /**
     * Logs a new mobile in to the store and fills its registration form as a user does once the store's pictures have
     * loaded (its logo, its background, the placeholder photo): date, state then district (from the suggestions where
     * the store gives them), name, e-mail and mobile.
     */
    private static Regiser_Activity fill(String store, String mobile) {
        DataStore data = BackendServer.current().data();
        Intent fromOtp = LoginTest.verify(LoginTest.login(store, mobile));
        Regiser_Activity form = Robolectric.buildActivity(Regiser_Activity.class, fromOtp).setup().get();
        ImageView logo = form.findViewById(R.id.logo);
        ImageView photo = form.findViewById(R.id.img_cep_image);
        View page = form.findViewById(R.id.LinearLayout1);
        settle(() -> (logo.isShown() ? logo.getDrawable() != null : photo.getDrawable() instanceof RoundedBitmapDrawable)
                && (!store.equals("Appsara_1086") || page.getBackground() != null));
        AutoCompleteTextView state = form.findViewById(R.id.edt_con_passwo);
        AutoCompleteTextView district = form.findViewById(R.id.edt_full_name);
        settle(() -> !form.pDialog.isShowing()); // the state list has come

        tap(form.findViewById(R.id.edt_passwo));
        settle(() -> form.getFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog picker = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(2001, 2, 5);
        tap(picker.getView().findViewById(R.id.mdtp_ok));
        assertEquals("05/03/2001", ((EditText) form.findViewById(R.id.edt_passwo)).getText().toString());

        tap(state);
        if (state.getAdapter() == null) { // a store without REGISTRATION_KEY labels suggests nothing: the user types
            state.setText("Karnataka");
        } else {
            // the user types, picks the one suggestion left: the text is replaced and the item click fires
            assertEquals(data.states().size(), state.getAdapter().getCount());
            state.setText("Karn");
            settle(() -> state.getAdapter().getCount() == 1);
            ListView suggestions = new ListView(form);
            suggestions.setAdapter(state.getAdapter());
            state.setText("Karnataka");
            state.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
            settle(() -> district.getAdapter() != null);
            assertEquals(data.districts("Karnataka").size(), district.getAdapter().getCount());
        }
        tap(district);
        district.setText("Mysuru");

        ((EditText) form.findViewById(R.id.edt_username)).setText("New Shopper");
        ((EditText) form.findViewById(R.id.edt_email)).setText("new.shopper@mail.example");
        ((EditText) form.findViewById(R.id.edt_mobile)).setText(mobile);
        return form;
    }

    private static byte[] jpeg() throws Exception {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xFF8300);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
