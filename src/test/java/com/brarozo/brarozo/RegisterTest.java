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
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import Healper.ApplicationPreferences;
import backend.BackendServer;
import backend.DataStore;

/** A5: register a new mobile (date, state then district, gallery photo), land in the store's home; a shopper reopens the profile from the shopping home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerWithPhotoThenReopenTheProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
        DataStore data = BackendServer.start().data();
        Intent fromOtp = LoginTest.verify(LoginTest.login("Appsara_1086", "9811100020")); // a store that lets a user add a photo (no logo in its place)
        Regiser_Activity form = Robolectric.buildActivity(Regiser_Activity.class, fromOtp).setup().get();
        AutoCompleteTextView state = form.findViewById(R.id.edt_con_passwo);
        AutoCompleteTextView district = form.findViewById(R.id.edt_full_name);
        settle(() -> state.getAdapter() != null);
        assertEquals(data.states().size(), state.getAdapter().getCount());

        // the user types, picks the one suggestion left: the text is replaced and the item click fires
        state.setText("Karn");
        settle(() -> state.getAdapter().getCount() == 1);
        ListView suggestions = new ListView(form);
        suggestions.setAdapter(state.getAdapter());
        state.setText("Karnataka");
        state.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        settle(() -> district.getAdapter() != null);
        assertEquals(data.districts("Karnataka").size(), district.getAdapter().getCount());
        district.setText("Mysuru");

        tap(form.findViewById(R.id.edt_passwo));
        settle(() -> form.getFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog picker = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(2001, 2, 5);
        tap(picker.getView().findViewById(R.id.mdtp_ok));
        assertEquals("05/03/2001", ((EditText) form.findViewById(R.id.edt_passwo)).getText().toString());

        ((EditText) form.findViewById(R.id.edt_username)).setText("New Shopper");
        ((EditText) form.findViewById(R.id.edt_email)).setText("new.shopper@mail.example");
        ((EditText) form.findViewById(R.id.edt_mobile)).setText("9811100020");

        tap(form.findViewById(R.id.img_cep_image));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = shadowOf(form).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        tap(form.findViewById(R.id.txt_regist));
        settle(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(StartScreen_Activity.class, StartApp.classOf(shadowOf(form).getNextStartedActivity()));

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

    private static byte[] jpeg() throws Exception {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xFF8300);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
