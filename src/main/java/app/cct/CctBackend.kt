package app.cct

import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

import java.net.URL

/**
 * The log transport's HTTP backend: request bodies go out as JSON written by [dataEncoder], which
 * encodes maps, lists and plain values and fails with EncodingException on any other type.
 */
class CctBackend(@JvmField val readTimeout: Int = 40000) {
    @JvmField
    val dataEncoder: DataEncoder = JsonDataEncoderBuilder().ignoreNullValues(true).build()

    /** One batch of logs for [url]; [apiKey] is sent only when set. */
    class Request(@JvmField val url: URL, @JvmField val body: Any, @JvmField val apiKey: String?)

    /**
     * The answer: [code] is the HTTP status (or 500 / 400 when nothing could be sent), [redirect]
     * the Location of a redirect, [nextRequestMillis] how long the server wants the next request
     * delayed.
     */
    class Response(@JvmField val code: Int, @JvmField val redirect: URL?, @JvmField val nextRequestMillis: Long)
}
