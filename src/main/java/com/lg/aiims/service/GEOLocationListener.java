package com.lg.aiims.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.google.gson.JsonObject;
import com.lg.aiims.libraries.utils.LGPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the device location with Android's LocationManager and saves it in LGPreferences under
 * "CurrentLocation" as LGLocation JSON {latitude, longitude, countryCode, state, location}, which
 * the sign-up and check-user requests send. Needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION;
 * without either nothing is saved.
 */
public class GEOLocationListener implements LocationListener {

    private static final Logger logger = LoggerFactory.getLogger(GEOLocationListener.class);

    private final Context context;
    private final LocationManager locationManager;
    /**
     * Volatile because it is written on the main thread (getLocation, onLocationChanged) and read
     * on the worker thread that runs getLGLocation.
     */
    private volatile Location location;

    public GEOLocationListener(Context context) {
        // The application context, so the listener holds no activity. The Geocoder and the
        // permission check both use it.
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Takes the last known location of the network (else GPS) provider and asks that provider for
     * one fresh fix, which is saved when it arrives.
     */
    public void getLocation() {
        if (!hasLocationPermission()) {
            logger.info("No location permission, location not read");
            return;
        }
        // Network is preferred over GPS. When neither is enabled, nothing is read or requested.
        String provider = null;
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            logger.info("No location provider enabled");
            return;
        }
        try {
            // May be null when the provider has no fix yet; getLGLocation then saves nothing until
            // the fresh fix arrives.
            location = locationManager.getLastKnownLocation(provider);
            // The fix is delivered on the main looper, which is why onLocationChanged moves the
            // address lookup to a new thread.
            locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            logger.warn("Location permission refused", e);
        }
    }

    /**
     * Saves the location found by getLocation, with country code, state and city looked up by the
     * Geocoder (left out when the lookup fails). Blocking: call it off the main thread.
     */
    public void getLGLocation() {
        // Before any fix, nothing is saved and a previous "CurrentLocation" stays as it was.
        if (location == null) {
            return;
        }
        JsonObject lgLocation = new JsonObject();
        lgLocation.addProperty("latitude", location.getLatitude());
        lgLocation.addProperty("longitude", location.getLongitude());
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // The Geocoder can return null or an empty list. Then only the two coordinates are
            // saved, e.g. {"latitude":12.9,"longitude":77.6}.
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                lgLocation.addProperty("countryCode", address.getCountryCode());
                lgLocation.addProperty("state", address.getAdminArea());
                lgLocation.addProperty("location", address.getLocality());
            }
        } catch (IOException e) {
            logger.warn("Address lookup failed", e);
        }
        // Saved even when the lookup failed, replacing any earlier value with coordinates only.
        LGPreferences.save("CurrentLocation", lgLocation.toString());
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // Set before the thread starts, so getLGLocation reads this fix rather than the last known
        // one.
        location = newLocation;
        // The address lookup may use the network, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getLGLocation();
            }
        }).start();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private boolean hasLocationPermission() {
        // Either permission is enough; coarse alone still lets the network provider answer.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
