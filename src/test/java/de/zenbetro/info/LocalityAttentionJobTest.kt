package de.zenbetro.info

import android.content.Context
import app.database3.Database2
import app.database3.StationQueries
import app.modules.AppContainer
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import de.zenbetro.info.splash.SplashActivity
import host.TestHost
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A saved place whose station the journey planner has changed since it was saved (dialog/localityAttention). */
@RunWith(RobolectricTestRunner::class)
class LocalityAttentionJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createAndroidComposeRule<AppActivity>()

    private fun route() = ViewModelProvider(compose.activity)[AppViewModel::class.java].currentRoute.value

    /**
     * The favourite was saved under an older timetable, when its station was called "Rathausmarkt"; the next
     * start loads the stations changed since then (the station is "Rathaus" now): home's tap on it asks first.
     */
    @Test
    fun aFavouriteWhoseStationChangedAsksFirst() {
        // the station store lives as long as the run (Koin's): what this test adds to it goes again
        val stations = AppContainer.koinApplication.koin.get<Database2>().stationQueries
        val before = stations.allStationsWithIds(listOf("Master:10020")).executeAsList().map { it.id }
        try {
            findsTheChange(stations)
        } finally {
            if (before.isEmpty()) stations.deleteAllExcept(stations.allStationsWithIds(ids).executeAsList().map { it.id } - "Master:10020")
        }
    }

    private val ids = JsonParser.parseString(Files.readString(Path.of("stubs/server/data/stations.json"))).asJsonObject
        .getAsJsonArray("stations").map { it.asJsonObject["id"].asString }

    private fun findsTheChange(stations: StationQueries) {
        compose.waitForIdle()
        val saved = Place(name = "Rathausmarkt", city = "Musterstadt", favoriteName = "Office", privarelId = "Master:10020", coordinate = Coordinate(51.9964, 9.01168))
        ViewModelProvider(compose.activity)[AppViewModel::class.java].addPlace(saved)
        val settings = compose.activity.getSharedPreferences("kmm_settings", Context.MODE_PRIVATE)
        settings.edit().putString("privarel_init_data_id", "an-older-release").commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        compose.waitUntil(20_000) { stations.allStationsWithIds(listOf("Master:10020")).executeAsList().isNotEmpty() }
        compose.waitUntil(5_000) { settings.getString("privarel_init_data_id", null) != "an-older-release" }
        val card = hasTestTag("SmallFavoritePlace.card") and hasAnyDescendant(hasText("Office"))
        compose.waitUntil(10_000) { compose.onAllNodes(card, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(card, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { route() == "dialog/localityAttention" }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("now called Rathaus", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
