/*
 * Checks the CCT upload path end to end against throwaway local HTTP servers. send builds a
 * request through TransportDispatcher and CctBackend. serve starts a loopback server that stores
 * the API key header and the gunzipped request body in received, then answers with a chosen status
 * and body. Each test checks both the parsed response and what the server saw, and stop shuts
 * every server after the test.
 */
package app.firebase

import app.callbacks.TransportDispatcher
import app.cct.CctBackend
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseTransportTest {
    private val loopback = InetAddress.getByName("127.0.0.1")
    private val servers = ArrayList<HttpServer>()
    @Volatile private var received: String? = null

    @After
    fun stop() = servers.forEach { it.stop(0) }

    /** Starts a server that answers [code] with [body]; a 3xx points Location at /moved. */
    private fun serve(code: Int, body: ByteArray = ByteArray(0), gzip: Boolean = false): URL {
        // Port 0 lets the system pick a free port, which is read back from s.address to build the
        // URL.
        val s = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        val url = URL("http://127.0.0.1:${s.address.port}/log")
        s.createContext("/") { ex ->
            received = ex.requestHeaders.getFirst("X-Goog-Api-Key") + " " + GZIPInputStream(ex.requestBody).reader().readText()
            if (code / 100 == 3) ex.responseHeaders.add("Location", "$url/moved")
            if (gzip) ex.responseHeaders.add("Content-Encoding", "gzip")
            // A length of -1 tells HttpServer to send no body at all, which an empty body needs.
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        s.start()
        servers.add(s)
        return url
    }

    private fun send(url: URL, body: Any = mapOf("events" to listOf(1, 2)), key: String? = null) =
        TransportDispatcher(CctBackend(), 0).sendRequest(CctBackend.Request(url, body, key))

    @Test
    fun postsGzipJsonAndReadsTheNextRequestDelay() {
        // The server sends the wait as the string "3000", and the assertion expects the Long 3000.
        val response = send(serve(200, """{"nextRequestWaitMillis":"3000"}""".toByteArray()), key = "key1")
        assertEquals(200 to 3000L, response.code to response.nextRequestMillis)
        assertEquals("key1 {\"events\":[1,2]}", received)
    }

    @Test
    fun eachOtherAnswerFollowsItsBranch() {
        val zipped = ByteArrayOutputStream().also { GZIPOutputStream(it).use { it.write("{\"nextRequestWaitMillis\":5}".toByteArray()) } }
        assertEquals(5L, send(serve(200, zipped.toByteArray(), gzip = true)).nextRequestMillis)
        val url = serve(302)
        assertEquals(listOf(302, URL("$url/moved")), send(url).let { listOf(it.code, it.redirect) })
        assertEquals(listOf(503, null), send(serve(503)).let { listOf(it.code, it.redirect) })
        // The socket is bound and closed at once, so nothing listens on this port and the
        // connection fails; the test expects that failure to come back as code 500.
        val port = ServerSocket(0, 1, loopback).use { it.localPort }
        assertEquals(500, send(URL("http://127.0.0.1:$port/log")).code)
        // Cleared so that the null checked below proves the unserializable body was never sent.
        received = null
        assertEquals(400, send(serve(200), body = Any()).code)
        assertNull(received)
    }
}
