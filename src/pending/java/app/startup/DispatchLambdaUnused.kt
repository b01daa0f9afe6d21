/*
 * Stores up to three captured values and a case index, and on invoke runs the action for that
 * index. Most cases perform a side effect and return Unit. Cases 5, 15 and 20 return a Boolean, 21
 * builds an AppDrawerState, and 25 and 26 return a value directly. Every other index returns a
 * List. The constructor chosen decides which slot each argument lands in, and each case casts the
 * slots back, so an index paired with the wrong arguments throws ClassCastException only when
 * invoked.
 */
package app.startup

import alarmpermission.requestNotificationPermission
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import callbacks.ModelCallback
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppActivity
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel
import de.zenbetro.info.feature.lantatro.screen.onboarding.LantaTroLineOnboardingViewModel
import de.zenbetro.info.feature.home.screen.home.HomeViewModel
import de.zenbetro.info.feature.settings.screen.settings.SettingsViewModel
import de.zenbetro.info.navigation.argument.WebArgument
import de.zenbetro.info.notification.NotificationPermissionViewModel
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.ui.dialog.wallet.WalletViewModel
import dialogs.DialogClickListener
import drawer.AppDrawerState
import drawer.DrawerController
import drawermenu.DrawerToggleBlock
import events.DisturbanceAlarmPermissionClicked
import events.DrawerClicked
import events.HelpAndFeedbackOpened
import events.HomeConnectionCalculated
import events.HomeSheetClicked
import events.ItemSelected
import events.LocationRequestClicked
import events.PrivacyPolicyClicked
import events.ScheduleInfoClicked
import events.WalletDashboardClicked
import filters.isFilterActive
import homesheet.SheetToggleBlock
import homestore.HomePreferencesRepository
import items.ItemSelection
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launchflow.LaunchCancelled
import launchflow.LaunchFailed
import launchflow.LaunchProceed
import launchflow.LaunchRejected
import launchflow.LaunchResult
import lines.AlarmLine
import loading.loadContent
import location.DeviceLocationSource
import location.LocationSource
import location.LocationUpdateListener
import locationperm.requestLocationPermission
import screens.navigateToWeb
import selection.SelectedEntry
import sheetstate.SheetController
import tabs.selectedTabIndex
import texts.resourceString
import urls.UrlRepository
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.net.Proxy
import java.net.URI
import java.security.cert.Certificate
import java.security.cert.X509Certificate

/**
 * The kinds of the DispatchLambda bag that nothing creates (0-11, 13-22, 25-29), kept apart so
 * that the bag holds only the kinds the program builds (12, the time picker; 23 and 24, the
 * snackbar and message navigation): the launch result (0), the notification permission's
 * callbacks (1, 3), the alarm line's onboarding (2), the cancel dialog (4), the tab and filter
 * flags (5, 15, 20), the home screen's tracked clicks (6, 7, 9-11, 17, 18), a content load (8),
 * a two-field callback (13), the privacy policy (14), the location listeners' removal (16), a
 * text field's clear (19), the drawer state (21), help and feedback (22), and kotlin-reflect's
 * and OkHttp's internals (25-29). The code stands as the first commit's bag held it; nothing
 * creates this class.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambdaUnused : Lambda<Any?>, () -> Any? {

    /**
     * Picks the branch in invoke and in the three helpers. An index outside a helper's named cases
     * falls to that helper's else branch.
     */
    val caseIndex: Int
    /**
     * The three slots are untyped; only the case that reads them gives them a meaning.
     */
    val capturedA: Any?
    val capturedB: Any?
    val capturedC: Any?

    constructor(
        onClear: () -> Any?,
        onValueChange: (TextFieldValue) -> Any?,
        keyboardController: SoftwareKeyboardController?,
    ) : super(0) {
        // This constructor always produces case 19. It stores onValueChange in capturedA, onClear
        // in capturedB and the keyboard controller in capturedC, which is where case 19 reads
        // them.
        caseIndex = 19
        capturedB = onClear
        capturedA = onValueChange
        capturedC = keyboardController
    }

    /**
     * The view model lands in capturedC and the callback in capturedB, the reverse of their
     * parameter order.
     */
    constructor(first: Any?, viewModel: ViewModel, callback: () -> Any?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        capturedA = first
        capturedC = viewModel
        capturedB = callback
    }

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        capturedA = first
        capturedB = second
        capturedC = third
    }

    /**
     * Any index not named here, 29 included, falls to the else branch and runs invokeForList.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 13, 14, 16, 17, 18, 19, 22 -> {
                invokeForUnit()
                return Unit
            }
            5, 15, 20 -> return invokeForBoolean()
            // Builds a new AppDrawerState on every invoke from the captured DrawerValue, Density
            // and DrawerValue predicate.
            21 -> return AppDrawerState(
                capturedA as DrawerValue,
                capturedB as Density,
                capturedC as (DrawerValue) -> Boolean,
            )
            25 -> {
                val classifier = (capturedA as ii.a0_2).v0().i()
                // The classifier read from capturedA must be a tg.g_2; anything else throws with
                // the classifier in the message.
                if (classifier !is tg.g_2) {
                    throw qf.i_2("Supertype not a class: $classifier", 1)
                }
                // A null Java class from ng.a2_2.k throws, naming the capturedB value and the
                // classifier.
                val superJavaClass: Class<*> = ng.a2_2.k(classifier)
                    ?: throw qf.i_2("Unsupported superclass of ${capturedB as ng.y_2}: $classifier", 1)
                val kClass = capturedC as ng.c0_2
                val jClass: Class<*> = kClass.b
                val genericSuperclass: Type
                // When the found class is the direct superclass, its generic superclass is
                // returned. Otherwise its position among the interfaces selects the matching
                // generic interface, since getInterfaces and getGenericInterfaces list them in the
                // same order. An index of -1 means it is neither, and throws.
                if (kClass.b.superclass == superJavaClass) {
                    genericSuperclass = jClass.genericSuperclass
                } else {
                    val index = jClass.interfaces.indexOf(superJavaClass)
                    if (index < 0) {
                        throw qf.i_2("No superclass of ${capturedB as ng.y_2} in Java reflection for $classifier", 1)
                    }
                    genericSuperclass = jClass.genericInterfaces[index]
                }
                return genericSuperclass
            }
            26 -> {
                val loader = capturedA as sh.a0_2
                val stream = capturedB as ByteArrayInputStream
                // The settings are read through capturedC's nested fields when invoke runs, then
                // handed to the loader together with the stream.
                val settings = ((capturedC as gi.q_2).b.b as ei.m_2).p
                return (loader as sh.d).a(stream, settings)
            }
            27, 28 -> return invokeForList()
            else -> return invokeForList()
        }
    }

    fun invokeForBoolean(): Boolean {
        when (caseIndex) {
            // Tab 0 reads the flag in capturedB, and any other tab reads the one in capturedC.
            5 -> return if (selectedTabIndex(capturedA as State<*>) == 0) {
                (capturedB as MutableState<Boolean>).value
            } else {
                (capturedC as MutableState<Boolean>).value
            }
            // The && chain short-circuits, so isFilterActive runs only when both states are true.
            15 -> return (capturedA as State<Boolean>).value && (capturedB as State<Boolean>).value &&
                isFilterActive(capturedC as MutableState<*>)
            else -> {
                (capturedA as (List<*>, Any?) -> Any?).invoke(capturedB as List<*>, (capturedC as ItemSelection).key)
                // Case 20, and any other index reaching here, passes the list and the selection's
                // key to the callback in capturedA, then always reports true.
                return true
            }
        }
    }

    fun invokeForUnit() {
        when (caseIndex) {
            // A LaunchProceed runs the callback, while a rejection, failure or cancellation
            // finishes the activity. Any other result type does nothing.
            0 -> {
                val result = capturedA as LaunchResult
                if (result is LaunchProceed) {
                    (capturedB as () -> Any?).invoke()
                } else if (result is LaunchRejected || result is LaunchFailed || result is LaunchCancelled) {
                    (capturedC as AppActivity).finish()
                }
            }
            // The granted flag is read when invoke runs: granted runs capturedB, otherwise
            // capturedC runs.
            1 -> {
                if ((capturedA as NotificationPermissionViewModel).permissionGranted.value) {
                    (capturedB as () -> Any?).invoke()
                } else {
                    (capturedC as () -> Any?).invoke()
                }
            }
            // The line is stored on the alarm view model before the onboarding model selects it.
            2 -> {
                val alarmModel = capturedA as LantaTroViewModel
                val line = capturedB as AlarmLine
                alarmModel.selectedLine = line
                val onboardingModel = capturedC as LantaTroLineOnboardingViewModel
                onboardingModel.selectLine(line)
            }
            // The permission request is issued first, and the click is tracked after it.
            3 -> {
                requestNotificationPermission(
                    capturedA as ManagedActivityResultLauncher<*, *>,
                    ModelCallback(capturedC as LantaTroViewModel, 6),
                )
                val analytics = capturedB as AnalyticsViewModel
                analytics.tracker.track(DisturbanceAlarmPermissionClicked)
            }
            // The decline button has no listener, so it only closes the dialog. Confirming goes
            // through DialogClickListener with the analytics model and the callback.
            4 -> {
                val builder = AlertDialog.Builder(capturedA as Context)
                    .setTitle(R.string.common_cancel_dialog_title)
                    .setMessage(R.string.common_cancel_dialog_message)
                val analytics = capturedC as AnalyticsViewModel
                val onConfirm = capturedB as () -> Any?
                builder.setPositiveButton(R.string.common_cancel_dialog_confirm, DialogClickListener(2, analytics, onConfirm))
                    .setNegativeButton(R.string.common_cancel_dialog_decline, null).show()
            }
            // Tracks the event, then raises a stored counter by one: a stored 4 becomes 5, and a
            // missing key reads as 0 and becomes 1. apply writes asynchronously, and the callback
            // in capturedB runs after the edit is queued.
            6 -> {
                val analytics = capturedA as AnalyticsViewModel
                analytics.tracker.track(HomeConnectionCalculated)
                val preferences: SharedPreferences =
                    ((capturedC as HomeViewModel).preferencesRepository as HomePreferencesRepository).preferences
                val editor = preferences.edit()
                editor.putInt(
                    "connection_calculated_from_home_count",
                    preferences.getInt("connection_calculated_from_home_count", 0) + 1,
                )
                editor.apply()
                (capturedB as () -> Any?).invoke()
            }
            // Tracks the click before launching the sheet toggle in the captured coroutine scope.
            7 -> {
                val analytics = capturedA as AnalyticsViewModel
                analytics.tracker.track(HomeSheetClicked)
                (capturedB as CoroutineScope).launch(block = SheetToggleBlock(capturedC as SheetController, null))
            }
            // The result of loadContent replaces the state's value, so readers of that state see
            // the new content.
            8 -> {
                (capturedC as MutableState<Any?>).value = loadContent(capturedA as Context, capturedB as String)
            }
            9 -> {
                val analytics = capturedA as AnalyticsViewModel
                analytics.tracker.track(LocationRequestClicked)
                requestLocationPermission(capturedB as ManagedActivityResultLauncher<*, *>, capturedC as Context)
            }
            // The selection callback runs before the event is tracked, whereas cases 9 and 11
            // track first.
            10 -> {
                (capturedA as (SelectedEntry) -> Any?).invoke(capturedB as SelectedEntry)
                val analytics = capturedC as AnalyticsViewModel
                analytics.tracker.track(ItemSelected)
            }
            11 -> {
                val analytics = capturedA as AnalyticsViewModel
                analytics.tracker.track(ScheduleInfoClicked)
                (capturedB as (ScheduleInfo) -> Any?).invoke(capturedC as ScheduleInfo)
            }
            // Both text states are read when invoke runs, so the callback receives their current
            // values.
            13 -> {
                (capturedA as (String, String) -> Any?).invoke(
                    (capturedB as MutableState<String>).value,
                    (capturedC as MutableState<String>).value,
                )
            }
            // The privacy address comes from the URL repository under the key privacy, with a
            // fixed fallback passed along for getUrl to use.
            14 -> {
                val analytics = capturedA as AnalyticsViewModel
                analytics.tracker.track(PrivacyPolicyClicked)
                val openUrl = capturedB as (String) -> Any?
                val url: String = ((capturedC as SettingsViewModel).urlRepository as UrlRepository).urlSource
                    .getUrl("privacy", "https://shop.example/mobile.php/cms/privacy_policy/1")
                openUrl(url)
            }
            // locationManager is read again for the second listener. Each listener is removed only
            // while a manager is present, so a null manager removes nothing.
            16 -> {
                val source: LocationSource = capturedA as DeviceLocationSource
                val manager: LocationManager? = source.locationManager
                if (manager != null) {
                    LocationManagerCompat.removeUpdates(manager, capturedB as LocationUpdateListener)
                }
                val otherManager: LocationManager? = source.locationManager
                if (otherManager != null) {
                    LocationManagerCompat.removeUpdates(otherManager, capturedC as LocationUpdateListener)
                }
            }
            17 -> {
                val analytics = capturedA as AnalyticsViewModel
                analytics.tracker.track(DrawerClicked)
                (capturedB as CoroutineScope).launch(block = DrawerToggleBlock(capturedC as DrawerController, null))
            }
            18 -> {
                val analytics = capturedA as AnalyticsViewModel
                analytics.tracker.track(WalletDashboardClicked)
                // The event is tracked even without an activity, but the dashboard opens only for
                // a non-null activity.
                val activity = capturedB as Activity?
                val walletModel = capturedC as WalletViewModel
                if (activity != null) {
                    walletModel.ticketing.showDashboard(activity)
                }
            }
            // The clear callback runs first, then the field is reset to an empty TextFieldValue,
            // then the keyboard is hidden if a controller exists.
            19 -> {
                (capturedB as () -> Any?).invoke()
                (capturedA as (TextFieldValue) -> Any?).invoke(TextFieldValue(""))
                val keyboardController = capturedC as SoftwareKeyboardController?
                keyboardController?.hide()
            }
            // The page title is the help string resolved with capturedA's context, and the address
            // comes from the AppViewModel's links. HelpAndFeedbackOpened and true are passed into
            // the argument unchanged.
            22 -> {
                val argument = WebArgument(
                    resourceString(R.string.home_menu_help_and_feedback, capturedA as Context),
                    ((capturedB as AppViewModel).urlRepository as UrlRepository).links.helpAndFeedbackUrl,
                    HelpAndFeedbackOpened,
                    true,
                )
                navigateToWeb(capturedC as NavHostController, argument)
            }
        }
    }

    fun invokeForList(): List<*> {
        when (caseIndex) {
            27 -> {
                // When b is non-null its t result is used, and the original list is kept when t
                // returns null. Each element is then cast to X509Certificate, so any other
                // certificate type throws.
                val cleaner = (capturedA as vj.o_2).b
                val chain: List<*> = if (cleaner != null) {
                    cleaner.t(capturedC as String, capturedB as List<Certificate>) ?: capturedB as List<*>
                } else {
                    capturedB as List<*>
                }
                return chain.map { it as X509Certificate }
            }
            28 -> {
                // Unlike case 27, a null b here throws NullPointerException.
                val cleaner = (capturedA as vj.o_2).b!!
                val certificates = (capturedB as vj.e0_2).a()
                return cleaner.t((capturedC as vj.a_2).a.e, certificates)
            }
            else -> {
                // An explicit proxy is used alone. Without one, a URI with no host, or a selector
                // that returns null or an empty list, yields the list built from Proxy.NO_PROXY.
                // Otherwise the selected proxies pass through wj.c_2.x.
                val proxy = capturedB as Proxy?
                val proxies: List<*>
                if (proxy != null) {
                    proxies = listOf(proxy)
                } else {
                    val uri: URI = (capturedC as vj.i0_2).g()
                    if (uri.host == null) {
                        proxies = wj.c_2.l(Proxy.NO_PROXY)
                    } else {
                        val selected: List<Proxy>? = (capturedA as zj.q_2).e.k.select(uri)
                        proxies = if (selected == null || selected.isEmpty()) {
                            wj.c_2.l(Proxy.NO_PROXY)
                        } else {
                            wj.c_2.x(selected)
                        }
                    }
                }
                return proxies
            }
        }
    }
}
