/*
 * Starts the stub server over stubs/server/data and posts a departureCourse request, signed with
 * HMAC-SHA1 over the body. The JSON answer is read as a plain map, and each courseElements entry's
 * times are parsed with a Moshi adapter built from OffsetDateTimeAdapter. The test checks the
 * first departure against the requested time and the chain of times from stop to stop.
 */
package de.zenbetro.privarel.infrastructure

import android.util.Base64
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Properties
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The journey planner's course of a run (the stand-in server in stubs/server) is read with the
 * client's own date-time adapter, as the privarel client's Moshi reads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DepartureCourseTimesTest {
    private val data = Path.of("stubs/server/data")
    /**
     * Port 0 lets the server take a free port, which is why requests go through baseUrl().
     */
    private val server = StubServer.start(0, data)

    /**
     * JUnit builds a new instance for each test, so each test starts its own server and this stops
     * it.
     */
    @After
    fun stop() = server.stop()

    /** POSTs a body signed the way the client's SignatureInterceptor signs it. */
    private fun post(path: String, body: String): String {
        // The user and the HMAC key are read from server.properties in the server's data
        // directory, not written into the test.
        val settings = Properties().apply { Files.newBufferedReader(data.resolve("server.properties")).use { load(it) } }
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(settings.getProperty("privarel.password").toByteArray(), "HmacSHA1"))
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("privarel-auth-user", settings.getProperty("privarel.user"))
        // The signature covers the exact body bytes and is Base64 without line breaks so it fits
        // in one header; the bytes written next must be the same ones.
        connection.setRequestProperty("privarel-auth-signature", Base64.encodeToString(mac.doFinal(body.toByteArray()), Base64.NO_WRAP))
        connection.outputStream.use { it.write(body.toByteArray()) }
        // For an error status, HttpURLConnection throws here instead of returning a body, so a
        // rejected signature fails the test.
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun courseTimesParseAndFollowTheRun() {
        // 10:11 today in Berlin, with its offset, e.g. +01:00 in winter and +02:00 in summer.
        val departure = LocalDate.now(ZoneId.of("Europe/Berlin")).atTime(10, 11).atZone(ZoneId.of("Europe/Berlin")).toOffsetDateTime()
        val answer = post(
            "/gti/restapp/departureCourse",
            """{"lineKey":"MSV:U1_MSV_U","station":{"id":"Master:10010","type":"STATION"},"time":"$departure",""" +
                """"direction":"Südring","segments":"AFTER","language":"de","version":53}""",
        )
        val moshi = Moshi.Builder().add(OffsetDateTimeAdapter()).build()
        val times = moshi.adapter(OffsetDateTime::class.java)
        @Suppress("UNCHECKED_CAST")
        val elements = (moshi.adapter(Map::class.java).fromJson(answer)!!["courseElements"] as List<Map<String, Any>>)

        assertEquals(3, elements.size) // Hauptbahnhof, Rathaus, Marktplatz, Südring
        // isEqual compares instants, so the server may write the same moment with another offset.
        assertTrue(times.fromJsonValue(elements[0]["depTime"])!!.isEqual(departure))
        for (i in elements.indices) {
            val dep = times.fromJsonValue(elements[i]["depTime"])!!
            val arr = times.fromJsonValue(elements[i]["arrTime"])!!
            assertTrue(arr.isAfter(dep))
            // Each stop's departure must equal the previous stop's arrival, e.g. element 1's
            // depTime must equal element 0's arrTime.
            if (i > 0) assertTrue(dep.isEqual(times.fromJsonValue(elements[i - 1]["arrTime"])))
        }
    }
}
