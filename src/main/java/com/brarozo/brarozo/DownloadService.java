package com.brarozo.brarozo;

import Fragments.Dynamic_Home_MainFragment;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import get_set.Download;

/**
 * Downloads Dynamic_Home_MainFragment.BASE_URL_PDF + LAST_PDF_NAME into the app's files folder
 * (getFileStreamPath(LAST_PDF_NAME), where the PDF viewers look) and broadcasts the progress
 * locally with the action PdfDownload_Activity.MESSAGE_PROGRESS and a Download in the extra
 * "download" (progress in percent, sizes in MB; progress 100 once the file is complete).
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("Download Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String fileName = Dynamic_Home_MainFragment.LAST_PDF_NAME;
        File outputFile = getFileStreamPath(fileName);
        // written under a temporary name so a half-downloaded file never looks complete
        File tempFile = getFileStreamPath(fileName + ".part");
        HttpURLConnection connection = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            String url = (Dynamic_Home_MainFragment.BASE_URL_PDF + fileName).replaceAll(" ", "%20");
            connection = (HttpURLConnection) new URL(url).openConnection();
            long fileSize = connection.getContentLength();
            int totalFileSize = (int) (fileSize / (1024 * 1024));

            input = connection.getInputStream();
            output = new FileOutputStream(tempFile);
            byte[] data = new byte[4096];
            long total = 0;
            int count;
            int lastProgress = -1;
            long lastTime = 0;
            while ((count = input.read(data)) != -1) {
                total += count;
                output.write(data, 0, count);
                int progress = fileSize > 0 ? (int) (total * 100 / fileSize) : 0;
                long now = System.currentTimeMillis();
                // 100 is only sent once the file is in place
                if (progress < 100 && progress != lastProgress && now - lastTime >= 500) {
                    lastProgress = progress;
                    lastTime = now;
                    sendProgress(progress, (int) (total / (1024 * 1024)), totalFileSize);
                }
            }
            output.flush();
            output.close();
            input.close();

            if (outputFile.exists()) outputFile.delete();
            if (tempFile.renameTo(outputFile)) {
                sendProgress(100, (int) (total / (1024 * 1024)), totalFileSize);
            }
        } catch (Exception e) {
            Log.e("DownloadService", "" + e.getLocalizedMessage());
            tempFile.delete();
        } finally {
            closeQuietly(output);
            closeQuietly(input);
            if (connection != null) connection.disconnect();
        }
    }

    private static void closeQuietly(Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (Exception ignored) {
        }
    }

    private void sendProgress(int progress, int currentFileSize, int totalFileSize) {
        Download download = new Download();
        download.setProgress(progress);
        download.setCurrentFileSize(currentFileSize);
        download.setTotalFileSize(totalFileSize);
        Intent intent = new Intent(PdfDownload_Activity.MESSAGE_PROGRESS);
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
    }
}
