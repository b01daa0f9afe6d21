/*
 * Tests OffsetDateTimeConverter both ways. to writes the offset without a colon, and from reads
 * back an equal value, from both that form and the ISO form with a colon. Text it can't parse, and
 * null, both come back as null.
 */
package de.zenbetro.info.repositories.database.converter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.OffsetDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OffsetDateTimeConverterTest {
    private val converter = OffsetDateTimeConverter()

    @Test
    fun storedWithoutOffsetColonAndReadBack() {
        // 123,000,000 nanoseconds are 123 ms, written ".123", and the one-hour offset is written
        // "+0100".
        val time = OffsetDateTime.of(2024, 3, 31, 1, 59, 30, 123_000_000, ZoneOffset.ofHours(1))
        val stored = converter.to(time)
        assertEquals("2024-03-31T01:59:30.123+0100", stored)
        assertEquals(time, converter.from(stored))
        // values in ISO form, with the colon, are read too
        assertEquals(time, converter.from("2024-03-31T01:59:30.123+01:00"))
    }

    @Test
    fun unreadableValueBecomesNull() {
        assertNull(converter.from("31.03.2024 01:59"))
        assertNull(converter.from(null))
    }
}
