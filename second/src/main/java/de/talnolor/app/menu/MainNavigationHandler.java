/*
 * Turns a menu stack name into two tracking events and then a navigation action. performNavigation
 * logs a per-item event and a "menu-item-pressed" event with a type parameter. It then either
 * opens a dedicated screen (updater, tutorial, logout, campaigns, feedback) or falls through to
 * showStack, which relaunches the main activity with the stack name as an extra. showStack and the
 * feedback branch use the held activity, while the other branches use the context passed in. Only
 * "trm_content" makes performNavigation return true.
 */
package de.talnolor.app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import de.talnolor.tracking.Webbug;

import app.core.config.AppConfig;
import shared.core.app.FeedbackLauncher;
import app.core.trm.TrmServiceHolder;
import shared.core.tutorial.CrossFade;
import shared.core.ui.logout.LogoutScreenBuilder;

public class MainNavigationHandler implements NavigationHandler {

    /**
     * showStack puts all three on its intent: the action marks it, EXTRA_STACK carries the name,
     * and EXTRA_DISABLE_STACK_RESET carries the value of isStackResetDisabled.
     */
    public static final String ACTION_SHOW_STACK = "ACTION_SHOW_STACK";
    public static final String EXTRA_STACK = "EXTRA_STACK";
    public static final String EXTRA_DISABLE_STACK_RESET = "EXTRA_DISABLE_STACK_RESET";

    public final Activity activity;

    public MainNavigationHandler(Activity activity) {
        this.activity = activity;
    }

    public final void showStack(String stackName) {
        // The explicit class name sends the intent to that one activity. FLAG_ACTIVITY_CLEAR_TOP
        // reuses a running instance and finishes the activities above it instead of stacking a new
        // copy.
        Intent intent = new Intent()
                .setClassName(activity, "de.talnolor.main.TalnolorApp")
                .setAction(ACTION_SHOW_STACK)
                .putExtra(MainNavigationHandler.EXTRA_STACK, stackName)
                .putExtra(MainNavigationHandler.EXTRA_DISABLE_STACK_RESET, isStackResetDisabled())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        activity.startActivity(intent);
        // Zero enter and exit animations, together with FLAG_ACTIVITY_NO_ANIMATION, make the
        // switch happen without a visible transition.
        activity.overridePendingTransition(0, 0);
    }

    public boolean isExternalActivity(String stackname) {
        // A null name yields false; for example "#EX#maps" counts as external while "maps" does
        // not.
        return stackname != null && stackname.startsWith("#EX#");
    }

    @Override
    public boolean performNavigation(Context context, String stackname) {
        if (stackname == null) {
            // A null name logs nothing and navigates nowhere.
            return false;
        }

        // Names with no case here, such as "events", "saved_connections", "logout" or any "#EX#"
        // name, leave event null when it is passed to trackEvent.
        String event = null;
        switch (stackname) {
            case "home":
                event = "menu-home-screen";
                break;
            case "connection":
                event = "menu-journey-planner";
                break;
            case "info":
                event = "menu-info";
                break;
            case "faq":
                event = "menu-faq";
                break;
            case "mobilitymap":
                event = "menu-mobilitymap";
                break;
            case "news":
                event = "menu-news";
                break;
            case "ontime":
                event = "menu-ontime";
                break;
            case "departure":
                event = "menu-stationboard-planner";
                break;
            case "push":
                event = "menu-push-center";
                break;
            case "ticket_shop":
                event = "menu-ticket-shop";
                break;
            case "tutorial":
                event = "menu-tutorial";
                break;
            case "privacy":
                event = "menu-privacy";
                break;
            case "networkmaps":
                event = "menu-networkmaps";
                break;
            case "construction":
                event = "menu-construction";
                break;
            case "settings":
                event = "menu-settings";
                break;
            case "livemap":
                event = "menu-livemap";
                break;
            case "trainsearch":
                event = "menu-train-search";
                break;
            case "tickets":
                event = "menu-tickets";
                break;
        }

        Webbug.trackEvent(event);

        final String type;
        switch (stackname) {
            case "home":
                type = "homescreen";
                break;
            case "connection":
                // The "MAP_PLANNER" flag, off by default, only picks which type value the
                // connection item reports; navigation still goes through showStack("connection").
                boolean isMapPlannerActive = AppConfig.instance.getBoolean("MAP_PLANNER", false);
                type = isMapPlannerActive ? "mapplanner" : "tripplanner";
                break;
            case "info":
                type = "info";
                break;
            case "faq":
                type = "faq";
                break;
            case "mobilitymap":
                type = "mobilitymap";
                break;
            case "news":
                type = "news";
                break;
            case "ontime":
                type = "ontime";
                break;
            case "departure":
                type = "stationboard";
                break;
            case "push":
                type = "pushcenter";
                break;
            case "ticket_shop":
                type = "ticketshop";
                break;
            case "tutorial":
                type = "tutorial";
                break;
            case "privacy":
                type = "privacy";
                break;
            case "networkmaps":
                type = "networkmaps";
                break;
            case "construction":
                type = "construction";
                break;
            case "settings":
                type = "settings";
                break;
            case "livemap":
                type = "livemap";
                break;
            case "trainsearch":
                type = "trainsearch";
                break;
            case "tickets":
                type = "tickets";
                break;
            case "events":
                type = "events";
                break;
            case "saved_connections":
                type = "mytrips";
                break;

            default:
                // Unlisted names, for example "logout" or "updatemanager", report a null type.
                type = null;
        }

        Webbug.trackEvent("menu-item-pressed", new Webbug.Param[]{new Webbug.Param("type", type)});

        // Both tracking calls above run before this check, so external names are still logged. No
        // activity is started for them, and the result is isHandledExternally, which is false
        // here.
        if (isExternalActivity(stackname)) {
            return isHandledExternally();
        }

        if (stackname.equals("updatemanager")) {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), "de.talnolor.updater.MainActivity");
            // An activity started from a context that is not an Activity needs NEW_TASK, and the
            // parameter may be such a context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if (stackname.equals("tutorial")) {

            CrossFade pager = new CrossFade(context);
            pager.show();

        } else if ("logout".equals(stackname)) {
            LogoutScreenBuilder builder = new LogoutScreenBuilder(context);
            builder.show();

        } else if ("trm_content".equals(stackname)) {
            // This is the only branch that returns true; every other path ends in the false below.
            TrmServiceHolder.service.callCampaignsActivity(context);
            return true;
        } else if (stackname.equals("hvv.feedback")) {
            // Uses the held activity rather than the context parameter, both to build the launcher
            // and to launch it.
            new FeedbackLauncher(activity).launch(activity);
        } else {
            // Every other name, unknown ones included, goes to the main activity through
            // showStack.
            showStack(stackname);
        }

        return false;
    }

    /**
     * Has the same effect as the fallback branch, but with no tracking and no special-case
     * screens.
     */
    public void performNavigationReset(String stackname) {
        showStack(stackname);
    }

    /**
     * Overridable hook whose value travels in EXTRA_DISABLE_STACK_RESET; it is false here.
     */
    public boolean isStackResetDisabled() {
        return false;
    }

    /**
     * Final, so an external name makes performNavigation return false in this class and every
     * subclass.
     */
    public final boolean isHandledExternally() {
        return false;
    }
}
