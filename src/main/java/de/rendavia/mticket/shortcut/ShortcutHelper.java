/*
 * Keeps the launcher's dynamic shortcuts in step with the user's tickets. setContext stores a weak
 * reference to the current context and, when refreshOnAttach is set, starts an ExpiredTicketsTask
 * whose delivered list is passed to updateTicketShortcuts; an earlier task still held in loadTask
 * is asked to cancel first. updateTicketShortcuts rebuilds the "ticketShortcut" entry: one ticket
 * opens that ticket, several open the ticket list, none leaves no entry. It then clears the weak
 * reference, so a later refresh needs a new setContext. updateProductShortcut separately rebuilds
 * "productShortcut". Every shortcut change first passes isShortcutSupported.
 */
package de.rendavia.mticket.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.AsyncTask;
import android.os.Build;


import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.dashboard.ExpiredTicketsTask;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Simple helper class which fetches the expired tickets and refreshes the
 * shortcuts
 */
public class ShortcutHelper {

    /**
     * Weak, so this static field does not keep an activity alive; it is replaced by setContext and
     * cleared after each ticket shortcut refresh.
     */
    private static WeakReference<Context> contextRef;

    /**
     * The most recently started load, kept only so the next load can cancel it.
     */
    private static AsyncTask<?, ?, ?> loadTask;
    /**
     * Read by setContext; when false, attaching a context starts no load.
     */
    private static boolean refreshOnAttach = true;
    /**
     * When false, updateProductShortcut does nothing, so an existing product shortcut is neither
     * removed nor rebuilt.
     */
    private static boolean productShortcutEnabled = true;

    /**
     * Set if the shortcut should be refreshed as soon as a context is attached.
     */
    public static void setRefreshOnAttach(final boolean refreshOnAttach) {
        ShortcutHelper.refreshOnAttach = refreshOnAttach;
    }

    /**
     * Enables (or disables) the shortcut which opens the publicly available products.
     */
    public static void setProductShortcutEnabled(final boolean productShortcutEnabled) {
        ShortcutHelper.productShortcutEnabled = productShortcutEnabled;
    }

    /**
     * Sets the current context (at this point normally the current activity)
     */
    public static void setContext(final Context context) {
        // Any previous reference is dropped; a load is started from here only when refreshOnAttach
        // is true.
        contextRef = new WeakReference<>(context);
        if (refreshOnAttach) {
            // refresh the shortcuts
            loadShortcuts();
        }
    }

    /**
     * Loads the shortcuts (internal use)
     */
    private static void loadShortcuts() {
        if (loadTask != null) {
            // Passing true lets the earlier task's thread be interrupted if it is already running.
            loadTask.cancel(true);
        }
        // If the context has already been collected, no task is started and loadTask keeps the
        // old, cancelled task.
        if (contextRef.get() != null) {
            // The task gets the application context, not the activity; its result goes to
            // updateTicketShortcuts, which reads contextRef again at that later time.
            loadTask = new ExpiredTicketsTask(new ExpiredTicketsTask.InteractionListener() {
                @Override
                public void onPostTaskExecute(final List<BaseTicketMeta> expiredMetas) {
                    updateTicketShortcuts(expiredMetas);
                }
            }, contextRef.get().getApplicationContext()).execute();
        }
    }

    /**
     * Updates the product shortcuts
     */
    public static void updateProductShortcut(final Context context) {
        if (isShortcutSupported() && productShortcutEnabled) {
            // refresh product shortcut
            final ShortcutManager systemService = context.getSystemService(ShortcutManager.class);

            // The entry with the same id is removed before the rebuilt one is added.
            systemService.removeDynamicShortcuts(Collections.singletonList("productShortcut"));
            final ShortcutInfo build;
            // Explicit intent for TickeosActivity carrying the action "PRODUCT_LIST".
            final Intent shortcutIntent = new Intent("PRODUCT_LIST", null, context, TickeosActivity.class);
            // building short info
            build = new ShortcutInfo.Builder(context, "productShortcut")
                    .setShortLabel(context.getResources().getString(R.string.button_buy_start))
                    .setIntent(shortcutIntent)
                    .setIcon(Icon.createWithResource(context, R.drawable.tickeos_icon_buy))
                    .build();

            systemService.addDynamicShortcuts(Collections.singletonList(build));
        }
    }

    /**
     * Removes the dynamic ticket shortcut
     */
    public static void removeTicketShortcut(final Context context) {
        // Removes only the "ticketShortcut" entry; the product shortcut is left as it is.
        if (isShortcutSupported()) {
            final ShortcutManager systemService = context.getSystemService(ShortcutManager.class);
            systemService.removeDynamicShortcuts(Collections.singletonList("ticketShortcut"));
        }
    }

    /**
     * Returns if the shortcuts are supported.
     */
    private static boolean isShortcutSupported() {
        // Both the platform level (N_MR1, API 25, where ShortcutManager first appears) and the
        // backend flag must allow shortcuts.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && BackendManager.getInstance().hasApplicationShortcuts();
    }

    /**
     * Refreshes the ticket shortcuts (internal use)
     */
    public static void updateTicketShortcuts(final List<BaseTicketMeta> expiredMetas) {
        // Null when the context was collected or cleared by an earlier refresh; then no shortcut
        // is changed.
        final Context context = contextRef.get();
        if (context != null && isShortcutSupported()) {
            // The local reference keeps the context alive until the refresh is done; if it was
            // already collected, the refresh is skipped.
            final ShortcutManager systemService = context.getSystemService(ShortcutManager.class);
            systemService.removeDynamicShortcuts(Collections.singletonList("ticketShortcut"));
            Intent shortcutIntent = null;
            // The list size picks the target: a list of one ticket with purchase id X gives an
            // intent for TickeosTicketActivity with extra "ticket" = X and action "MYTICKET:X";
            // three tickets give the "TICKETLIST" action for TickeosActivity; an empty list leaves
            // no ticket shortcut.
            final int size = expiredMetas.size();
            if (size == 1) {
                shortcutIntent = new Intent(context, TickeosTicketActivity.class);
                // Starts the ticket screen in a new task when launched from the launcher.
                shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The "ticket" extra is the key TickeosTicketActivity.onCreate requires, filled
                // here with the purchase id.
                shortcutIntent.putExtra("ticket", expiredMetas.get(0).getPurchaseId());
                // The action joins a fixed prefix with the purchase id, so each ticket's shortcut
                // carries its own action string.
                shortcutIntent.setAction("MYTICKET:" + expiredMetas.get(0).getPurchaseId());
            } else if (size > 1) {
                shortcutIntent = new Intent("TICKETLIST", null, context, TickeosActivity.class);
            } else {
                removeTicketShortcut(context);
            }
            if (shortcutIntent != null) {
                final ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "ticketShortcut")
                        .setShortLabel(context.getResources().getString(R.string.tickeos_btn_show_ticket))
                        .setIntent(shortcutIntent)
                        .setIcon(Icon.createWithResource(context, R.drawable.tickeos_icon_purchases))
                        .build();
                systemService.addDynamicShortcuts(Collections.singletonList(shortcutInfo));
            }
        }
        // Runs even when nothing was refreshed, so after each call the next refresh depends on a
        // fresh setContext.
        contextRef.clear();
    }

}
