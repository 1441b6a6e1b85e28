package utils

import android.util.Log
import config.LogConfig

object LogUtils {
    /** Logs [message] only while [LogConfig.showLog] is on. */
    fun log(message: String) {
        if (LogConfig.showLog) Log.i("ImageCompress", message)
    }
}
