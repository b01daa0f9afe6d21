/*
 * Shows a confirmation alert after a purchase, then starts either a ticket sync or a ticket
 * template download. One shared instance receives purchase and ticket-download events. It holds
 * its Context only weakly, and setContext can point it at a new one. onPurchaseFinished builds the
 * alert; onAllTicketDownloadsFinished and release close it. release also removes the instance from
 * both listener lists. The alert's button uses DialogClickListener type 0, which routes back to
 * onDismissClick.
 */
package de.rendavia.mticket.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.TickeosLibraryTicketDownloadEventListener;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.internal.LibraryInternal;

import java.lang.ref.WeakReference;

public final class PurchaseConfirmationDialog implements
        TickeosLibraryPurchaseEventListener,
        TickeosLibraryTicketDownloadEventListener {

    /**
     * Shared instance, assigned only by getInstance and only while it is still null.
     */
    private static PurchaseConfirmationDialog instance;
    private WeakReference<Context> contextRef;

    /**
     * Most recently built alert, kept so later events can dismiss it; it stays null until the
     * first confirmation is built.
     */
    private AlertDialog dialog;

    private PurchaseConfirmationDialog(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Only the first call's context reaches the constructor; later calls ignore their argument, so
     * callers switch contexts through setContext.
     */
    public static PurchaseConfirmationDialog getInstance(Context context) {
        if (instance == null) {
            instance = new PurchaseConfirmationDialog(context);
        }
        return instance;
    }

    public static void onDismissClick(DialogInterface dialog, int which) {
        dismiss(dialog, which);
    }

    @Override
    public void onPurchaseFinished(boolean silent, boolean isBooking) {
        // The backend flag suppresses only the alert; the sync or template download below runs
        // either way.
        if (!BackendManager.getInstance().hasSkipPurchaseConfirmation()) {
            showPurchaseConfirmation(silent, isBooking);
        }

        if (BackendManager.getInstance().isTicketSyncRequired()) {
            LibraryInternal.startTicketSync(contextRef.get(), true, false, true);
        } else {
            TickeosLibrary.downloadTicketTemplates(contextRef.get());
        }
    }

    @Override
    public void onPurchaseInterrupted() {
        LibraryInternal.startTicketSync(contextRef.get(), true, false, true);
    }


    public void release() {
        TickeosLibrary.removePurchaseEventListener(this);
        TickeosLibrary.removeTicketDownloadEventListener(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint("InflateParams")
    private void showPurchaseConfirmation(boolean silent, boolean isBooking) {
        Context context = contextRef.get();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.dialog_purchase_Confirmation_title));
        // The credit message applies only to a non-silent booking; for example, silent=true with
        // isBooking=true still gets the standard message.
        if (!silent && isBooking) {
            builder.setMessage(context.getResources().getString(R.string.dialog_credit_purchase_Confirmation_message));
        } else {
            builder.setMessage(context.getResources().getString(R.string.dialog_purchase_Confirmation_message));
        }
        builder.setIcon(R.drawable.tickeos_ic_badge_check_mask);
        builder.setPositiveButton("ok", new DialogClickListener(0));

        // The dialog is stored even when it is not shown, so the isShowing checks in release and
        // onAllTicketDownloadsFinished stay valid.
        dialog = builder.create();
        // The cast requires the context to be an Activity; the dialog is not shown while that
        // Activity is finishing.
        if (!((Activity)context).isFinishing())
            dialog.show();
    }

    private static void dismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onTicketDownloadStarted(String ticketId) {
        //No implementation required
    }

    @Override
    public void onTicketDownloadFinished(String ticketId) {
        //No implementation required
    }

    @Override
    public void onTicketDownloadFailed(String ticketId, int i) {
        //No implementation required
    }

    @Override
    public void onAllTicketDownloadsFinished() {
        // Once every ticket download finishes, any confirmation still on screen is closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
