/*
 * Lists the violation types held in the shared ImageViolation_Activity.violation_array_data list
 * and opens Location_Activity when one is tapped. The extras from the previous screen are read
 * once in init: image paths, captions, form field arrays, form id, plate, number title and option
 * flag. They are passed on unchanged, together with the tapped row's title and id_selection. No
 * request is made here, so the list comes only from that static data, which must already be filled
 * before this screen starts.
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

public class SelectViolation_Activity extends Base_Action_Activity {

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
     * These 9-slot arrays are placeholders. init replaces each one with the array from the intent,
     * which is null when that extra is absent.
     */
    String[] strArrFieldId=new String[9];
    String[] strArrDtlFieldValues=new String[9];
    String[] strArrCompId=new String[9];
    String[] strArrOpId=new String[9];
    String strFormId="";
    String strNumPlat="";
    String strNumber="";
    String optionFlag="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selectviolation_activity);

        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            String sss="#E6"+ApplicationPreferences.getValue("AppColor",SelectViolation_Activity.this).substring(1);
            // The preference is expected as #RRGGBB. Dropping its '#' and prefixing #E6 gives an
            // #AARRGGBB string, so #1565C0 becomes #E61565C0: the same color at alpha 0xE6 (230 of
            // 255). Any other format makes parseColor throw IllegalArgumentException.
            window.setStatusBarColor(Color.parseColor(sss));
        }
        // init runs after setContentView so findViewById can find the list and the toolbar.
        init();
    }
    private void init(){
        sh = new ServiceHandler();
        listView = (ListView) findViewById(R.id.listView);
        mcContext = this;


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar gets the full, opaque AppColor, while the status bar gets the slightly
        // translucent variant built in onCreate.
        toolbar.setBackgroundColor(Color.parseColor(ApplicationPreferences.getValue("AppColor", SelectViolation_Activity.this)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.left_arroww);
        // The image and caption lists are forwarded to the next screen as they are. They are null
        // if the sender omitted them.
        array_image_path=getIntent().getStringArrayListExtra("img_list");
        array_caption=getIntent().getStringArrayListExtra("caption_list");

            strNumPlat=getIntent().getStringExtra("number_plat");
        strArrFieldId=getIntent().getStringArrayExtra("fieldId_list");
        strArrDtlFieldValues=getIntent().getStringArrayExtra("fieldValues_list");
        strArrCompId=getIntent().getStringArrayExtra("compId_list");
        strArrOpId=getIntent().getStringArrayExtra("opId_list");
        strFormId=getIntent().getStringExtra("form_id");

        strNumPlat=getIntent().getStringExtra("number_plat");
        strNumber=getIntent().getStringExtra("number_title");
        optionFlag=getIntent().getStringExtra("option_flag");


        // The adapter and the click handler share violation_array_data, so the click position i
        // indexes the same entry the row was built from. The list must not change between display
        // and click.
        SelectViolance_Adaper sc=new SelectViolance_Adaper(mcContext, ImageViolation_Activity.violation_array_data);
        listView.setAdapter(sc);

        if(isNetworkAvailable()){
        }else {
            toast(getString(R.string.nointernet));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(mcContext,Location_Activity.class);

                intent.putStringArrayListExtra("img_list",array_image_path);
                intent.putExtra("fieldId_list",strArrFieldId);
                intent.putExtra("fieldValues_list",strArrDtlFieldValues);
                intent.putExtra("compId_list",strArrCompId);
                intent.putExtra("opId_list",strArrOpId);
                intent.putExtra("form_id",strFormId);
                intent.putExtra("number_plat",strNumPlat);
                intent.putExtra("number_title",strNumber);
                intent.putExtra("option_flag",optionFlag);

                intent.putStringArrayListExtra("caption_list",array_caption);

                // The row's title becomes the violation_type extra, and its id_selection is passed
                // on under the same key.
                intent.putExtra("violation_type",ImageViolation_Activity.violation_array_data.get(i).get("title"));

                 intent.putExtra("id_selection",ImageViolation_Activity.violation_array_data.get(i).get("id_selection"));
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

}
