package app.geolocation

import android.location.Location

/**
 * Turns a position into the map sent to Dart. Values the fix does not have are left out, except the always-present
 * latitude, longitude, time and mock flag.
 */
object LocationMapper {
    fun toMap(location: Location): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["latitude"] = location.latitude
        map["longitude"] = location.longitude
        map["timestamp"] = location.time
        map["is_mocked"] = location.isFromMockProvider
        if (location.hasAltitude()) map["altitude"] = location.altitude
        if (location.hasAccuracy()) map["accuracy"] = location.accuracy.toDouble()
        if (location.hasBearing()) map["heading"] = location.bearing.toDouble()
        if (location.hasSpeed()) map["speed"] = location.speed.toDouble()
        return map
    }
}
