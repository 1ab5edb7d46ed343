/*
 * Builds an answer form at runtime from a JSON definition, then posts the user's answers back as
 * JSON. onCreateView reads the arguments, sets the host's top bar and starts GetForm. GetForm
 * fetches the definition off the main thread into Field objects, then adds one input view per
 * field and a Submit button on the main thread. The camera and map pickers hand their results back
 * through pendingField, which onActivityResult and onResume read and then clear. Submit runs
 * PostForm, which builds the body from the live views; on success it pops this page and reloads a
 * Dynamic_Search_Fragment lying just beneath it.
 */
package Fragments;

import Healper.ApplicationPreferences;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brarozo.brarozo.MainActivity;
import com.brarozo.brarozo.MainActivity_Dynamic_Home;
import com.brarozo.brarozo.MainActivity_shopping;
import com.brarozo.brarozo.R;
import com.brarozo.brarozo.ShowMapActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.ControlView;
import utility.Utility;

/**
 * Form page (design layout 22): loads the form of content_type_id / content_type_value ("Form"
 * with FormId and Field[]: FldId, DtlFieldValues, CompId, FieldTitle, FieldVal, OpectionValue[]
 * of OpId / OpValue), builds one input per field with ControlView, and posts the answers to
 * PostUserForm in the body shape QRScannerActivity sends.
 * An entry being edited comes in through STR_FIELD_ID / STR_FIELD_VALUE (plain fields),
 * STR_SPINNER_FIELD_ID / STR_SPINNER_FIELD_VALUE, STR_FIELD_CB_ID, STR_FIELD_RD_ID, LATITUDE,
 * LONGITUDE and userForm_id; form_resp_status_id or status_id_submit_btn, fromChild and
 * parent_userForm_id go into the post, and so does content_type_value_id, the post whose photo
 * Imageview_Fragment's "update photo" updates. From_Shopping "1" means MainActivity_shopping hosts it.
 */
public class Dynamic_Fragment extends Fragment_Base_Fragment {

    /** Text of the last QR code scanned; QRScannerActivity sets it and posts it as its first field value. */
    public static String scanValue = "";

    /**
     * Field kinds that typeOf maps CompId onto. build and body both compare against these with
     * equals, so both sides must use the same constants.
     */
    static final String TEXT = "text", AREA = "area", SPINNER = "spinner", RADIO = "radio", CHECKBOX = "checkbox",
            DATE = "date", TIME = "time", RATING = "rating", LOCATION = "location", PICTURE = "picture";
    /**
     * Request code that links a camera result in onActivityResult back to the tap on a picture
     * field.
     */
    private static final int REQUEST_PICTURE = 2201;

    /** One form field, its options and the view that holds its answer. */
    static class Field {
        /**
         * Raw values from one entry of the "Field" array. field() copies fldId, dtlId, compId and
         * fieldVal unchanged into every posted answer, and type holds the kind chosen by typeOf.
         */
        String fldId, dtlId, compId, fieldVal, title, type;
        /**
         * Parallel lists built from OpectionValue: index i of opIds and index i of opValues
         * describe the same option. body pairs them with the spinner position or with index i of
         * options.
         */
        List<String> opIds = new ArrayList<>(), opValues = new ArrayList<>();
        /**
         * The answer view that build sets: an EditText, Spinner, TextView, RatingBar or ImageView,
         * depending on type. It stays null for radio and check box fields, whose answers live in
         * options instead.
         */
        View input;
        /**
         * Filled only for radio and check box fields, in option order, so options.get(i) belongs
         * to opIds.get(i).
         */
        List<CompoundButton> options = new ArrayList<>();
        /**
         * Base64 JPEG text of a picture field's photo. While it is "", body posts nothing for the
         * field.
         */
        String image = "";
    }

    LinearLayout lin_form;
    String content_type_id, content_type_value, content_type_value_id, appField, page, userFormId, parentUserFormId, fromChild, formRespStatusId, latitude, longitude;
    /**
     * Saved answers of an entry being edited. Any of these arrays is null when its argument is
     * missing, and has and savedValue treat null as no saved answer.
     */
    String[] strFieldId, strFieldValue, strSpinnerId, strSpinnerValue, strCbId, strRdId;
    int from_shopping = 0;
    String url, formId = "0";
    /**
     * GetForm fills this list on its background thread, and the main thread reads it only from
     * onPostExecute on. onPreExecute swaps in a new list, so a reload does not append to the old
     * fields.
     */
    List<Field> fields = new ArrayList<>();
    /**
     * The picture or location field whose picker is open. It is set before the picker starts and
     * cleared once its result is handled, so a later onResume or result leaves every field alone.
     */
    Field pendingField;
    /** The point ShowMapActivity opened on ("lat,long"). */
    String mapFrom;
    ProgressDialog pDialog;
    /**
     * Kept so that onDestroy can cancel a form load that is still running.
     */
    AsyncTask<Void, Void, Void> task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dynamic_form, container, false);
        lin_form = (LinearLayout) v.findViewById(R.id.lin_dynamic_form);

        Bundle b = getArguments();
        // Each value falls back to its default when the bundle or the key is missing; without a
        // content_type_id the default "7" is used.
        content_type_id = arg(b, "content_type_id", "7");
        content_type_value = arg(b, "content_type_value", "");
        content_type_value_id = arg(b, "content_type_value_id", "");
        appField = arg(b, "app_field1", "");
        page = arg(b, "back", "");
        try {
            // A non-numeric From_Shopping falls back to 0, which takes the MainActivity header
            // path in showBack.
            from_shopping = Integer.parseInt(arg(b, "From_Shopping", "0"));
        } catch (NumberFormatException e) {
            from_shopping = 0;
        }
        userFormId = arg(b, "userForm_id", "0");
        fromChild = arg(b, "fromChild", "0");
        parentUserFormId = arg(b, "parent_userForm_id", "");
        // status_id_submit_btn wins when present; otherwise form_resp_status_id is used, and "0"
        // when both are missing.
        formRespStatusId = arg(b, "status_id_submit_btn", arg(b, "form_resp_status_id", "0"));
        latitude = arg(b, "LATITUDE", "");
        longitude = arg(b, "LONGITUDE", "");
        // Without arguments the six arrays stay null, which means a new entry with nothing
        // pre-filled.
        if (b != null) {
            strFieldId = b.getStringArray("STR_FIELD_ID");
            strFieldValue = b.getStringArray("STR_FIELD_VALUE");
            strSpinnerId = b.getStringArray("STR_SPINNER_FIELD_ID");
            strSpinnerValue = b.getStringArray("STR_SPINNER_FIELD_VALUE");
            strCbId = b.getStringArray("STR_FIELD_CB_ID");
            strRdId = b.getStringArray("STR_FIELD_RD_ID");
        }

        // The header is set before the load starts, so the back arrow works even when there is no
        // network.
        showBack(this, from_shopping, page);

        // Without a network no load runs, lin_form stays empty and no Submit button is ever added.
        if (isNetworkAvailable()) {
            url = Dynamic_Home_MainFragment.contentUrl(getActivity(), content_type_id, content_type_value, appField);
            task = new GetForm().execute();
        } else {
            toast(getString(R.string.nointernet));
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from ShowMapActivity: OK puts the picked point in Dynamic_Home_Fragment's statics; Cancel leaves the
        // point the map opened on there.
        if (pendingField != null && LOCATION.equals(pendingField.type)) {
            // Built in the same way as mapFrom in pickLocation, so the two strings compare equal
            // for the same doubles; for example, 12.5 and 77.25 give "12.5,77.25".
            String picked = Dynamic_Home_Fragment.latitudeMap + "," + Dynamic_Home_Fragment.longitudeMap;
            // An unchanged point means the map was left without a pick, so the field keeps what it
            // held, even if that is empty.
            if (!picked.equals(mapFrom)) {
                ((TextView) pendingField.input).setText(picked);
            }
            // Cleared even when nothing changed, so that later resumes from other screens do not
            // touch the field.
            pendingField = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves the field's photo and view as they were, but still
        // clears pendingField.
        if (requestCode == REQUEST_PICTURE && pendingField != null) {
            // The capture intent carries no output file, so the photo comes back as a small bitmap
            // under the "data" extra; any other result is ignored.
            Object photo = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
            if (photo instanceof Bitmap) {
                ((ImageView) pendingField.input).setImageBitmap((Bitmap) photo);
                // Sent as Base64 JPEG text, as QRScannerActivity sends its photo.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 75, out);
                // Replaces any earlier photo of the field, including one pre-filled from an edited
                // entry.
                pendingField.image = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
            }
            pendingField = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a form load that is still running and closes its dialog, then gives the host's
        // top bar back its earlier state.
        Dynamic_Home_MainFragment.stop(task, pDialog);
        restoreHeader(this, from_shopping);
    }

    /** Loads the form definition, then builds the fields and the submit button. */
    private class GetForm extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            fields = new ArrayList<>();
            // The dialog cannot be cancelled, so the page stays covered until onPostExecute
            // dismisses it.
            pDialog = Dynamic_Home_MainFragment.showWait(getActivity());
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // loadForm returns null for a failed call or an unsuccessful response; the loop
            // condition then ends at once and fields stays empty.
            JSONArray form = Dynamic_Home_MainFragment.loadForm(url);
            for (int i = 0; form != null && i < form.length(); i++) {
                try {
                    JSONObject jo = form.getJSONObject(i);
                    // Each form object may carry its own FormId, while a missing one keeps the
                    // previous value, so with several objects the last FormId given is the one
                    // posted.
                    formId = jo.optString("FormId", formId);
                    // A JSONException here or inside the loop below abandons only the rest of this
                    // form object. Fields added before the failure stay, and the next object is
                    // still read.
                    JSONArray arr = jo.getJSONArray("Field");
                    for (int k = 0; k < arr.length(); k++) {
                        JSONObject o = arr.getJSONObject(k);
                        Field f = new Field();
                        f.fldId = o.optString("FldId", "");
                        f.dtlId = o.optString("DtlFieldValues", "");
                        f.compId = o.optString("CompId", "");
                        f.fieldVal = o.optString("FieldVal", "");
                        f.title = o.optString("FieldTitle", "");
                        // For example, CompId "4" becomes RADIO and CompId "9" becomes LOCATION.
                        f.type = typeOf(o);
                        JSONArray ops = o.optJSONArray("OpectionValue");
                        // A field without OpectionValue gets empty option lists, and body then
                        // posts "" as its option id.
                        for (int j = 0; ops != null && j < ops.length(); j++) {
                            f.opIds.add(ops.getJSONObject(j).optString("OpId", ""));
                            f.opValues.add(ops.getJSONObject(j).optString("OpValue", ""));
                        }
                        fields.add(f);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Dynamic_Home_MainFragment.dismiss(pDialog);
            // The load may finish after the page has closed, and building views without an
            // activity would fail, so nothing is built.
            if (!isAdded()) {
                return;
            }
            lin_form.removeAllViews();
            // An empty list covers both a failed load and a form with no fields; in either case no
            // Submit button is shown.
            if (fields.isEmpty()) {
                toast("Please try again...");
                return;
            }
            // Counts plain fields only, so the n-th plain field reads the n-th non-null saved
            // value. For example, fields text, radio, date give the text field index 0 and the
            // date field index 1.
            int plain = 0;
            for (Field f : fields) {
                // Option fields keep their answers in the option id arrays; every other field
                // (a picture too) has a slot in STR_FIELD_VALUE.
                boolean isPlain = !SPINNER.equals(f.type) && !RADIO.equals(f.type) && !CHECKBOX.equals(f.type);
                // plain++ is a post-increment, so the index passed is the count of plain fields
                // before this one.
                lin_form.addView(build(f, isPlain ? savedValue(f, plain++) : ""));
            }
            TextView submit = ControlView.setTextViewHomeCart(getActivity(), "Submit", LinearLayout.LayoutParams.MATCH_PARENT, ControlView.getHeightDimen(getActivity(), 40), "null,bold,#FFFFFF", 0);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isNetworkAvailable()) {
                        // Each tap starts its own PostForm, and each one reads the views as they
                        // are at that moment.
                        new PostForm(Utility.getAPI(1, getActivity()) + "appsarapost.svc/PostUserForm").execute();
                    } else {
                        toast(getString(R.string.nointernet));
                    }
                }
            });
            lin_form.addView(submit);
        }
    }

    /** One field's views in a padded column; value pre-fills plain fields of an edited entry. */
    private View build(final Field f, String value) {
        // Each branch below sets f.input to the view that body reads, except the radio and check
        // box branches, which fill f.options instead.
        Context c = getActivity();
        LinearLayout box = ControlView.setLinearCardViewView(c);
        if (TEXT.equals(f.type) || AREA.equals(f.type)) {
            TextInputLayout til = ControlView.setTextInputLayoutView(c);
            EditText et = AREA.equals(f.type) ? ControlView.setInputEditTextAreaView(c, value) : ControlView.setInputEditTextView(c, value);
            til.addView(et);
            til.setHint(f.title);
            box.addView(til);
            f.input = et;
        } else if (LOCATION.equals(f.type)) {
            // A location field with no saved answer starts at the LATITUDE and LONGITUDE
            // arguments, as "lat,long", but only when both are given.
            if (value.equals("") && !latitude.equals("") && !longitude.equals("")) {
                value = latitude + "," + longitude;
            }
            LinearLayout row = ControlView.setGPSLinearLayoutView(c);
            TextInputLayout til = ControlView.setGPSTextInputLayoutView(c);
            EditText et = ControlView.setInputEditTextViewLocation(c, value);
            til.addView(et);
            til.setHint(f.title);
            ImageView gps = ControlView.setLocationImageView(c);
            gps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickLocation(f);
                }
            });
            row.addView(til);
            row.addView(gps);
            box.addView(row);
            f.input = et;
        } else {
            box.addView(ControlView.setTextView(c, f.title));
            if (SPINNER.equals(f.type)) {
                Spinner spinner = ControlView.setSpinnerView(c, new ArrayList<>(f.opValues));
                // Every option whose id or value appears in the saved spinner arrays is selected
                // in turn, so when several match, the last one wins.
                for (int i = 0; i < f.opIds.size(); i++) {
                    if (has(strSpinnerId, f.opIds.get(i)) || has(strSpinnerValue, f.opValues.get(i))) {
                        spinner.setSelection(i);
                    }
                }
                box.addView(spinner);
                f.input = spinner;
            } else if (RADIO.equals(f.type)) {
                RadioGroup group = ControlView.setRadioGroupView(c);
                for (int i = 0; i < f.opIds.size(); i++) {
                    RadioButton rb = ControlView.setRadioButtonView(c, f.opValues.get(i));
                    // RadioGroup.check selects a button by its view id, so each button gets a
                    // fresh id from generateViewId.
                    rb.setId(View.generateViewId());
                    group.addView(rb);
                    // A RadioGroup allows only one checked button, so when several options match,
                    // only the last one stays checked.
                    if (has(strRdId, f.opIds.get(i))) {
                        group.check(rb.getId());
                    }
                    f.options.add(rb);
                }
                box.addView(group);
            } else if (CHECKBOX.equals(f.type)) {
                for (int i = 0; i < f.opIds.size(); i++) {
                    CompoundButton cb = ControlView.setCheckBoxView(c, f.opValues.get(i));
                    // Check boxes are independent, so every option whose id is in STR_FIELD_CB_ID
                    // starts checked.
                    cb.setChecked(has(strCbId, f.opIds.get(i)));
                    box.addView(cb);
                    f.options.add(cb);
                }
            } else if (DATE.equals(f.type) || TIME.equals(f.type)) {
                LinearLayout row = ControlView.setLinearLayoutRatingViewForm(c);
                // The saved value is shown as it is; the pickers opened by the row only replace
                // it.
                final TextView tv = ControlView.setDateView(c, value);
                tv.setPadding(20, 0, 0, 0);
                row.addView(DATE.equals(f.type) ? ControlView.setImageViewView(c) : ControlView.setTimeImageViewView(c));
                row.addView(tv);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickDateTime(f, tv);
                    }
                });
                box.addView(row);
                f.input = tv;
            } else if (RATING.equals(f.type)) {
                LinearLayout row = ControlView.setLinearLayoutRatingViewForm(c);
                RatingBar rating = ControlView.setRatingView(c, value);
                // A saved value that is not a number, "" included, leaves the bar at 0 stars.
                try {
                    rating.setRating(Float.parseFloat(value));
                } catch (NumberFormatException e) {
                    rating.setRating(0);
                }
                row.addView(rating);
                box.addView(row);
                f.input = rating;
            } else if (PICTURE.equals(f.type)) {
                ImageView iv = ControlView.setImageViewView(c, 0);
                // The saved text is kept, so a picture field that is left untouched posts its
                // stored photo again.
                f.image = value;
                // An edited entry shows its stored photo (the Base64 JPEG text that Submit sent), a new one the add icon.
                byte[] jpeg = Base64.decode(value, Base64.DEFAULT);
                // decodeByteArray returns null for bytes that do not form an image, which selects
                // the add icon below.
                Bitmap stored = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                if (stored != null) {
                    iv.setImageBitmap(stored);
                } else {
                    iv.setImageResource(R.mipmap.icon_addimage);
                }
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the launch so that onActivityResult knows which field the
                        // photo belongs to.
                        pendingField = f;
                        try {
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PICTURE);
                        } catch (Exception e) {
                            // When no camera activity can be started, pendingField is cleared so
                            // that a later result is not applied to this field.
                            pendingField = null;
                            toast("No camera available");
                        }
                    }
                });
                box.addView(iv);
                f.input = iv;
            }
        }
        return box;
    }

    private void pickLocation(Field f) {
        pendingField = f;
        // The map opens on the field's point when it holds one, else on the last point picked.
        try {
            // For example, "12.5, 77.25" splits into "12.5" and " 77.25", which are trimmed and
            // parsed. Text without a comma fails on p[1], and the statics keep their last values.
            String[] p = ((TextView) f.input).getText().toString().split(",");
            Dynamic_Home_Fragment.latitudeMap = Double.parseDouble(p[0].trim());
            Dynamic_Home_Fragment.longitudeMap = Double.parseDouble(p[1].trim());
        } catch (Exception e) {
            // empty or not "lat,long"
        }
        // Recorded after seeding, so that onResume can tell a map left without a pick, whose point
        // is unchanged, from one where a point was picked.
        mapFrom = Dynamic_Home_Fragment.latitudeMap + "," + Dynamic_Home_Fragment.longitudeMap;
        // A plain start rather than startActivityForResult; the map's answer comes back through
        // the statics, which onResume reads.
        startActivity(new Intent(getActivity(), ShowMapActivity.class));
    }

    private void pickDateTime(Field f, final TextView tv) {
        // Both pickers open on the current date and time, not on the value the field already
        // shows.
        Calendar cal = Calendar.getInstance();
        if (DATE.equals(f.type)) {
            new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // DatePicker months start at 0, hence month + 1: month 0 and day 7 end in
                    // "-01-07". Locale.US keeps the digits ASCII whatever the device locale.
                    tv.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
                }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute) {
                    // The true argument selects a 24-hour clock; hour 9 and minute 5 give "09:05".
                    tv.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
                }
            }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true).show();
        }
    }

    /**
     * Saved answer of the plainIndex-th plain field of an edited entry: the value whose id is one
     * of the field's option ids, else the plainIndex-th non-null value of STR_FIELD_VALUE
     * (Dynamic_Search_Fragment leaves the slots of option fields null).
     */
    private String savedValue(Field f, int plainIndex) {
        // Without saved values, every plain field starts empty.
        if (strFieldValue == null) {
            return "";
        }
        // First pass: a saved id that is one of this field's option ids selects the value at the
        // same index. The loop stops at the end of the shorter array.
        for (int j = 0; strFieldId != null && j < strFieldId.length && j < strFieldValue.length; j++) {
            if (strFieldId[j] != null && strFieldValue[j] != null && f.opIds.contains(strFieldId[j])) {
                return strFieldValue[j];
            }
        }
        // Positional fallback: STR_FIELD_VALUE {"Ann", null, "12"} gives "Ann" for index 0 and
        // "12" for index 1. The && evaluates n++ only for non-null slots, so null slots are
        // skipped.
        int n = 0;
        for (String v : strFieldValue) {
            if (v != null && n++ == plainIndex) {
                return v;
            }
        }
        return "";
    }

    /** PostUserForm body, the same shape as QRScannerActivity's: one "fields" entry per answer. */
    private JSONObject body() throws JSONException {
        JSONArray arr = new JSONArray();
        for (Field f : fields) {
            // Fields without options post "" as field_op_id; those with options post the id of
            // their first option.
            String op = f.opIds.isEmpty() ? "" : f.opIds.get(0);
            if (SPINNER.equals(f.type)) {
                // The position is -1 when nothing is selected, and the range check then leaves the
                // field out.
                int p = ((Spinner) f.input).getSelectedItemPosition();
                if (p >= 0 && p < f.opIds.size()) {
                    arr.put(field(f, f.opIds.get(p), f.opValues.get(p)));
                }
            } else if (RADIO.equals(f.type) || CHECKBOX.equals(f.type)) {
                // Posts one entry per checked option, so a check box field can post several
                // entries and an unchecked field none.
                for (int i = 0; i < f.options.size(); i++) {
                    if (f.options.get(i).isChecked()) {
                        arr.put(field(f, f.opIds.get(i), f.opValues.get(i)));
                    }
                }
            } else if (PICTURE.equals(f.type)) {
                if (!f.image.equals("")) {
                    arr.put(field(f, op, f.image));
                }
            } else if (RATING.equals(f.type)) {
                // The rating is cut to a whole number, so 3.5 stars posts "3".
                arr.put(field(f, op, String.valueOf((int) ((RatingBar) f.input).getRating())));
            } else if (f.input != null) {
                // Text, area, location, date and time inputs are all TextViews, so their shown
                // text is posted as it is, "" included.
                arr.put(field(f, op, ((TextView) f.input).getText().toString()));
            }
        }
        // The device's own position, separate from any answer given in a location field.
        double[] here = here();
        JSONObject jo = new JSONObject();
        jo.put("form_id", formId);
        jo.put("user_loc_lat", here[0]);
        jo.put("user_loc_long", here[1]);
        jo.put("form_response_status_id", formRespStatusId);
        jo.put("status_id", "1");
        jo.put("user_form_id", userFormId);
        jo.put("user_comment", "");
        jo.put("user_comment_status_id", "1");
        jo.put("user_id", ApplicationPreferences.getValue("User_id", getActivity()));
        jo.put("dbName", ApplicationPreferences.getValue("db_name", getActivity()));
        jo.put("content_type_value_id", content_type_value_id);
        // The string "null" is sent unless the page came from a child entry and has a parent id.
        jo.put("parent_user_form_id", fromChild.equals("1") && !parentUserFormId.equals("") ? parentUserFormId : "null");
        jo.put("fields", arr);
        return jo;
    }

    /**
     * Only field_op_id and field_op_value change per answer; the other members are copied from the
     * field definition.
     */
    private static JSONObject field(Field f, String opId, String value) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("dtl_form_fld_id", f.dtlId);
        jo.put("fld_id", f.fldId);
        jo.put("field_op_id", opId);
        jo.put("field_op_value", value);
        jo.put("compid", f.compId);
        jo.put("FieldVal", f.fieldVal);
        jo.put("FileExt", "null");
        return jo;
    }

    /** Last known device position from any enabled provider, 0,0 without one or without permission. */
    private double[] here() {
        try {
            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are asked, and the first one holding a stored fix wins,
            // however old that fix is. A SecurityException lands in the catch below.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    return new double[]{l.getLatitude(), l.getLongitude()};
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new double[]{0.0, 0.0};
    }

    /** Posts the answers; on success the page closes, back to the screen it was opened from. */
    private class PostForm extends AsyncTask<Void, Void, Void> {
        final String api;
        /**
         * result starts as "", so a request that fails or never runs reads as a failure in
         * onPostExecute.
         */
        String body, result = "";

        PostForm(String api) {
            this.api = api;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Built on the main thread because it reads the views. A JSONException leaves body
                // null, and doInBackground then sends nothing.
                body = body().toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pDialog = Dynamic_Home_MainFragment.showWait(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (body == null) {
                return null;
            }
            try {
                HttpPost httppost = new HttpPost(api);
                httppost.setEntity(new StringEntity(body, HTTP.UTF_8));
                HttpResponse resp = new DefaultHttpClient().execute(httppost);
                // Any network failure is logged and leaves result as "", which leads to the retry
                // toast.
                result = EntityUtils.toString(resp.getEntity());
                Log.e("", "------->" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Dynamic_Home_MainFragment.dismiss(pDialog);
            if (!isAdded()) {
                return;
            }
            try {
                // Success needs a JSON object whose "success" member equals "true", in any case.
                // Text that is not JSON, or a missing member, throws and falls through to the
                // retry toast.
                if (!result.equals("") && new JSONObject(result).getString("success").equalsIgnoreCase("true")) {
                    toast("Successfully Uploaded...");
                    // popBackStack only schedules the pop, so this page is still in getFragments
                    // below, and the page beneath it can be found.
                    getActivity().getSupportFragmentManager().popBackStack();
                    // The entries list beneath loads only when it opens or on a pull: it reloads so the new or edited entry shows.
                    List<Fragment> pages = getActivity().getSupportFragmentManager().getFragments();
                    int at = pages.indexOf(Dynamic_Fragment.this);
                    // Only a Dynamic_Search_Fragment directly before this page in the list is
                    // reloaded; an index of 0 or -1 reloads nothing.
                    if (at > 0 && pages.get(at - 1) instanceof Dynamic_Search_Fragment) {
                        ((Dynamic_Search_Fragment) pages.get(at - 1)).bindData();
                    }
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            toast("Please try again...");
        }
    }

    // ------------------------------------------------------------------ shared helpers

    /** String argument, def when the bundle, the key or its value is missing. */
    static String arg(Bundle b, String key, String def) {
        // For example, arg(null, "x", "0") returns "0", and so does a bundle that holds no "x".
        String v = b == null ? null : b.getString(key);
        return v == null ? def : v;
    }

    /**
     * Field kind from CompId: 1 text, 2 text area, 3 drop-down, 4 radio, 5 check box, 6 date,
     * 7 time, 8 rating, 9 location, 10 picture; anything else is text.
     */
    static String typeOf(JSONObject o) {
        // The index is the CompId; slot 0 is never returned by the range check below.
        String[] byId = {TEXT, TEXT, AREA, SPINNER, RADIO, CHECKBOX, DATE, TIME, RATING, LOCATION, PICTURE};
        try {
            int id = Integer.parseInt(o.optString("CompId", "1").trim());
            // "4" gives RADIO, while "0", "-1" and "11" give TEXT; the default "1" makes a missing
            // CompId text too.
            return id > 0 && id < byId.length ? byId[id] : TEXT;
        } catch (NumberFormatException e) {
            return TEXT;
        }
    }

    private static boolean has(String[] array, String value) {
        // A null array or a null value counts as not found, and matching uses exact string
        // equality.
        return array != null && value != null && Arrays.asList(array).contains(value);
    }

    static void setIcon(Fragment f, ImageView img, int id) {
        // getDrawable with a theme exists from Lollipop on, and older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            img.setImageDrawable(f.getResources().getDrawable(id, f.getActivity().getApplicationContext().getTheme()));
        else
            img.setImageDrawable(f.getResources().getDrawable(id));
    }

    /**
     * Puts the back arrow and the title (unless null or "") on the host's top bar: MainActivity_shopping
     * for From_Shopping 1, MainActivity_Dynamic_Home for HomePageDesign "3" (its own menu button
     * already pops while the back stack is not empty), else MainActivity.
     */
    static void showBack(Fragment f, int fromShopping, String title) {
        // The listener below captures this activity, so a later tap pops this activity's back
        // stack even after the fragment is gone.
        final FragmentActivity act = f.getActivity();
        ImageView menu;
        TextView name;
        if (fromShopping == 1) {
            // These header views are statics of the host activity, shared by every page shown in
            // it.
            menu = MainActivity_shopping.img_menu_s;
            name = MainActivity_shopping.txt_app_name_s;
        } else if (ApplicationPreferences.getValue("HomePageDesign", "", act).equalsIgnoreCase("3")) {
            menu = MainActivity_Dynamic_Home.img_menu_home;
            name = MainActivity_Dynamic_Home.txt_app_name_home;
        } else {
            menu = MainActivity.img_menu;
            name = MainActivity.txt_app_name;
        }
        setIcon(f, menu, R.drawable.left_arrow_key);
        menu.setEnabled(true);
        // A reference comparison: the dynamic home's button keeps its own listener, and every
        // other button gets one that pops the back stack.
        if (menu != MainActivity_Dynamic_Home.img_menu_home) {
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    act.getSupportFragmentManager().popBackStack();
                }
            });
        }
        // A null or empty title leaves whatever the bar already shows.
        if (title != null && !title.equals("")) {
            name.setText(title);
        }
    }

    /**
     * While a page lies underneath, gives the host's top bar that page's title back (its "back" argument, or the
     * notification list's own); once the back stack is empty again, the app name, drawer icon and drawer toggle.
     */
    static void restoreHeader(Fragment f, int fromShopping) {
        try {
            FragmentActivity act = f.getActivity();
            // Called from onDestroy; without an activity there is no header to restore.
            if (act == null) {
                return;
            }
            if (act.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                Fragment under = act.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
                // When the page beneath has no "back" argument, arg returns "" and showBack leaves
                // the title as it is.
                showBack(f, fromShopping, under instanceof Notification_Fragment ? "Notification" : under == null ? "" : arg(under.getArguments(), "back", ""));
                return;
            }
            // The root has been reached: the title goes back to the app name, and the menu button
            // toggles the drawer again.
            if (fromShopping == 1) {
                MainActivity_shopping.txt_app_name_s.setText(MainActivity_shopping.APPName_s);
                setIcon(f, MainActivity_shopping.img_menu_s, R.drawable.left_menu_icon);
                MainActivity_shopping.img_menu_s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity_shopping.slide_me_s.toggleLeftDrawer();
                    }
                });
            } else if (ApplicationPreferences.getValue("HomePageDesign", "", act).equalsIgnoreCase("3")) {
                // Only the title and icon are set here, because this host's button keeps its own
                // listener.
                MainActivity_Dynamic_Home.txt_app_name_home.setText(MainActivity_Dynamic_Home.APPName_home);
                setIcon(f, MainActivity_Dynamic_Home.img_menu_home, R.drawable.left_menu_icon);
            } else {
                MainActivity.txt_app_name.setText(MainActivity.APPName);
                setIcon(f, MainActivity.img_menu, R.drawable.left_menu_icon);
                MainActivity.img_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.slide_me.toggleLeftDrawer();
                    }
                });
            }
        } catch (Exception e) {
            // Any failure is logged, so closing the page still completes.
            e.printStackTrace();
        }
    }
}
