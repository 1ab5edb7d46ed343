/*
 * Fetches the selectable violation options for a content type from the web API, lists them, and
 * opens Location_Activity_sec for the tapped one. init builds the request URL from the intent's
 * content type id and value plus stored preferences, then starts the api_call task. The task's
 * background step parses the JSON into array_data and the per-field arrays. onPostExecute attaches
 * the adapter only when parsing succeeded. The click handler reads array_data and the field arrays
 * at tap time, so it forwards whatever the last completed parse left in them.
 */
package com.brarozo.brarozo;

import LorsaTo.SelectViolance_Adaper;

import Healper.ApplicationPreferences;
import Healper.ServiceHandler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utility.Utility;

public class SelectViolation_Activity_sec extends Base_Action_Activity {

    /**
     * flag hands the result from doInBackground to onPostExecute. 1 means the response said
     * success and parsed fully; 0 covers every other outcome.
     */
    int flag=0;
    ArrayList<String> array_image_path = new ArrayList<String>();
    ArrayList<String> array_caption = new ArrayList<String>();

    private ListView listView;
    private Context mcContext;
    private String content_type_id = "";
    private String content_type_value = "";


    ServiceHandler sh;
    ProgressDialog pDialog;
    String url,jsonresponse;

    AsyncTask<Void, Void, Void> task;
    /**
     * Rows for the list, each a map with title (OpValue) and id_selection (OpId). Only options of
     * field 3 are added, and rows accumulate across all forms in the response.
     */
    private ArrayList<HashMap<String, String>> array_data =new ArrayList<HashMap<String, String>>();

    /**
     * Initial capacity 8. doInBackground resizes these arrays to the field count of each form in
     * the response.
     */
    String[] strArrFieldId=new String[8];
    String[] strArrDtlFieldValues=new String[8];
    String[] strArrCompId=new String[8];
    String[] strArrOpId=new String[8];
    /**
     * Holds the FormId of the last form parsed; with several forms, earlier ids are overwritten.
     */
    String strFormId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selectviolation_activity);

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            String sss="#E6"+ApplicationPreferences.getValue("AppColor",SelectViolation_Activity_sec.this).substring(1);
            window.setStatusBarColor(Color.parseColor(sss));
        }
        init();
    }
    private void init(){
        sh = new ServiceHandler();
        listView = (ListView) findViewById(R.id.listView);
        mcContext = this;


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", SelectViolation_Activity_sec.this)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_arroww);
        array_image_path=getIntent().getStringArrayListExtra("img_list");
        array_caption=getIntent().getStringArrayListExtra("caption_list");

        // content_type_id and content_type_value become path segments of the request URL.
        Bundle bundle = getIntent().getExtras();
        content_type_id = bundle.getString("content_type_id");
        content_type_value = bundle.getString("content_type_value");
        if(isNetworkAvailable()){
            // The URL is the getAPI result, then app_method, then id/value/db_name/User_id joined
            // by slashes. For id 5, value 7, database db and user 42 that tail is 5/7/db/42.
            // Spaces are escaped later, in doInBackground.
            url = Utility.getAPI(1, SelectViolation_Activity_sec.this) + Sub_Splash_Screen.app_method + content_type_id + "/" + content_type_value + "/"
                    +ApplicationPreferences.getValue("db_name", SelectViolation_Activity_sec.this)+ "/"
                    + ApplicationPreferences.getValue("User_id", SelectViolation_Activity_sec.this);
            // The task shows a non-cancelable progress dialog until the response has been handled.
            task =new api_call();task.execute();
        }else {
            toast(getString(R.string.nointernet));
        }

        // Clicks arrive only after onPostExecute has set an adapter built from array_data, and i
        // indexes that same list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(mcContext,Location_Activity_sec.class);
                intent.putStringArrayListExtra("img_list",array_image_path);
                // The field arrays are read when the row is tapped, after doInBackground has
                // replaced them. Their length therefore equals the field count of the last form
                // parsed.
                intent.putExtra("fieldId_list",strArrFieldId);
                intent.putExtra("fieldValues_list",strArrDtlFieldValues);
                intent.putExtra("compId_list",strArrCompId);
                intent.putExtra("form_id",strFormId);
                intent.putExtra("opId_list",strArrOpId);
                intent.putStringArrayListExtra("caption_list",array_caption);
                // The tapped row's OpValue and OpId travel as violation_type and id_selection.
                intent.putExtra("violation_type",array_data.get(i).get("title"));
                intent.putExtra("id_selection",array_data.get(i).get("id_selection"));
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here; Home/Up goes back.

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Runs the API request off the main thread. onPreExecute and onPostExecute run on the main
     * thread and bracket the request with the progress dialog.
     */
    private class api_call extends AsyncTask<Void, Void, Void>{
        @Override
        protected Void doInBackground(Void... params) {
            // Only spaces are percent-encoded, so a value "no parking" becomes "no%20parking".
            // Other special characters pass through as they are.
            url = url.replaceAll(" ", "%20");
            // A null response counts as failure and leaves flag at 0 without touching array_data.
            jsonresponse = sh.makeServiceCall(url, 1);
            if(jsonresponse!=null){
                try {
                    JSONObject json_object = new JSONObject(jsonresponse);
                    String successStatus = json_object.getString("success");
                    // The check ignores case, so "True" and "TRUE" also count; any other value
                    // sets flag to 0.
                    if (successStatus.equalsIgnoreCase("true")) {
                        JSONArray jsonArrayForm = json_object.getJSONArray("Form");

                        for(int i=0;i<jsonArrayForm.length();i++){
                            JSONObject objectForm=jsonArrayForm.getJSONObject(i);
                            strFormId=objectForm.getString("FormId");

                            JSONArray jsonArrayField = objectForm.getJSONArray("Field");
                            // All four arrays are reallocated for each form and sized to that
                            // form's field count. Each form therefore discards the previous form's
                            // values, and index j lines up across the four.
                            strArrFieldId=new String[jsonArrayField.length()];
                            strArrDtlFieldValues=new String[jsonArrayField.length()];
                            strArrCompId=new String[jsonArrayField.length()];
                            strArrOpId=new String[jsonArrayField.length()];
                            for(int j=0;j<jsonArrayField.length();j++){
                                JSONObject objectField=jsonArrayField.getJSONObject(j);
                                strArrFieldId[j]=objectField.getString("FldId");
                                strArrDtlFieldValues[j]=objectField.getString("DtlFieldValues");
                                strArrCompId[j]=objectField.getString("CompId");

                                // field 3 holds the selectable violations, the others a single option
                                if(objectField.getString("FldId").equalsIgnoreCase("3")){
                                    // Each option of field 3 becomes one list row. strArrOpId[j]
                                    // stays null for this field; the chosen OpId is sent
                                    // separately as id_selection.
                                    JSONArray jsonArrayOption = objectField.getJSONArray("OpectionValue");
                                    HashMap<String, String> map;
                                    for(int k=0;k<jsonArrayOption.length();k++){
                                        JSONObject objectOption=jsonArrayOption.getJSONObject(k);
                                        map = new HashMap<String, String>();

                                        map.put("title", objectOption.getString("OpValue").toString());
                                        map.put("id_selection",objectOption.getString("OpId").toString());
                                        array_data.add(map);
                                    }
                                }else{
                                    JSONArray jsonArrayOption = objectField.getJSONArray("OpectionValue");
                                    // Only the first option's OpId is kept. An empty OpectionValue
                                    // array makes getJSONObject(0) throw JSONException, which ends
                                    // parsing with flag 0.
                                    strArrOpId[j]=jsonArrayOption.getJSONObject(0).getString("OpId");
                                }


                            }



                        }





                        // flag becomes 1 only after every form and field has parsed without a
                        // JSONException.
                        flag=1;
                    }else{
                        flag=0;
                    }

                } catch (JSONException e) {
                    // Rows added to array_data before the failing entry stay there, but
                    // onPostExecute does not show them because flag is 0.
                    flag=0;
                    e.printStackTrace();
                }
            }else{
                flag=0;
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(SelectViolation_Activity_sec.this);
            pDialog.setMessage(SelectViolation_Activity_sec.this.getString(R.string.plzwait));
            // Not cancelable, so the user cannot dismiss it with Back while the request runs.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed on both outcomes. On failure the list stays empty and no
            // message is shown.
            pDialog.dismiss();
            if(flag==1){
                SelectViolance_Adaper sc=new SelectViolance_Adaper(mcContext,array_data);
                listView.setAdapter(sc);
            }
        }
    }

}
