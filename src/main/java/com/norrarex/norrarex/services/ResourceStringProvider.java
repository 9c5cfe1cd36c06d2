package com.norrarex.norrarex.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import javax.inject.Inject;

/**
 * Location availability as the store finder and nearby map read it: the fine location permission,
 * and whether the device has a location provider switched on.
 */
public final class ResourceStringProvider implements LocationAvailability {
    private final Context context;

    @Inject
    public ResourceStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailable() {
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @Override
    public boolean isGranted() {
        return androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }
}
