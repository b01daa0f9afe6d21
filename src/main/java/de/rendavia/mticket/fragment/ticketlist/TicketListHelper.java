/*
 * Builds the rows of the ticket list, binds them to tickets and handles taps on them.
 * createRowHolder looks up a row's views once and keeps the navigator. bindRow fills those views
 * from a ticket meta and builds the menu items allowed by backend features and ticket state. It
 * wires a tap to onTicketClick, and a long press or the status icon area to a dialog of those
 * items. onTicketClick chooses between a download-error dialog, a transfer dialog and showing the
 * ticket; once confirmed, the transfer dialog downloads the ticket meta through LibraryInternal.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.QueryHelper;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.DialogHelper;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.TicketNotFoundException;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.product.ProductLookup;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.ticket.TicketCallback;

import java.util.ArrayList;
import java.util.Calendar;

public class TicketListHelper {

    /**
     * Public entry to the transfer confirmation; nothing is downloaded until the user confirms.
     */
    static public void transferTicket(final Context context, BaseTicketMeta meta, TicketCallback callback) {
        TicketListHelper.showTransferDialog(context, meta, callback);
    }

    static private void showTransferDialog(final Context context, final BaseTicketMeta meta, @NonNull final TicketCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.tickeos_dialog_transfer_ticket_title);
        builder.setMessage(R.string.tickeos_dialog_transfer_ticket_message);
        // A null listener means cancel only closes the dialog.
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.tickeos_dialog_transfer_ticket_action_1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the download starts, and the callback is passed
                // on to downloadTicketMeta.
                dialog.dismiss();
                LibraryInternal.downloadTicketMeta(context, meta, callback);
            }
        });
        builder.show();
    }

    /**
     * Creates a TicketRowHolder for the passed view.
     *
     * @param view View
     * @param navigator TicketNavigator
     * @return TicketRowHolder
     */
    public static TicketRowHolder createRowHolder(View view, TicketNavigator navigator) {
        TicketRowHolder rowHolder = new TicketRowHolder();

        rowHolder.rowView = view;
        rowHolder.nameView = (TextView) view.findViewById(R.id.tickeos_row_ticket_name);
        rowHolder.validityView = (TextView) view.findViewById(R.id.tickeos_row_ticket_validity);
        rowHolder.numberView = (TextView) view.findViewById(R.id.tickeos_row_ticket_nr);
        rowHolder.descriptionView = (TextView) view.findViewById(R.id.tickeos_row_ticket_desc);
        rowHolder.statusView = (TextView) view.findViewById(R.id.tickeos_row_ticket_status);
        rowHolder.statusBackground = (ViewGroup) view.findViewById(R.id.tickeos_row_ticket_status_background);
        rowHolder.statusIconArea = (ViewGroup) view.findViewById(R.id.tickeos_ticket_row_status_icon_area);
        rowHolder.arrowView = view.findViewById(R.id.tickeos_row_ticket_arrow);
        rowHolder.progressBar = view.findViewById(R.id.tickeos_ticket_row_progressbar);
        rowHolder.imageButton = view.findViewById(R.id.tickeos_ticket_row_image_button);
        View content = view.findViewById(R.id.tickeos_list_row_ticket);
        TicketBackground background = (TicketBackground) view.findViewById(R.id.bg);

        // bindRow reads this navigator back and passes it to the receipt, buy-again and
        // save-favourite items.
        rowHolder.listener = navigator;
        return rowHolder;
    }

    /**
     * Binds a ticket to a given TicketRowHolder.
     *
     * @param rowHolder TicketRowHolder
     * @param meta BaseTicketMetaData
     * @param callback TicketCallback
     */
    public static void bindRow(final Context context, final TicketRowHolder rowHolder, final BaseTicketMeta meta, final String purchaseId, @NonNull final TicketCallback callback) {
        // Listeners are set on every bind because the same holder can be bound to another ticket.
        rowHolder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTicketClick(context, meta, purchaseId, callback);
            }
        });
        final TicketNavigator listener = rowHolder.listener;
        // One list is shared by the long-press dialog and the status icon area dialog, so both
        // offer the same entries, each capturing this meta at bind time.
        final ArrayList<DialogHelper.DialogMenuItem> actions = new ArrayList<DialogHelper.DialogMenuItem>();
        // When present, the show entry is always the first item, and the size checks below depend
        // on that.
        if (meta.hasTemplate()) {
            actions.add(new ShowTicketItem(context.getText(R.string.tickeos_btn_show_ticket), context, meta, purchaseId, callback));
        }
        if (BackendManager.getInstance().hasTicketNotifications() && meta.hasTemplate()) {
            actions.add(new ShowNotificationItem(context.getText(R.string.tickeos_btn_show_notification), context, meta));
        }
        if (BackendManager.getInstance().hasRequestReceipt() && meta.getPurchaseId() != null) {
            actions.add(new RequestReceiptItem(context.getText(R.string.tickeos_btn_request_receipt), meta, listener));
        }
        if (BackendManager.getInstance().hasRepurchaseTicket() && meta.canBuyAgain()) {
            actions.add(new BuyAgainItem(context.getText(R.string.tickeos_btn_buy_again), meta, listener));
        }

        // Favourite entries need both backend features and a cart product. Non-external products
        // are offered only if ProductLookup finds them in the local database; external ones always
        // get the dialog-based entry.
        if (BackendManager.getInstance().hasProductFavourites() && BackendManager.getInstance().hasCreateFavouriteFromPurchase() && meta.getFavoriteCartProduct() != null) {
            CartProduct product = meta.getFavoriteCartProduct();
            // A missing identifier is treated as non-external and is rejected by the null check
            // below.
            if (product.getProductIdentifier() == null || !product.getProductIdentifier().getType().equals("external")) {
                ProductLookup productLookup = new ProductLookup(DatabaseProvider.getInstance(context));
                if (product.getProductIdentifier() != null && productLookup.findProduct(product.getProductIdentifier()) != null) {
                    actions.add(new SaveFavoriteItem(context.getText(R.string.tickeos_btn_save_as_fav), product, listener));
                }
            } else {
                actions.add(new SaveExternalFavoriteItem(context.getText(R.string.tickeos_btn_save_as_fav), context, meta));
            }
        }

        // Tickets not bound to this device get a transfer entry, matching the transfer dialog that
        // a plain tap opens for them.
        if(!meta.isTicketForThisDevice(context)) {
            actions.add(new TicketDialogClickListener(context.getText(R.string.tickeos_btn_transfer_ticket), meta, context, callback));
        }

        // With a template, the first item only repeats what a tap does, so the menu needs one more
        // item. Template plus transfer gives size 2 and a dialog; template alone gives size 1 and
        // no long press; without a template, one item is enough.
        if ((meta.hasTemplate() && actions.size() > 1) || (!meta.hasTemplate() && actions.size() > 0)) {
            rowHolder.rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogHelper.create(context, actions).setNegativeButton(R.string.dialog_cancel, null).setTitle(meta.getTitle()).show();
                    // Returning true consumes the long press, so no plain click follows.
                    return true;
                }
            });
        } else {
            rowHolder.rowView.setOnLongClickListener(null);
        }

        rowHolder.nameView.setText(meta.getTitle());

        // External entitlements show no ticket number at all.
        if (meta.isExternalEntitlement()) {
            rowHolder.numberView.setVisibility(View.GONE);
        } else {
            String ticketNumber = meta.getPurchaseId();

            // The print label is appended only when the resource is non-empty; purchase id A1 with
            // label Print becomes A1 (Print).
            if (meta.isPrintTicket() && context.getResources().getString(R.string.ticket_distribution_print).length() > 0) {
                ticketNumber = de.rendavia.gson.StringBuilders.concat(ticketNumber, " (").append(context.getResources().getString(R.string.ticket_distribution_print)).append(")").toString();
            }

            rowHolder.numberView.setText(ticketNumber);
            rowHolder.numberView.setVisibility(View.VISIBLE);
        }

        String validity;
        // TextUtils.isGraphic rejects strings made only of whitespace, so a blank server text
        // falls back to the computed range.
        if (meta.getValidDatetimeString() != null && TextUtils.isGraphic(meta.getValidDatetimeString())) {
            validity = meta.getValidDatetimeString() + " ";
        } else {
            // Both timestamps are formatted as day.month.two-digit-year hour:minute with a null
            // locale, and the two results fill the two placeholders of the ticket_validity
            // resource.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(meta.getValidityBegin());
            Object[] dates = new Object[2];
            // The Calendar array serves as the varargs array, so each of the five conversions gets
            // the same calendar.
            dates[0] = QueryHelper.concat(new StringBuilder(), String.format(null, "%td.%tm.%ty %tH:%tM",
                    new Calendar[] { calendar, calendar, calendar, calendar, calendar }), " ");
            calendar.setTimeInMillis(meta.getValidityEnd());
            dates[1] = QueryHelper.concat(new StringBuilder(), String.format(null, "%td.%tm.%ty %tH:%tM",
                    new Calendar[] { calendar, calendar, calendar, calendar, calendar }), " ");
            String validityFormat = context.getResources().getString(R.string.ticket_validity);
            // dates is an Object array, so it spreads into two separate format arguments rather
            // than one.
            validity = String.format(validityFormat, dates) + " ";
        }
        rowHolder.validityView.setText(validity);

        // A null state leaves the status background, text and button background as they were.
        ListFooterState state = meta.getTicketState(context, 0).createListItem(context);

        if (state != null) {
            rowHolder.statusBackground.setBackgroundColor(ThemeHelper.resolveColor(context, state.getMode()));
            rowHolder.statusView.setText(state.getText());

            // -1 marks that no background resource is given.
            if (state.getLines() != -1) {
                rowHolder.imageButton.setBackgroundResource(state.getLines());
            }
        }

        if (meta.hasTemplate()) {
            rowHolder.arrowView.setVisibility(View.VISIBLE);
        } else {
            rowHolder.arrowView.setVisibility(View.INVISIBLE);
        }

        if (meta.hasDescription()) {
            rowHolder.descriptionView.setText(meta.getDescription());
            rowHolder.descriptionView.setVisibility(View.VISIBLE);
        } else {
            rowHolder.descriptionView.setVisibility(View.GONE);
        }

        // While loading, the spinner replaces the three-dot button and the status area ignores
        // taps.
        if (meta.isLoading()) {
            rowHolder.progressBar.setVisibility(View.VISIBLE);
            rowHolder.imageButton.setVisibility(View.GONE);
            rowHolder.statusIconArea.setOnClickListener(null);
        } else {
            rowHolder.progressBar.setVisibility(View.GONE);

            // Same rule as for the long press, but external entitlements never get the three-dot
            // button, even when actions exist.
            boolean hasThreeDotActions = ((meta.hasTemplate() && actions.size() > 1) || (!meta.hasTemplate() && actions.size() > 0));
            boolean externalEntitlement = meta.isExternalEntitlement();
            if (!externalEntitlement && hasThreeDotActions) {
                rowHolder.statusIconArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.create(context, actions).setNegativeButton(R.string.dialog_cancel, null).setTitle(meta.getTitle()).show();
                    }
                });

                rowHolder.imageButton.setVisibility(View.VISIBLE);
            } else {
                rowHolder.statusIconArea.setOnClickListener(null);
                rowHolder.imageButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks run in a fixed order: a download error comes before the device check, which comes
     * before showing the ticket. A ticket without a template that passes both checks does nothing.
     * The purchase id is tracked as the event label before any branch.
     */
    static public void onTicketClick(Context context, BaseTicketMeta meta, String purchaseId, TicketCallback callback) {
        TrackerManager.getTracker().trackListItemEvent(purchaseId, null);

        if (meta.hasDownloadError()) {
            TickeosLibrary.buildDownloadFailedTicketDialog(context, meta).show();

            TrackerManager.getTracker().trackErrorEvent("global", context.getString(R.string.error_ticket_downlaod_failed));
        } else if(!meta.isTicketForThisDevice(context)) {
            TicketListHelper.showTransferDialog(context, meta, callback);
        } else if (meta.hasTemplate()) {
            // TicketNotFoundException is swallowed, so a missing ticket makes the tap do nothing.
            try {
                TickeosLibrary.showTicket(context, meta.getPurchaseId());
            } catch (TicketNotFoundException ignored) {
            }
        }
    }
}
