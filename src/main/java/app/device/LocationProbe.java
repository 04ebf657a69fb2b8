/*
 * Keeps the Context, LocationManager and Geocoder it is given, without doing any work with them
 * here. The static check asks the platform whether a geocoding backend exists and needs no
 * instance.
 */
package app.device;

import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;

public final class LocationProbe {
    public final Context context;
    public final LocationManager locationManager;
    public final Geocoder geocoder;

    public LocationProbe(Context context, LocationManager locationManager, Geocoder geocoder) {
        this.context = context;
        this.locationManager = locationManager;
        this.geocoder = geocoder;
    }

    public static boolean isGeocoderPresent() {
        return Geocoder.isPresent();
    }
}
