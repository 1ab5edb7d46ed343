/*
 * Downloads a PDF through DownloadService and shows its progress. onCreate splits the PDFURL extra
 * into a base URL and a file name and stores them in static fields of Dynamic_Home_MainFragment.
 * The service is started with no extras. A local broadcast receiver, registered in onCreate and
 * removed in onDestroy, updates the bar and text from MESSAGE_PROGRESS intents. At 100 percent it
 * opens PdfView_Activity and finishes. The button only starts the download once write-storage
 * permission has been granted.
 */
package com.brarozo.brarozo;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import Fragments.Dynamic_Home_MainFragment;
import get_set.Download;

import java.io.File;

public class PdfDownload_Activity extends AppCompatActivity{


    ProgressBar mProgressBar;
    TextView mProgressText;
    AppCompatButton btn_start;
    /**
     * Action that the download progress broadcasts must use for this receiver to pick them up.
     */
    public static final String MESSAGE_PROGRESS = "message_progress";
    private static final int PERMISSION_REQUEST_CODE = 1;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pdf_download);

        // init view
        mProgressBar = (ProgressBar)findViewById(R.id.progress);

        // view
        mProgressText = (TextView)findViewById(R.id.progress_text);

        // button
        btn_start = (AppCompatButton) findViewById(R.id.btn_download);

        //Extract Path...
        String str_pdf_url = "";
        try {
            Bundle extras = getIntent().getExtras();
            str_pdf_url = extras.getString("PDFURL");
            // Splits at the last "/": "dir/sub/report.pdf" gives base "dir/sub/" and name
            // "report.pdf". With no "/", lastIndexOf returns -1, so the base is "" and the name is
            // the whole string.
            Dynamic_Home_MainFragment.BASE_URL_PDF = str_pdf_url.substring(0, str_pdf_url.lastIndexOf("/") + 1);
            Dynamic_Home_MainFragment.LAST_PDF_NAME = str_pdf_url.substring(str_pdf_url.lastIndexOf("/") + 1);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The receiver must be registered before any download starts, so that no early progress
        // broadcast is missed.
        registerReceiver();

        //BUTTON - ACTION ON TOUCH EVENT
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check Local File Availiblity

                File localfile =  getApplicationContext().getFileStreamPath("1234.pdf");
                if (localfile != null && localfile.exists()) {
                    Toast.makeText(PdfDownload_Activity.this,"File already downloaded...",Toast.LENGTH_SHORT).show();
                    localfile.delete();
                }
                else
                {
                    downloadFile();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the registration made in onCreate, so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    public void downloadFile(){
        // Without the permission, the request dialog is shown and the download starts from
        // onRequestPermissionsResult instead.
        if (checkPermission()) {
            startDownload();
        } else {
            requestPermission();
        }

    }

    private void startDownload() {
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
    }

    private void registerReceiver(){

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);

        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);

    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(MESSAGE_PROGRESS)) {

                // The Download parcel carries the progress percent and file sizes. Exactly 100 is
                // treated as complete; any other value only updates the text.
                Download download = intent.getParcelableExtra("download");
                mProgressBar.setProgress(download.getProgress());
                if(download.getProgress() == 100){

                    mProgressText.setText("File Download Complete");
                    Intent intent1 = new Intent(PdfDownload_Activity.this, PdfView_Activity.class);
                    startActivity(intent1);
                    finish();
                } else {

                    // Writes the current and total sizes, e.g. "Downloaded (3/10) MB".
                    mProgressText.setText(String.format("Downloaded (%d/%d) MB",download.getCurrentFileSize(),download.getTotalFileSize()));

                }
            }
        }
    };

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(PdfDownload_Activity.this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(PdfDownload_Activity.this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    //Get Event Of allow or Deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults, which happens when the request is interrupted, is treated
                // like a denial, and a Snackbar is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startDownload();

                } else {
                    Snackbar.make(findViewById(R.id.coordinatorLayout), "Permission Denied, Please allow to proceed !", Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }
}
