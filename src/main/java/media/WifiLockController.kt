package media

import android.content.Context
import android.net.wifi.WifiManager

/**
 * Holds the player's wifi lock; it is released on its own thread (BarcodeScanTask kind 1).
 */
class WifiLockController(context: Context) {
    val lockHolder = LockHolder(
        context.getSystemService(WifiManager::class.java)?.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ExoPlayer:WifiLockManager")
    )

    /**
     * Its monitor guards [wifiLock], which is null when there is no wifi service.
     */
    class LockHolder(var wifiLock: WifiManager.WifiLock?)
}
