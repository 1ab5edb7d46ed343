package com.brarozo.brarozo;

import Healper.ApplicationPreferences;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.InternetConnection;
import utility.Utility;

/**
 * Last screen of the report flow: shows the pictures, the violation kind, the number plate, the
 * address and the comment, and on submit posts them as a PostUserForm with the pictures as base64.
 * Reads the keys Location_Activity_sec (and Location_Activity) send: img_list, caption_list,
 * violation_type, id_selection, comment, address, latitude, longitude, number_plat, number_title,
 * fieldId_list1, fieldValues_list1, compId_list1, opId_list, Form_Id.
 */
public class PreviewDetail_Activity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private Button btn_submit;
    private ProgressDialog dialog;

    ArrayList<String> array_image_path = new ArrayList<>();
    String[] strArrFieldId;
    String[] strArrDtlFieldValues;
    String[] strArrCompId;
    String[] strArrOpId;
    String strFormId = "";
    private String violation_type = "";
    private String id_selection = "";
    private String comment = "";
    private String address = "";
    private String number_plat = "";
    private double latitude;
    private double longitude;
    private String result = "";

    /**
     * Compresses the bitmap in memory and returns it as Base64 text (DEFAULT flags, as
     * QRScannerActivity does).
     */
    public static String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(compressFormat, quality, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_detail);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#E6" + ApplicationPreferences.getValue("AppColor", this).substring(1)));
        }
        init();
    }

    private void init() {
        mContext = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", this)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_arroww);

        Intent in = getIntent();
        if (in.getStringArrayListExtra("img_list") != null) {
            array_image_path = in.getStringArrayListExtra("img_list");
        }
        violation_type = nz(in.getStringExtra("violation_type"));
        id_selection = nz(in.getStringExtra("id_selection"));
        comment = nz(in.getStringExtra("comment"));
        address = nz(in.getStringExtra("address"));
        number_plat = nz(in.getStringExtra("number_plat"));
        latitude = in.getDoubleExtra("latitude", 0d);
        longitude = in.getDoubleExtra("longitude", 0d);
        strArrFieldId = in.getStringArrayExtra("fieldId_list1");
        strArrDtlFieldValues = in.getStringArrayExtra("fieldValues_list1");
        strArrCompId = in.getStringArrayExtra("compId_list1");
        strArrOpId = in.getStringArrayExtra("opId_list");
        strFormId = nz(in.getStringExtra("Form_Id"));

        LinearLayout lin_images = (LinearLayout) findViewById(R.id.lin_preview_images);
        for (String path : array_image_path) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            lin_images.addView(imageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Glide.with(this).load(path).error(R.mipmap.ic_launcher).into(imageView);
        }
        ((TextView) findViewById(R.id.txt_preview_type)).setText(violation_type);
        TextView txt_number = (TextView) findViewById(R.id.txt_preview_number);
        String number_title = in.getStringExtra("number_title");
        txt_number.setText((number_title == null || number_title.equals("") ? "" : number_title + ": ") + number_plat);
        txt_number.setVisibility(number_plat.equals("") ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.txt_preview_address)).setText(address);
        ((TextView) findViewById(R.id.txt_preview_comment)).setText(comment);

        btn_submit = (Button) findViewById(R.id.btn_preview_submit);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btn_submit) {
            if (InternetConnection.checkConnection(this)) {
                new FormRegister(Utility.getAPI(1, mContext) + "appsarapost.svc/PostUserForm").execute();
            } else {
                Toast.makeText(mContext, getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
     * PostUserForm body, same shape as QRScannerActivity's, one entry per field of the form the
     * first screen fetched (fieldId_list1 ... opId_list, by position). The field left without an
     * option id is the list of kinds ("select option" / FldId 3) and gets the chosen kind, if one was
     * chosen; the others follow their CompId (as Dynamic_Fragment reads it): 10 picture gets one
     * entry per picture (base64), 9 location the address, any other the number plate when given.
     */
    public void PostMethod(String API) {
        result = "";
        try {
            JSONArray fields = new JSONArray();
            for (int j = 0; strArrFieldId != null && j < strArrFieldId.length; j++) {
                if (strArrFieldId[j] == null) continue;
                String opId = at(strArrOpId, j);
                String compId = nz(at(strArrCompId, j)).trim();
                if (opId == null) {
                    if (!id_selection.equals("")) fields.put(field(j, id_selection, violation_type));
                } else if (compId.equals("10")) {
                    for (String path : array_image_path) {
                        Bitmap bitmap = loadBitmap(path);
                        if (bitmap != null) {
                            fields.put(field(j, opId, encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 75)));
                        }
                    }
                } else if (compId.equals("9")) {
                    fields.put(field(j, opId, address));
                } else if (!number_plat.equals("")) {
                    fields.put(field(j, opId, number_plat));
                }
            }

            JSONObject jo_main = new JSONObject();
            jo_main.put("form_id", strFormId);
            jo_main.put("user_loc_lat", latitude);
            jo_main.put("user_loc_long", longitude);
            jo_main.put("form_response_status_id", "0");
            jo_main.put("status_id", "1");
            jo_main.put("user_form_id", "0");
            jo_main.put("user_comment", comment);
            jo_main.put("user_comment_status_id", "1");
            jo_main.put("user_id", ApplicationPreferences.getValue("User_id", this));
            jo_main.put("dbName", ApplicationPreferences.getValue("db_name", this));
            jo_main.put("parent_user_form_id", "null");
            jo_main.put("fields", fields);

            HttpPost httppost = new HttpPost(API);
            httppost.setEntity(new StringEntity(jo_main.toString(), HTTP.UTF_8));
            HttpResponse resp = new DefaultHttpClient().execute(httppost);
            result = EntityUtils.toString(resp.getEntity());
            Log.e("", "------->" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject field(int j, String opId, String value) throws JSONException {
        JSONObject jo_details = new JSONObject();
        jo_details.put("dtl_form_fld_id", nz(at(strArrDtlFieldValues, j)));
        jo_details.put("fld_id", strArrFieldId[j]);
        jo_details.put("field_op_id", nz(opId));
        jo_details.put("field_op_value", value);
        jo_details.put("compid", nz(at(strArrCompId, j)));
        jo_details.put("FieldVal", "null");
        jo_details.put("FileExt", "null");
        return jo_details;
    }

    /* img_list holds plain paths (camera) or content/file URIs (gallery). */
    private Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        try {
            if (path.startsWith("content:") || path.startsWith("file:")) {
                InputStream in = getContentResolver().openInputStream(Uri.parse(path));
                try {
                    return BitmapFactory.decodeStream(in, null, options);
                } finally {
                    in.close();
                }
            }
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String at(String[] array, int j) {
        return array != null && j < array.length ? array[j] : null;
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class FormRegister extends AsyncTask<Void, Void, Void> {
        private String API_NO1;

        private FormRegister(String API) {
            this.API_NO1 = API;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(mContext);
            dialog.setMessage(getString(R.string.plzwait));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            PostMethod(API_NO1);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            try {
                if (!result.equals("") && new JSONObject(result).getString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(mContext, "Successfully Uploaded...", Toast.LENGTH_SHORT).show();
                    // back to the home screen the report was started from
                    Intent intent = new Intent(mContext,
                            ApplicationPreferences.getValue("HomePageDesign", "", mContext).equalsIgnoreCase("3")
                                    ? MainActivity_Dynamic_Home.class : MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(mContext, "Please try again...", Toast.LENGTH_SHORT).show();
        }
    }
}
