/*
 * Builds the favourite dialogs and saves favourites. createDialog asks for a name and calls
 * saveFavourite when the customer confirms, then reports the result code or the cancel to a
 * ProductCallback. The other factory methods wrap it for FavouriteSaveListener users or add a
 * retry message. FavouriteSaveTask updates an existing favourite's values in the background. Every
 * successful write sends the favourite table's change broadcast.
 */
package de.rendavia.mticket.buyticket.product;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.cartprice.ExternalCartPrice;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.NextAction;
import de.rendavia.mticket.peer.product.FavoriteProductTable;
import de.rendavia.mticket.common.GsonProvider;

import java.lang.ref.WeakReference;

/**
 * The dialogs of saving a product as a favourite: the name dialog, which stores the product with
 * its form values and the action that buys it again, and the "saved" note; and the task that
 * writes changed values into a favourite the customer opened.
 */
public final class ProductDialogHelper {

    /**
     * The codes that callbacks and listeners receive: 1 saved, 0 bad name, -1 write failed.
     */
    public static final int RESULT_SAVED = 1;
    public static final int RESULT_NAME_ERROR = 0;
    public static final int RESULT_FAILED = -1;

    private ProductDialogHelper() {
    }

    /**
     * Asks for the favourite's name (the product's name preset) and saves it; the callback hears
     * the result code or the cancel.
     */
    public static AlertDialog createDialog(final ProductCallback callback, final Context context, String name,
                                           final NextAction action, final ProductIdentifier productIdentifier, final JsonObject values) {
        // The field starts with the preset name selected, so typing replaces it at once.
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        input.setText(name);
        input.setSelectAllOnFocus(true);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.fav_prod_rename_text)
                .setView(input)
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed before saving, and the save runs right in the click
                        // handler on the main thread.
                        callback.onResult(saveFavourite(context, input.getText().toString().trim(), action, productIdentifier, values));
                    }
                }).create();
    }

    /**
     * Stores a new favourite: RESULT_NAME_ERROR for an empty name or one already taken.
     */
    static int saveFavourite(Context context, String name, NextAction action, ProductIdentifier productIdentifier, JsonObject values) {
        FavoriteProductTable table = new FavoriteProductTable(DatabaseProvider.getInstance(context));
        // An empty name or one already in the table returns 0 and writes nothing; for example, "
        // " trims to "" and gives 0.
        if (name.isEmpty() || table.existsByName(name)) {
            return RESULT_NAME_ERROR;
        }
        Favorite favourite = new Favorite();
        // The favourite is tied to the current backend.
        favourite.setBackendKey(BackendManager.getCurrentBackend().getIdentifier());
        favourite.setName(name);
        favourite.setProductIdentifier(productIdentifier);
        favourite.setNextAction(action);
        // The form values are stored as JSON text; with null values the favourite keeps none.
        if (values != null) {
            favourite.setFieldValues(values.toString());
        }
        // A negative row id from insert means failure (-1), and then no broadcast is sent.
        if (table.insert(favourite) < 0) {
            return RESULT_FAILED;
        }
        FavoriteProductTable.sendChangeBroadcast(context);
        return RESULT_SAVED;
    }

    public static AlertDialog createSaveDialog(ProductCallback callback, Activity activity, String name, NextAction action,
                                               ProductIdentifier productIdentifier, JsonObject values) {
        return createDialog(callback, activity, name, action, productIdentifier, values);
    }

    /**
     * The name dialog again after saving failed.
     */
    public static AlertDialog createRetryDialog(ProductCallback callback, Activity activity, String name, NextAction action,
                                                ProductIdentifier productIdentifier, JsonObject values) {
        AlertDialog dialog = createDialog(callback, activity, name, action, productIdentifier, values);
        // The dialog is the same as before, with the retry text added as its message.
        dialog.setMessage(activity.getString(R.string.tickeos_btn_retry));
        return dialog;
    }

    public static AlertDialog createAddFavouriteDialog(final FavouriteSaveListener listener, Activity activity, String name,
                                                       NextAction action, ProductIdentifier productIdentifier, JsonObject values) {
        // Adapts the callback: the result code and the cancel go to the matching
        // FavouriteSaveListener methods.
        return createDialog(new ProductCallback() {
            @Override
            public void onResult(Integer result) {
                listener.onFavouriteSaveResult(result);
            }

            @Override
            public void onCancel() {
                listener.onDialogCancelled();
            }
        }, activity, name, action, productIdentifier, values);
    }

    public static AlertDialog createFavouriteNameDialog(FavouriteSaveListener listener, Activity activity, String name,
                                                        NextAction action, ProductIdentifier productIdentifier, JsonObject values) {
        return createAddFavouriteDialog(listener, activity, name, action, productIdentifier, values);
    }

    public static AlertDialog createSavedDialog(Context context, String name) {
        // The button has no listener, so pressing it just closes the note.
        return new AlertDialog.Builder(context)
                .setTitle(name)
                .setMessage(R.string.tickeos_successfully_saved)
                .setPositiveButton(R.string.dialog_set, null)
                .create();
    }

    /**
     * Writes the form values (and, for an external product, its cart price) into a favourite the
     * customer opened: execute(favourite, values, cartProduct or cartPrice).
     */
    public static class FavouriteSaveTask extends AsyncTask<Object, Void, Integer> {
        /**
         * A weak reference, so the background work does not keep a context alive.
         */
        private final WeakReference<Context> contextRef;

        public FavouriteSaveTask(WeakReference<Context> contextRef) {
            this.contextRef = contextRef;
        }

        @Override
        protected Integer doInBackground(Object... params) {
            Context context = contextRef.get();
            Favorite favourite = (Favorite) params[0];
            // A collected context or a null favourite gives -1 and writes nothing.
            if (context == null || favourite == null) {
                return RESULT_FAILED;
            }
            // An ExternalCartPrice third parameter takes priority: its JSON replaces the field
            // values. Otherwise the second parameter's text is used when it is not null.
            if (params.length > 2 && params[2] instanceof ExternalCartPrice) {
                favourite.setFieldValues(GsonProvider.getGson().toJson(params[2]));
            } else if (params[1] != null) {
                favourite.setFieldValues(params[1].toString());
            }
            // A CartProduct third parameter is put into the favourite's ticket action, which is
            // then stored back as its next action; a favourite without a next action is left
            // unchanged here.
            if (params.length > 2 && params[2] instanceof CartProduct && favourite.getNextAction() != null) {
                de.rendavia.mticket.model.ticket.action.TicketAction action = favourite.getTicketAction();
                action.setCartProduct((CartProduct) params[2]);
                favourite.setNextAction(action);
            }
            // The change broadcast is sent after each save attempt, before the row id is checked;
            // a negative id gives -1.
            long saved = new FavoriteProductTable(DatabaseProvider.getInstance(context)).save(favourite);
            FavoriteProductTable.sendChangeBroadcast(context);
            return saved < 0 ? RESULT_FAILED : RESULT_SAVED;
        }
    }

    /** The external product screen's name for the same task. */
    public static class FavoriteSaveTask extends FavouriteSaveTask {
        /**
         * Behaves exactly like FavouriteSaveTask.
         */
        public FavoriteSaveTask(WeakReference<Context> contextRef) {
            super(contextRef);
        }
    }
}
