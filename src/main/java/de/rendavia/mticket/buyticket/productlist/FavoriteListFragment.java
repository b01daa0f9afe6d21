/*
 * Shows the user's saved favorites in a draggable list that is filled in the background:
 * LoadFavoritesTask starts when the view is created, and showItems builds the adapter from the
 * list it receives. Tapping an internal product starts ProductInfoLoader, whose callback opens the
 * product together with the remembered selectedItem; tapping an external product opens
 * ExternalProductFragment straight away. handleItemAction, with the action views registered
 * through setActionsView, opens delete or rename dialogs, and their listeners call back into the
 * static start helpers. Each task field holds the latest task of its kind, and starting a new one
 * cancels the previous one first.
 */
package de.rendavia.mticket.buyticket.productlist;

import de.rendavia.mticket.tracking.TrackerManager;

import de.rendavia.mticket.helper.ThemeHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.ProductActions;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.model.favorite.ProductData;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.request.product.ProductInfoLoader;
import de.rendavia.mticket.view.draggablelistview.DraggableListView;
import de.rendavia.mticket.view.draggablelistview.OnItemDragHoverListener;
import de.rendavia.mticket.view.draggablelistview.OnItemDropListener;

import java.util.ArrayList;

public class FavoriteListFragment extends BaseFragment implements AdapterView.OnItemClickListener, NavigationSetup, OnItemDropListener, OnItemDragHoverListener, ProductInfoLoader.ProductInfoListener {

    private static final String LOG_TAG = "FavoriteListFragment";

    private DraggableListView<Favorite> listView;
    private ViewGroup actionsView;
    /**
     * The same list object is also given to the adapter and to listView.items. It is null until
     * showItems runs, so handleItemAction must not be reached before then.
     */
    private ArrayList<Favorite> items;
    private FavoriteListAdapter adapter;
    /**
     * Each task field keeps its running task so that the next request of the same kind can cancel
     * it before starting a new one.
     */
    private AsyncTask<?, ?, ?> loadTask;
    private AsyncTask<ArrayList<Favorite>, ?, ?> saveOrderTask;
    private AsyncTask<Favorite, ?, ?> renameTask;
    private AsyncTask<Favorite, ?, ?> deleteTask;
    private AsyncTask<Void, Void, ProductData> productTask;

    /**
     * The favorite whose product info was last requested. onProductInfoLoaded reads it, so it is
     * set only when a new load begins.
     */
    private Favorite selectedItem;

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.favoritetlist, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        RelativeLayout favoriteList = (RelativeLayout) inflater.inflate(R.layout.fragment_favoritelist,
                container, false);

        listView = (DraggableListView<Favorite>) favoriteList.findViewById(R.id.tickeos_favorite_listview);
        listView.setEmptyView(favoriteList.findViewById(R.id.tickeos_empty_view));
        actionsView = (ViewGroup) favoriteList.findViewById(R.id.tickeos_listview_actions);

        // Cancels a load left from an earlier view creation, so only the newest task can deliver
        // items to showItems.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // The task gets the application context. If the fragment is detached, no load starts and
        // only the empty view stays visible.
        if (getContext() != null) {
            loadTask = new LoadFavoritesTask(this, getContext().getApplicationContext())
                    .execute();
        }

        return favoriteList;
    }

    /**
     * ListView onItemClick listener -> called when a
     * single list item is clicked.
     *
     * @param parent   the listview
     * @param view     the clicked list item view
     * @param position position of item
     * @param id       id of item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Favorite item = adapter.getItem(position);

        // Internal products need their full product data loaded first. External favorites already
        // carry a product object, which is cast to BaseProduct and shown directly.
        if (!item.getProductIdentifier().isExternal()) {
            Favorite selectedItem = adapter.getItem(position);

            if (productTask != null) {
                productTask.cancel(true);
            }
            // Stored before the loader runs because onProductInfoLoaded pairs the loaded product
            // with this favorite.
            this.selectedItem = selectedItem;
            productTask = new ProductInfoLoader(this, getContext(), selectedItem.getProductIdentifier());
            productTask.execute();
        } else {
            ExternalProductFragment productFragment = new ExternalProductFragment();
            productFragment.setProduct((BaseProduct) item.getProduct());
            getEosFragmentManager().commitFragment(productFragment, null, 0, null, true,
                    "ExternalProductFragment", -1);
        }

    }

    @Override
    public void onProductInfoLoaded(ProductData productData) {
        // A null result from the loader leaves the screen unchanged.
        if (productData != null) {
            ProductActions.openProduct(productData.getProduct(), selectedItem, null, mActivity, null);
        }
    }

    public void onOrderChanged() {
        saveOrder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The context is cast to Activity, so this call needs the fragment to be attached to an
        // activity.
        TrackerManager.getTracker().trackPageEvent((Activity) getContext(),
                getString(R.string.tickeos_tracking_view_favorite_list));
    }

    @Override
    public void setupNavigation() {
        getNavigationController().reset();
        getNavigationController().apply();
    }

    public void updateDragHover(View view, boolean isDragHover) {
        // Only TextViews can show the hover state; any other view is logged and left unchanged.
        if (!(view instanceof TextView)) {
            LogCat.e(LOG_TAG, "updateDragHover: invalid view: " + view);
            return;
        }

        TextView actionTextView = (TextView) view;
        // Index 0 of getCompoundDrawables is the left drawable. It is multiplied with gray while
        // hovered and its filter is cleared when the hover ends; a missing drawable is skipped.
        Drawable dragBackground = actionTextView.getCompoundDrawables()[0];
        if (dragBackground != null) {
            if (isDragHover) {
                dragBackground.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            } else {
                dragBackground.clearColorFilter();
            }
        }

        // Uses the description text color normally and switches to the theme's primary text color
        // while hovered, resolved from the activity's theme.
        int attrId = R.attr.tickeos_text_color_description;
        if (isDragHover) {
            attrId = android.R.attr.textColorPrimary;
        }
        int textColor = ThemeHelper.resolveColor(getActivity(), attrId);
        actionTextView.setTextColor(textColor);
        // Puts the possibly tinted drawable back on the left with its intrinsic bounds.
        actionTextView.setCompoundDrawablesWithIntrinsicBounds(dragBackground, null, null,
                null);
    }

    public void handleItemAction(View v, int index) {
        if (null == v) {
            return;
        }
        // The view id picks the action: delete, rename, or a warning log for any other view.
        int v_id = v.getId();
        //Delete
        if (v_id == R.id.tickeos_listview_action_delete) {
            // Guards against a position outside the list. For example, with 3 items an index of 3
            // or -1 returns without showing a dialog.
            if (index < 0 || index >= items.size()) {
                return;
            }

            final Favorite item = items.get(index);
            if (item == null) {
                return;
            }

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setMessage(String.format(mActivity.getResources().getString(R.string.fav_prod_delete_confirm), item.getName()));
            // The delete task starts only from DeleteConfirmListener after confirmation; the
            // negative button just closes the dialog.
            dialog.setPositiveButton(getActivity().getString(R.string.dialog_set), new DeleteConfirmListener(this, item));
            dialog.setNegativeButton(getActivity().getString(R.string.dialog_cancel), null);
            dialog.create()
                    .show();
        } else if (v_id == R.id.tickeos_listview_action_rename) {
            if (index < 0 || index >= items.size()) {
                return;
            }

            final Favorite item = items.get(index);
            if (item == null) {
                return;
            }
            // A final copy of the index, handed to the rename listener so it can find the entry
            // again.
            final int favIndex = index;

            final EditText editText = new EditText(getActivity());
            // The field starts with the current name so the user edits it rather than retyping it.
            editText.setText(item.getName());

            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle(getActivity().getString(R.string.fav_prod_rename_title));
            dialog.setMessage(getActivity().getString(R.string.fav_prod_rename_text));
            dialog.setView(editText);
            dialog.setPositiveButton(getActivity().getString(R.string.dialog_set),
                    new RenameConfirmListener(this, item, editText, favIndex));
            dialog.setNegativeButton(getActivity().getString(R.string.dialog_cancel), null);
            Dialog d = dialog.create();

            // The focus listener is given the created dialog, so it can act on that dialog when
            // focus changes.
            editText.setOnFocusChangeListener(new RenameFocusListener(this, d));

            d.show();
            // The keyboard is requested after show() so the edit field is on screen.
            ThemeHelper.showKeyboard(editText);
        } else {
            LogCat.w(LOG_TAG, "onDropped: unknown view: " + v_id);
        }
    }

    private void saveOrder() {
        // Snapshots the adapter's current order, including any drag reordering, into a new list
        // for the save task; with zero items an empty list is saved.
        ArrayList<Favorite> favoriteItems = new ArrayList<>(listView.getAdapter()
                .getCount());
        int totalItems = listView.getAdapter()
                .getCount();
        for (int i = 0; i < totalItems; i++) {
            favoriteItems.add(i, (Favorite) listView.getAdapter()
                    .getItem(i));
        }

        // Cancels a save still running so an older order is not written alongside the latest one.
        if (saveOrderTask != null) {
            saveOrderTask.cancel(true);
        }
        if (getContext() != null) {
            saveOrderTask = new SaveOrderTask(getContext().getApplicationContext()).execute(
                    favoriteItems);
        }
    }

    /**
     * Rename the {@link Favorite}.
     * <p>
     * Start the TASK to rename the {@link Favorite}.
     *
     * @param fragment The fragment holding the task.
     * @param item     The {@link Favorite} to rename.
     */
    public static void startRenameTask(FavoriteListFragment fragment, Favorite item) {

        // Cancels an earlier rename first; if the fragment is detached, nothing is renamed.
        if (fragment.renameTask != null) {
            fragment.renameTask.cancel(true);
        }

        if (fragment.getContext() != null) {
            fragment.renameTask = new RenameItemTask(fragment.getContext().getApplicationContext())
                    .execute(item);
        }

    }

    /**
     * Start the TASK to delete the {@link Favorite}.
     *
     * @param fragment The fragment holding the task.
     * @param item     The {@link Favorite} to delete.
     */
    public static void startDeleteTask(FavoriteListFragment fragment, Favorite item) {
        // Same pattern as renaming: the previous delete is cancelled, and nothing starts without a
        // context.
        if (fragment.deleteTask != null) {
            fragment.deleteTask.cancel(true);
        }

        if (fragment.getContext() != null) {
            fragment.deleteTask = new DeleteItemTask(fragment.getContext().getApplicationContext()).execute(item);
        }
    }


    /**
     * Static accessors let the dialog listeners reach the fragment's list and adapter; they return
     * the fields themselves, not copies.
     */
    public static ArrayList<Favorite> getItems(FavoriteListFragment fragment) {
        return fragment.items;
    }

    public static FavoriteListAdapter getAdapter(FavoriteListFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Lets code outside the fragment persist the current list order through the private saveOrder.
     */
    public static void requestSaveOrder(FavoriteListFragment fragment) {
        fragment.saveOrder();
    }

    public void showItems(@NonNull ArrayList<Favorite> favItems) {
        // If the fragment is detached, the loaded list is dropped and the previous items stay in
        // place.
        if (getContext() != null) {

            this.items = favItems;

            // A new adapter is built on every call, replacing any earlier one.
            this.adapter = new FavoriteListAdapter(getContext(), items);
            listView.setAdapter(adapter);

            // Click event for single list row
            listView.setOnItemClickListener(this);

            // The list view gets the same list object as items, so changes made through either one
            // are seen by the other.
            listView.items = items;
            listView.setActionsView(actionsView, this);
            listView.setDragListener(this);
        }
    }
}
