package de.zenbetro.info.notices

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.disturbance.LantaTroRepository
import com.google.firebase.FirebaseApp
import de.zenbetro.info.AppActivity
import host.TestHost
import host.clickWhenShown
import host.component
import host.currentRoute
import host.settle
import kotlinx.coroutines.runBlocking
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alarm.LantaTroRepository as MosaicAlarms

/** Disruption alarms, from the notification centre of the drawer. */
@RunWith(RobolectricTestRunner::class)
class DisturbanceAlarmJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    /**
     * The device's push token, as Firebase Messaging keeps it once Play services handed it out (its token
     * store, made anew for this test's app: the token of the app's sender id for this app version).
     */
    private fun deviceToken(token: String) {
        val firebase = FirebaseApp.getInstance()
        val context = firebase.applicationContext
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }.invoke(null, context)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", firebase.options.gcmSenderId, token, version)
    }

    /** The alarms the mosaic stand-in keeps for this device's subscriber reference, by line id. */
    private fun remoteAlarms(): List<String> = runBlocking {
        val reference = (component().provider56.get() as LantaTroRepository).getSubscriberReference() ?: return@runBlocking emptyList()
        MosaicAlarms().getSubscriptions(reference).map { it.dlid }
    }

    /**
     * The empty alarms tab adds one: line U1 towards Südring, its whole route, every day 7–9 am; saved at the
     * mosaic stand-in, it is listed; tapped, its days are edited (Sunday off); its remove button deletes it
     * there and from the list.
     */
    @Test
    fun anAlarmIsCreatedEditedAndRemoved() {
        deviceToken("device-token-1")
        compose.clickWhenShown(hasTestTag("MenuPrimary.entry") and hasAnyDescendant(hasText("Notifications")))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Disruption alarms")))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Get notified when there is a disruption on your line.")).fetchSemanticsNodes().isNotEmpty() }
        compose.clickWhenShown(hasTestTag("NotificationScreen.add"))
        assertEquals("lantaTro/lineSelection", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("Line.card") and hasAnyDescendant(hasText("Line U1")))
        compose.clickWhenShown(hasTestTag("SelectionDialog.option") and hasText("U1 Flughafen – Südring"))
        assertEquals("lantaTro/stationSelection", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("LantaTroStationSelection.proceed"))
        assertEquals("lantaTro/timeSelection", compose.currentRoute())
        compose.clickWhenShown(hasTestTag("LantaTroTimeSelection.add"))
        compose.clickWhenShown(hasTestTag("TimeFrameSelectionDialog.select"))
        compose.clickWhenShown(hasTestTag("LantaTroTimeSelection.save"))
        compose.settle { compose.currentRoute() == "notification/overview" }
        val row = hasTestTag("LantaTroSubscription") and hasAnyDescendant(hasText("07:00 – 09:00 · Mon, Tue, Wed, Thu, Fri, Sat, Sun"))
        compose.settle { compose.onAllNodes(row, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Südring", useUnmergedTree = true).assertExists()
        assertEquals(listOf("de:msv:U1:"), remoteAlarms())

        compose.clickWhenShown(hasTestTag("LantaTroSubscription"))
        assertEquals("lantaTro/timeSelection/edit", compose.currentRoute())
        compose.clickWhenShown(hasClickAction() and hasText("Sun"))
        compose.clickWhenShown(hasTestTag("LantaTroTimeSelection.save"))
        compose.settle { compose.currentRoute() == "notification/overview" }
        val edited = hasTestTag("LantaTroSubscription") and hasAnyDescendant(hasText("07:00 – 09:00 · Mon, Tue, Wed, Thu, Fri, Sat"))
        compose.settle { compose.onAllNodes(edited, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

        compose.clickWhenShown(hasAnyAncestor(hasTestTag("LantaTroSubscription")) and hasClickAction())
        compose.settle { compose.onAllNodes(hasTestTag("LantaTroSubscription")).fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<String>(), remoteAlarms())
    }
}
