package de.zenbetro.info

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.gson.JsonParser
import host.TestHost
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The update prompt: the app's start-up load finds a newer version in the remote config and offers it. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptJobTest {
    companion object {
        /** The stand-in serves its data with a recommended update in the remote config. */
        @JvmField @ClassRule val server = TestHost.server { data ->
            val config = data.resolve("config/android/5.9.5/live_5.9.5.json")
            val json = JsonParser.parseString(Files.readString(config)).asJsonObject
            json.add("appUpdate", JsonParser.parseString(
                """{"availableVersion": 1000700, "url": "https://store.example/transit", "type": "recommended", "localizedStrings": [
                   {"languageCode": "en", "title": "A new version", "text": "Update now?", "options": [
                   {"title": "Update", "isUpdateAction": true}, {"title": "Later"}]}]}"""))
            Files.writeString(config, json.toString())
        }
    }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    /** The update opens the store's page; the update being only recommended, the app goes on. */
    @Test
    fun aRecommendedUpdateIsOfferedAndOpensTheStore() {
        // the start-up load resumes on the main looper, which waitUntil leaves to itself
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val update = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Update", update.text.toString())
        update.performClick()
        compose.waitForIdle()
        val store = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://store.example/transit", store.dataString)
        assertFalse(dialog.isShowing)
        assertFalse(compose.activity.isFinishing)
    }
}
