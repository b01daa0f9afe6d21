package de.zenbetro.info.ticket

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import app.aida.detail.HtmlWebViewClient
import de.zenbetro.info.AppActivity
import host.TestHost
import host.clickWhenShown
import host.currentRoute
import host.searchRoute
import host.settle
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Subscription links that reach the running app: an incomplete link and one whose token the mosaic stand-in doesn't
 * know end on the invalid-link screen; a saved subscription's link, opened again, is already added, and the
 * subscription's card in a connection's tickets opens its ticket with the day's colour code and its validity.
 */
@RunWith(RobolectricTestRunner::class)
class AidaSubscriptionLinkJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    /** The link reaches the running app (its intent filter), which [shows] the route it leads to. */
    private fun open(query: String, shows: String = "aida/preview") {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.transit.example/team/subscription/register?$query"))
        compose.activityRule.scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
        compose.settle { compose.currentRoute() == shows }
    }

    private fun save(): String? {
        compose.onNodeWithText("Save on this device").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle { compose.currentRoute() != "aida/preview" }
        return compose.currentRoute()
    }

    @Test
    fun aLinkWithoutItsTokenOrWithAnUnknownOneIsInvalid() {
        compose.settle { compose.currentRoute() == "home" }
        open("productName=Jobticket&productArea=Gesamtbereich&validUntil=2099-12-31T23:59:59&subscriptionId=S20417731", "aida/invalidLink")
        open("productName=Jobticket&productArea=Gesamtbereich&validUntil=2099-12-31T23:59:59&subscriptionId=S99990000&token=AIDA-9999-0000")
        assertEquals("aida/invalidLink", save())
    }

    @Test
    fun aSavedSubscriptionIsAlreadyAddedAndItsCardShowsTheTicket() {
        val semesterticket = "productName=Semesterticket&productArea=Zonen%20A-B&validUntil=2099-12-31T23:59:59&subscriptionId=S33091208&token=AIDA-3309-1208"
        compose.settle { compose.currentRoute() == "home" }
        open(semesterticket)
        assertEquals("aida/subscription/added", save())
        open(semesterticket)
        assertEquals("aida/subscription/alreadyAdded", save())
        compose.clickWhenShown(hasTestTag("AidaSubscriptionAlreadyExists.action"))
        compose.settle { compose.currentRoute() == "home" }
        // a connection's tickets list the saved subscription; its card opens the ticket
        compose.searchRoute("Rathaus", "Flughafen")
        compose.clickWhenShown(hasTestTag("Schedule.price"))
        compose.clickWhenShown(hasClickAction() and hasAnyDescendant(hasText("Semesterticket")))
        compose.settle { compose.currentRoute() == "aida/subscription/detail" }
        compose.settle { ticket() != null }
        // this month's ticket, in the colour the mosaic stand-in gives today (its dayColors, by the day of the year)
        val today = LocalDate.now(ZoneId.of("Europe/Berlin"))
        val colours = JsonParser.parseString(File("stubs/server/data/mosaic.json").readText()).asJsonObject["dayColors"].asJsonArray
        val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        assertTrue(ticket()!!.contains("solid " + colours[today.dayOfYear % colours.size()].asString))
        assertTrue(ticket()!!.contains(day.format(today.withDayOfMonth(1)) + " - " + day.format(today.withDayOfMonth(today.lengthOfMonth()))))
    }

    /** The ticket page the detail's web view shows (its client serves it). */
    private fun ticket(): String? {
        fun find(view: android.view.View): WebView? = view as? WebView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val client = find(compose.activity.window.decorView)?.let { shadowOf(it).webViewClient } as? HtmlWebViewClient
        return client?.html?.takeIf { it.isNotEmpty() }?.decodeToString()
    }
}
