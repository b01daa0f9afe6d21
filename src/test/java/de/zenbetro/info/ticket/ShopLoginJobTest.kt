package de.zenbetro.info.ticket

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import de.rendavia.mticket.ShopTestState
import de.rendavia.mticket.TickeosActivity
import de.rendavia.mticket.fragment.login.BaseLoginFragment
import de.zenbetro.info.AppActivity
import host.TestHost
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The shop account: the drawer's "Log in" opens the shop's login, which shows no credential form,
 * as the backend licenses none (LoginData) and nothing grants a licence; the drawer still offers
 * "Log in".
 */
@RunWith(RobolectricTestRunner::class)
class ShopLoginJobTest {
    companion object { @JvmField @ClassRule val server = TestHost.server() }

    @get:Rule(order = 0) val host = TestHost.app()
    @get:Rule(order = 2) val shopState = ShopTestState.freshProcess()
    @get:Rule(order = 3) val compose = createAndroidComposeRule<AppActivity>()

    @Test
    fun theDrawersLoginOpensTheShopsLoginWhichTheBackendDoesNotLicense() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Log in").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TickeosActivity::class.java.name, started?.component?.className)
        val shop = shopState.open(TickeosActivity::class.java, started)
        ShopTestState.assertLoginUnlicensed(shop.get().window.decorView)
        compose.onNodeWithText("Log in").assertExists()
    }

    /**
     * A password reset that fails (the stand-in shop answers it with 404) ends in an error dialog. The
     * unlicensed login hides its button, so the test calls what the button does.
     */
    @Test
    fun aFailedPasswordResetShowsAnError() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Log in").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        val shop = shopState.open(TickeosActivity::class.java, shadowOf(compose.activity).nextStartedActivity)
        ShopTestState.assertLoginUnlicensed(shop.get().window.decorView)
        shop.get().supportFragmentManager.fragments.filterIsInstance<BaseLoginFragment>().single().onForgotPasswordNative("anna")
        val reset = ShadowDialog.getLatestDialog() as AlertDialog
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val shown = waitFor { ShadowDialog.getLatestDialog().takeIf { it !== reset } }
        assertNotNull(ShopTestState.find(shown.window!!.decorView, "No connection"))
    }
}
