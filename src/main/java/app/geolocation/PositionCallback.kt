package app.geolocation

import android.location.Location

/**
 * Receives each position update of the location client.
 */
interface PositionCallback {
    fun onLocationChanged(location: Location)
}
