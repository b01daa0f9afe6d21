package de.zenbetro.info

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import app.database3.LineStoreDatabase
import app.manipulation.FavoritesRepositoryImpl
import app.modules.AppContainer
import app.startup.AppComponent
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.location.Coordinate
import de.zenbetro.info.splash.SplashActivity
import host.TestHost
import host.clickWhenShown
import host.settle
import host.waitFor
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A saved place whose station the journey planner has changed since it was saved (dialog/localityAttention). */
@RunWith(RobolectricTestRunner::class)
class LocalityAttentionJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val favorites get() = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).provider61.get() as FavoritesRepositoryImpl

    /** The station store lives as long as the run (Koin's, made at the first start): the stations the start adds to it go again. */
    private val stations get() = AppContainer.koinApplication.koin.getOrNull<LineStoreDatabase>()?.stationQueries
    private var storedBefore = emptyList<String>()

    @Before
    fun noteTheStations() {
        val ids = JsonParser.parseString(Files.readString(Path.of("stubs/server/data/stations.json"))).asJsonObject
            .getAsJsonArray("stations").map { it.asJsonObject["id"].asString }
        storedBefore = stations?.allStationsWithIds(ids)?.executeAsList().orEmpty().map { it.id }
    }

    @After
    fun dropTheAddedStations() { stations?.deleteAllExcept(storedBefore) }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * The favourite was saved under an older timetable, when its station was called "Rathausmarkt"; the start
     * (splash, then the app) loads the stations changed since then (it is "Rathaus" now): a tap on it asks
     * first, on home and in the favourites, and the dialog's confirmation stores the new name.
     */
    @Test
    fun aFavouriteWhoseStationChangedAsksFirst() {
        runBlocking { favorites.savePlace(Place(name = "Rathausmarkt", city = "Musterstadt", favoriteName = "Office", privarelId = "Master:10020", coordinate = Coordinate(51.9964, 9.01168)), false) }
        RuntimeEnvironment.getApplication().getSharedPreferences("kmm_settings", Context.MODE_PRIVATE).edit().putString("privarel_init_data_id", "an-older-release").commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        // the station update goes on after the splash has opened the app: the app is shown once it has landed
        waitFor { stations?.allStationsWithIds(listOf("Master:10020"))?.executeAsList()?.singleOrNull() }
        ActivityScenario.launch<AppActivity>(next).use { scenario ->
            lateinit var activity: AppActivity
            scenario.onActivity { activity = it }
            val route = ViewModelProvider(activity)[AppViewModel::class.java].currentRoute
            compose.settle { route.value == "home" && compose.onAllNodes(hasTestTag("SmallFavoritePlace.card"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.clickWhenShown(hasTestTag("SmallFavoritePlace.card") and hasAnyDescendant(hasText("Office")))
            compose.settle { route.value == "dialog/localityAttention" && shown("now called Rathaus") }
            compose.clickWhenShown(hasTestTag("LocalityAttentionDialog.background"))
            compose.settle { route.value == "home" }
            compose.onNodeWithText("Favourites").performSemanticsAction(SemanticsActions.OnClick)
            compose.clickWhenShown(hasTestTag("FavoritePlace") and hasAnyDescendant(hasText("Rathausmarkt")))
            compose.settle { route.value == "dialog/localityAttention" && shown("now called Rathaus") }
            compose.onNodeWithText("Confirm").performSemanticsAction(SemanticsActions.OnClick)
            compose.settle { runBlocking { favorites.observeAllPlaces().first() }.any { it.favoriteName == "Office" && it.name == "Rathaus" } }
        }
    }
}
