/*
 * Shows a season ticket as an editable form built from a product's blocks, saves it to customer
 * storage and can delete an existing entry. onCreate reads the product, the stored ticket and the
 * guid from the arguments; onCreateView builds the Form once; onStart fills it once from the
 * stored ticket. Saving and deleting both call TickeosLibrary with the "season_ticket" key and the
 * guid, and hand the result to StorableProductSaveCallback or DetailDeleteCallback. Deletion first
 * goes through a confirmation dialog, whose DialogClickListener calls back into confirmDelete.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductInfo;
import de.rendavia.mticket.model.storage.StorageValidatorException;
import de.rendavia.mticket.model.seasonticket.SeasonTicket;
import de.rendavia.mticket.view.FormInflater;
import de.rendavia.mticket.view.Form;

import java.util.UUID;

public class SeasonTicketDetailFragment extends BaseShopFragment implements View.OnClickListener {

    public static final String ARG_PRODUCT = SeasonTicketDetailFragment.class.getName() + ".ARG_PRODUCT";
    public static final String ARG_GUID = SeasonTicketDetailFragment.class.getName() + ".ARG_GUID";
    public static final String ARG_SEASON_TICKET_CONFIG = SeasonTicketDetailFragment.class.getName() + ".ARG_SEASON_TICKET_CONFIG";

    // instance members
    private String guid;
    private BaseProduct product;
    /**
     * Stays null when no product argument was given; onActivityResult checks for that.
     */
    private Form productView;

    /**
     * Stored ticket being edited; null for a new ticket, which also hides the delete menu item.
     */
    private SeasonTicket seasonTicket;
    private boolean storedValuesLoaded;

    /**
     * Inflated only once and returned again on later onCreateView calls, so the same form views
     * are reused.
     */
    private View rootView;

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            if (getArguments().containsKey(ARG_PRODUCT)) {
                this.product = getArguments().getParcelable(ARG_PRODUCT);
            }
            if (getArguments().containsKey(ARG_SEASON_TICKET_CONFIG)) {
                this.seasonTicket = getArguments().getParcelable(ARG_SEASON_TICKET_CONFIG);
            }
            // Without ARG_GUID a random UUID becomes the storage key for this fragment instance;
            // when the arguments bundle is null, guid is not set at all.
            if (getArguments().containsKey(ARG_GUID)) {
                this.guid = getArguments().getString(ARG_GUID);
            } else {
                this.guid = UUID.randomUUID().toString();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.storableproduct, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final MenuItem menuItem = menu.findItem(R.id.action_delete);
        if (menuItem != null) {
            // A new entry has nothing stored to delete, so the item shows only when a stored
            // ticket was passed in.
            menuItem.setVisible(seasonTicket != null);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            final Context context = getContext();
            // Without an attached context the dialog cannot be built, so the item is reported as
            // not handled.
            if (context != null) {
                showDeleteDialog(context);
                return true;
            }
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_storableproduct, container, false);
            final ViewGroup inflationArea = this.rootView.findViewById(R.id.tickeos_product_inflation_area);

            if (product != null) {
                final FormInflater formInflater = new FormInflater(this, inflationArea, false);
                formInflater.inflate(product.getBlocks());
                // The product is cast to ProductInfo here, so any product passed in must implement
                // it.
                productView = new Form(this.getContext(), formInflater.getViews(), (ProductInfo) product, null);
            }
        }
        return rootView;
    }

    @Override
    public void setupNavigation() {
        getNavigationController()
                .setTitle(R.string.headline_season_ticket_management);
        getNavigationController()
                .setActionButton(getString(R.string.button_save), this);

        getNavigationController().show();
    }

    @Override
    public void onClick(View v) {
        final Activity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }
        }
        switch (v.getId()) {
            case R.id.tickeos_navigation_button:
                final Context context = getContext();
                // Saving stops here with no feedback when the fragment is detached or the form
                // reports validation errors.
                if (context == null || productView.hasValidationErrors(true)) {
                    return;
                }
                if (productView.hasValidationErrors(true)) {
                    // form validation error
                } else {
                    final JsonObject mergedJsonObject = new JsonObject();
                    // The form writes its values into a fresh JsonObject, which the shared Gson
                    // turns into the string stored under "season_ticket" and this guid.
                    productView.fillJsonObject(mergedJsonObject, false, false);
                    try {
                        String json = GsonProvider.getGson().toJson(mergedJsonObject);
                        TickeosLibrary.saveIntoCustomerStorage(context, "season_ticket", guid, json,
                                new StorableProductSaveCallback(this));
                    } catch (StorageValidatorException e) {
                        // A StorageValidatorException from the save call is only logged, so the
                        // user sees nothing for it.
                        LogCat.stackTrace("StorableProductFragment", e);
                    }
                }
                break;
        }
    }

    /**
     * Static entry point that DialogClickListener calls for every kind except 0; it forwards to
     * the private deleteSeasonTicket.
     */
    public static void confirmDelete(SeasonTicketDetailFragment fragment, Context context, DialogInterface dialogInterface, int i) {
        fragment.deleteSeasonTicket(context, dialogInterface, i);
    }

    private void deleteSeasonTicket(Context context, DialogInterface dialogInterface, int i) {
        // Deletes the entry stored under "season_ticket" and this guid; DetailDeleteCallback shows
        // the outcome and navigates back on success.
        TickeosLibrary.deleteFromCustomerStorage(context, "season_ticket", guid, new DetailDeleteCallback(this));
    }

    private void showDeleteDialog(@NonNull Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The message is formatted with the ticket's name. This runs only from the delete item,
        // which is visible only while seasonTicket is non-null.
        String message = String.format(getString(R.string.tickeos_seasonticket_confirm_delete_message), seasonTicket.getName());
        builder.setMessage(message);
        // Kind 1 makes DialogClickListener call confirmDelete with this fragment and the context;
        // Cancel has no listener and just closes the dialog.
        builder.setPositiveButton(getString(R.string.dialog_delete), new DialogClickListener(1, this, context));
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (productView != null) {
            // When a form exists, results reach it before the default handling.
            productView.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stored values are loaded into the retained form only once, so later starts keep unsaved
        // edits.
        if (seasonTicket != null && !storedValuesLoaded) {
            // The ticket is serialized to a JSON tree and cast to JsonObject for
            // Form.loadFromJson, so it must serialize as a JSON object.
            final JsonObject seasonTicketAsJson = (JsonObject) GsonProvider.getGson().toJsonTree(this.seasonTicket);
            this.productView.loadFromJson(seasonTicketAsJson);
            storedValuesLoaded = true;
        }
    }
}
