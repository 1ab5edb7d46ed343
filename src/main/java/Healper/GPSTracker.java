package Healper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the last known position once, when it is built, and keeps it in the static latitude and
 * longitude fields so a background task can read them later. The caller must already hold the
 * location permission; without it the position stays as it was.
 */
public class GPSTracker
{
    public static double latitude;
    public static double longitude;

    private Context context;
    private boolean isGPSTrackingEnabled = false;

    public GPSTracker(Context context)
    {
        this.context = context;
        getLocation();
    }

    /**
     * GPS is asked first and the network provider second; the first enabled provider with a known
     * fix sets the position.
     */
    private void getLocation()
    {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return;
            }
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            isGPSTrackingEnabled = gpsEnabled || networkEnabled;

            Location location = null;
            if (gpsEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && networkEnabled) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the GPS or the network provider is switched on.
     */
    public boolean getIsGPSTrackingEnabled()
    {
        return isGPSTrackingEnabled;
    }

    /**
     * Asks the user to switch location on and opens the system location settings on OK.
     */
    public void showSettingsAlert()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
