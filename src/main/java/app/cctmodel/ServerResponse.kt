package app.cctmodel

import org.json.JSONObject

import java.io.Reader

/**
 * The log server's answer to a batch.
 */
class ServerResponse(@JvmField val nextRequestDelayMillis: Long) {
    companion object {
        /**
         * Reads a JSON body such as {"nextRequestWaitMillis": "3000"}; the delay is 0 when the
         * field is missing. A body that is not JSON throws JSONException.
         */
        @JvmStatic
        fun parse(reader: Reader): ServerResponse =
            ServerResponse(JSONObject(reader.readText()).optLong("nextRequestWaitMillis", 0L))
    }
}
