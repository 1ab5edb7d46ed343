/*
 * Lets the user start, resume or reattempt an exam, and first fetches the exam's database file
 * from a server when it holds no questions locally. onCreate copies the database name from the
 * intent into the shared static Dynamic_Home_MainFragment.STR_DB_NAME. downloadCheck, down and
 * copyDataBase all read that field later, so it must be set first. down validates the name, then
 * downloadTask downloads the remote file with easyFTP on a background thread into a fixed file
 * under the public Pictures directory. onPostExecute copies that file into the app's database path
 * and opens ExamActivity with this activity's extras.
 */
package com.brarozo.brarozo;

import Fragments.Dynamic_Home_MainFragment;

import Healper.ApplicationPreferences;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.adeel.library.easyFTP;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Download_Activity extends Activity {

    /**
     * Created in onPreExecute and dismissed on each exit path of onPostExecute.
     */
    private ProgressDialog prg;
    TextView txt_new, txt_resume, txt_reattampr;
    /**
     * Reassigned by the click handlers and by onPostExecute, and each of them opens and closes it
     * within the same call.
     */
    private DBManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download);
        try {
            // The default "yes" means a missing preference leaves screenshots allowed; only "no",
            // in any letter case, sets FLAG_SECURE on this window.
            if (ApplicationPreferences.getValue("screenshot", "yes", Download_Activity.this).equalsIgnoreCase("no")) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the intent has no extras, b is null and getString throws, so STR_DB_NAME keeps the
        // value it held before and TOTAL_MARKS is not stored.
        try {
            Bundle b = getIntent().getExtras();
            Dynamic_Home_MainFragment.STR_DB_NAME = b.getString("DB_NM");
            // the exam's marks for the result, as ExamInstructionActivity stores them
            ApplicationPreferences.setValue("TOTAL_MARKS", b.getString("TOTAL_MARKS"), Download_Activity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        txt_reattampr = (TextView) findViewById(R.id.txt_reattampr);
        txt_resume = (TextView) findViewById(R.id.txt_resume);
        txt_new = (TextView) findViewById(R.id.txt_new);
        txt_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new-exam and reattempt handlers do the same work: they call clear_row on a
                // freshly opened DBManager, then start ExamActivity with the forwarded extras and
                // no LastTimeFlag.
                dbManager = new DBManager(Download_Activity.this);
                dbManager.open();
                dbManager.clear_row();
                dbManager.close();
                Intent exc = new Intent(Download_Activity.this, ExamActivity.class).putExtras(getIntent());
                startActivity(exc);
            }
        });
        txt_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume does not clear anything and adds LastTimeFlag 1 to the forwarded extras.
                Intent exc = new Intent(Download_Activity.this, ExamActivity.class).putExtras(getIntent()).putExtra("LastTimeFlag", 1);
                startActivity(exc);
            }
        });
        txt_reattampr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbManager = new DBManager(Download_Activity.this);
                dbManager.open();
                dbManager.clear_row();
                dbManager.close();
                Intent exc = new Intent(Download_Activity.this, ExamActivity.class).putExtras(getIntent());
                startActivity(exc);
            }
        });

        // Fetch the database from the server only when it holds no questions locally (missing, or left empty by a failed download)
        if (!Dynamic_Home_MainFragment.hasQuestions(getApplicationContext(), Dynamic_Home_MainFragment.STR_DB_NAME)) {
            down();
        }
    }

    /**
     * Shows a toast and returns false at the first check that fails; down starts no download in
     * that case.
     */
    private boolean downloadCheck() {

        if (Dynamic_Home_MainFragment.STR_DB_NAME.isEmpty()) {
            Toast.makeText(Download_Activity.this, "Enter path of File on Server", Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        if (!isPlainFileName(Dynamic_Home_MainFragment.STR_DB_NAME)) {
            Toast.makeText(Download_Activity.this, "Invalid file name", Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        String Config = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + "test123";
        if (Config.isEmpty()) {
            Toast.makeText(Download_Activity.this, "Enter Destination Path", Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Accepts only a name that equals its own last path element, so "exam.db" passes while
     * "dir/exam.db", "", "." and ".." fail. This keeps the name to a single entry inside the
     * database directory.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty()
                && name.equals(new File(name).getName())
                && !name.equals(".") && !name.equals("..");
    }

    public void down() {
        if (downloadCheck() == false) {
            return;
        }

        // path of the file on the server
        String u = Dynamic_Home_MainFragment.STR_DB_NAME;
        // doInBackground reads these by index: host from a string resource, user, password, remote
        // path, then local target path. The order here must match indexes 0 to 4.
        new downloadTask().execute(getString(R.string.exam_ftp_host),
                "FTP_USERNAME",
                "FTP_PASSWORD",
                u,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "test123");
    }

    /**
     * Copies the file downloaded under the Pictures path into the database file named by
     * STR_DB_NAME, replacing its contents. It returns without copying if the name fails
     * isPlainFileName, and it wraps any failure in an IOException for onPostExecute to report.
     */
    public void copyDataBase() throws IOException {
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            String Config = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    + File.separator + "test123";

            if (!isPlainFileName(Dynamic_Home_MainFragment.STR_DB_NAME)) {
                Log.e("tle99 - copyDatabase", "Invalid database name");
                return;
            }

            myInput = new FileInputStream(Config);
            String outFileName = getDatabasePath(Dynamic_Home_MainFragment.STR_DB_NAME).getPath();
            myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;

            // Copies in 1024-byte chunks until read returns -1 at the end of the file; a 2500-byte
            // file is written as 1024, 1024, then 452 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            Log.e("tle99 - copyDatabase", e.getMessage());
            throw new IOException(e);
        } finally {
            // On success the streams are already closed, and closing a file stream a second time
            // has no effect, so these closes only matter when an exception interrupted the try
            // block.
            if (myOutput != null) {
                try { myOutput.close(); } catch (IOException ignored) { }
            }
            if (myInput != null) {
                try { myInput.close(); } catch (IOException ignored) { }
            }
        }
    }

    class downloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            prg = new ProgressDialog(Download_Activity.this);
            prg.setMessage("Downloading...");
            prg.show();
        }

        /**
         * Runs off the UI thread and returns either "Download Successful" or a message beginning
         * with "Failure", which onPostExecute tests with startsWith.
         */
        protected String doInBackground(String... params) {

            String message = null;
            try {
                com.adeel.library.easyFTP ftp = new easyFTP();
                Resources res = getResources();
                InputStream in_s = res.openRawResource(R.drawable.appsara_logo);
                in_s.close();
                ftp.connect(params[0], params[1], params[2]);

                // calling downloadFile function to start download
                ftp.downloadFile(params[3], params[4]);
                message = new String("Download Successful");
                return message;
            } catch (Exception e) {
                message = "Failure : " + e.getLocalizedMessage();
            }
            return message;
        }

        /**
         * On a failed download it only dismisses the dialog and shows the message. Otherwise the
         * database is copied before ExamActivity starts, so the exam opens on the downloaded data.
         */
        protected void onPostExecute(String message) {
            if (message.startsWith("Failure")) {
                prg.dismiss();
                Toast.makeText(Download_Activity.this, message, Toast.LENGTH_LONG).show();
                return;
            }
            // The manager is opened before the copy, and the finally block closes it whether
            // copyDataBase succeeds or throws.
            dbManager = new DBManager(Download_Activity.this);
            dbManager.open();
            try {
                copyDataBase();
            } catch (IOException e) {
                e.printStackTrace();
                prg.dismiss();
                Toast.makeText(Download_Activity.this, "Failure : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                return;
            } finally {
                dbManager.close();
            }

            // Reached only after a successful copy, and the success toast reuses the message
            // returned by doInBackground.
            Intent exc = new Intent(Download_Activity.this, ExamActivity.class).putExtras(getIntent());
            startActivity(exc);
            prg.dismiss();
            Toast.makeText(Download_Activity.this, message, Toast.LENGTH_LONG)
                    .show();
        }
    }
}
