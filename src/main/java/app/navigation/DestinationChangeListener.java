/*
 * Reacts to every navigation destination change. It hides the keyboard, picks a NavigationTheme
 * and records the new route in the view model's route state. On arrival at the home route, it uses
 * the previous route to decide which follow-up actions to run. The previous route is read from
 * that state just before it is overwritten, so it refers to the screen being left. Callbacks for
 * theme, deeplink, wallet and aida handling, plus the scope for delayed work, come in through the
 * constructor and are only called from onDestinationChanged.
 */
package app.navigation;

import android.os.Build;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.AppViewModel;
import de.zenbetro.info.navigation.NavigationTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.Serializable;


import app.route.compose.ComposeLambda;

import app.settings.SettingsRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {

    public final NavController navController;
    public final AppViewModel viewModel;
    public final Function1 changeTheme;
    public final Function0 tryShowingTicketProductDetailPageFromDeeplink;
    public final CoroutineScope navScope;
    public final Function0 showWallet;
    public final Function0 onAidaAddedToHome;
    public final Function2 onDestinationHome;

    public DestinationChangeListener(NavHostController navController, AppViewModel viewModel, Function0 tryShowingTicketProductDetailPageFromDeeplink, Function0 showWallet, Function0 onAidaAddedToHome, Function1 changeTheme, ComposeLambda onDestinationHome, CoroutineScope navScope) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.changeTheme = changeTheme;
        this.tryShowingTicketProductDetailPageFromDeeplink = tryShowingTicketProductDetailPageFromDeeplink;
        this.navScope = navScope;
        this.showWallet = showWallet;
        this.onAidaAddedToHome = onAidaAddedToHome;
        this.onDestinationHome = onDestinationHome;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        NavController navController = this.navController;
        AppViewModel viewModel = this.viewModel;
        Function1 changeTheme = this.changeTheme;
        Function0 tryShowingTicketProductDetailPageFromDeeplink = this.tryShowingTicketProductDetailPageFromDeeplink;
        CoroutineScope navScope = this.navScope;
        Function0 showWallet = this.showWallet;
        Function0 onAidaAddedToHome = this.onAidaAddedToHome;
        Function2 onDestinationHome = this.onDestinationHome;
        // All captured collaborators and the destination are null-checked before any work; the
        // controller argument is only checked, and the stored navController is the one used.
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(changeTheme, "$changeTheme");
        Intrinsics.checkNotNullParameter(tryShowingTicketProductDetailPageFromDeeplink, "$tryShowingTicketProductDetailPageFromDeeplink");
        Intrinsics.checkNotNullParameter(navScope, "$navScope");
        Intrinsics.checkNotNullParameter(showWallet, "$showWallet");
        Intrinsics.checkNotNullParameter(onAidaAddedToHome, "$onAidaAddedToHome");
        Intrinsics.checkNotNullParameter(onDestinationHome, "$onDestinationHome");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // A keyboard left open by the last screen is closed.
        KeyboardKt.hideKeyboard(navController.getContext());
        NavigationTheme theme;
        // The onboarding route uses HVV_STATUSBAR and ignores any theme in the arguments.
        if(Intrinsics.areEqual(destination.getRoute(), "onboarding")) {
            theme = NavigationTheme.HVV_STATUSBAR;
        } else {
            // Other routes take the "theme" argument. API 33 and up use the typed getSerializable;
            // older versions read it untyped and keep it only if it is a NavigationTheme. A
            // missing bundle, a missing key or a wrong type all fall back to HVV.
            if(Build.VERSION.SDK_INT >= 33) {
                if(bundle != null) {
                    theme = bundle.getSerializable("theme", NavigationTheme.class);
                    if(theme == null) {
                        theme = NavigationTheme.HVV;
                    }
                } else {
                    theme = NavigationTheme.HVV;
                }
            } else {
                Serializable serializable;
                if(bundle != null) {
                    serializable = bundle.getSerializable("theme");
                } else {
                    serializable = null;
                }

                if(serializable instanceof NavigationTheme) {
                    theme = (NavigationTheme)serializable;
                } else {
                    theme = null;
                }

                if(theme == null) {
                    theme = NavigationTheme.HVV;
                }
            }

            Intrinsics.checkNotNull(theme);
        }

        // Order matters: the old value is read before the new route is stored, so previousRoute is
        // the screen just left.
        String route = destination.getRoute();
        MutableStateFlow routeState = viewModel.getRouteState();
        String previousRoute = (String)routeState.getValue();
        routeState.setValue(route);
        boolean isHome = Intrinsics.areEqual(destination.getRoute(), "home");
        // Coming from onboarding or one of the aida landing routes does not count as a regular route.
        boolean fromRegularRoute;
        if(previousRoute != null) {
            switch(previousRoute) {
                case "aida/preview":
                case "aida/subscription/alreadyAdded":
                case "onboarding":
                case "aida/subscription/added":
                case "aida/invalidLink":
                    fromRegularRoute = false;
                    break;
                default:
                    fromRegularRoute = true;
                    break;
            }
        } else {
            fromRegularRoute = false;
        }

        // Each flag below looks only at previousRoute; arriving home from
        // "aida/subscription/detail", for example, sets enableToS and later opens the wallet.
        boolean enableToS = Intrinsics.areEqual(previousRoute, "aida/subscription/detail");
        // True only when leaving onboarding while the accessibility-mode setting is on.
        boolean onboardingInAccessibilityMode = Intrinsics.areEqual(previousRoute, "onboarding") && ((Boolean)((SettingsRepository)viewModel.getSettings()).accessibilityModeState.getValue()).booleanValue();
        boolean fromOnboarding = Intrinsics.areEqual(previousRoute, "onboarding");
        boolean fromStationOrAnnouncement;
        if(previousRoute != null) {
            switch(previousRoute) {
                case "station/search":
                case "announcement/list":
                case "announcement/detail":
                case "station/detail":
                    fromStationOrAnnouncement = true;
                    break;
                default:
                    fromStationOrAnnouncement = false;
                    break;
            }
        } else {
            fromStationOrAnnouncement = false;
        }

        // The theme is applied on every change, before any home-only action runs.
        changeTheme.invoke(theme);
        // Short-circuiting keeps the deeplink callback from running unless the destination is home
        // and the previous route is onboarding; if it then returns true, the delayed dialog is
        // skipped. Home reached from "station/detail" launches nothing, while home reached from
        // any route outside both lists above launches DialogRouteDelay with fromRegularRoute true.
        if(isHome && !(fromOnboarding && ((Boolean)tryShowingTicketProductDetailPageFromDeeplink.invoke()).booleanValue()) && !fromStationOrAnnouncement && !onboardingInAccessibilityMode) {
            BuildersKt.launch(navScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogRouteDelay(previousRoute, onDestinationHome, fromRegularRoute));
        }

        if(isHome && enableToS) {
            showWallet.invoke();
        }

        // Leaving either the permission dialog or the added page counts as coming from an aida
        // addition, and only arrival at home turns that into a call to onAidaAddedToHome.
        boolean fromAidaAdded = Intrinsics.areEqual(previousRoute, "aida/subscription/permissionDialog") ? true : Intrinsics.areEqual(previousRoute, "aida/subscription/added");
        if(isHome && fromAidaAdded) {
            onAidaAddedToHome.invoke();
        }

    }
}
