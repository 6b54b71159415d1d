/*
 * Looks up the device advertising identifier through Google Play Services and returns null
 * whenever it cannot be used. The availability status decides the path: only a successful status
 * queries the ID, and every other status logs a warning that describes the cause. Even after a
 * successful check the result stays null when limited ad tracking is on, when the returned ID is
 * null, or when the lookup throws.
 */
package app.storage;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Helper for obtaining advertisingId from Google Play Services.
 */
final class AdvertisingIdHelper {

    @Nullable
    static String getAdvertisingId(final Context context) {
        String advertisingIdentifier = null;

        switch (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) {
            case ConnectionResult.SUCCESS:
                try {
                    final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // With limited tracking turned on, the method returns null and never reads the
                    // ID.
                    if (adInfo.isLimitAdTrackingEnabled()) {
                        Logger.warn("Limited AdTracking is enabled.");
                    } else {
                        advertisingIdentifier = adInfo.getId();
                        if (advertisingIdentifier == null) {
                            Logger.warn("Advertising ID is null.");
                        }
                    }
                } catch (final Exception e) {
                    // Any exception from the lookup is logged and swallowed, so the result stays
                    // null.
                    Logger.warn("Failed to obtain advertising identifier due to unknown error in Google Play Services");
                }
                break;

            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
                Logger.warn("Google Play Services invalid, out-of-date or disabled.");
                break;

            case ConnectionResult.SERVICE_UPDATING:
                Logger.warn("Google Play Services are currently being updated on device. Retry after update completed.");
                break;

            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_MISSING_PERMISSION:
                Logger.warn("Google Play Services not available or missing permissions.");
                break;

            // Any other status code ends up here, and the method still returns null.
            default:
                Logger.warn("Google Play Services not available due to unknown error.");
        }

        return advertisingIdentifier;
    }
}
