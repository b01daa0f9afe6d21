/*
 * Shows payment methods grouped as stored or possible, and lets the user pick one for the cart or
 * manage stored ones through a context menu (add, set default, remove). In cart mode the groups
 * come from the cart's price response. In standalone mode they are loaded from the backend on
 * start when none exist yet. Results of add, remove, set-default and the parameter screen (request
 * code 31) all come back through showPaymentMethods, which rebuilds categories; refreshList then
 * redraws the rows. categories is the shared state and is saved across instance-state restores.
 * selectedPayment carries the long-pressed row from onCreateContextMenu to onContextItemSelected.
 */
package de.rendavia.mticket.buyticket.payment;

import de.rendavia.gson.StringBuilders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.PaymentMethodMatcher;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.summary.SummaryFragment;
import de.rendavia.mticket.cache.LogoCache;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.helper.KeyboardUtils;
import de.rendavia.mticket.helper.ResourceHelper;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.payment.PaymentInfo;
import de.rendavia.mticket.model.payment.PaymentInput;
import de.rendavia.mticket.model.payment.PaymentList;
import de.rendavia.mticket.model.payment.PaymentListResult;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.model.payment.PaymentMethods;
import de.rendavia.mticket.model.payment.PaymentReceipt;
import de.rendavia.mticket.model.price.PriceResult;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.modelutils.ProductFieldUtils;
import de.rendavia.mticket.request.payment.PaymentMethodsRequest;
import de.rendavia.mticket.tracking.TrackerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PaymentListFragment extends BasePaymentFragment implements AdapterView.OnItemClickListener, LogoCache.CacheListener {
    /**
     * Bundle key for categories, prefixed with the class name so it cannot clash with keys from
     * the base class.
     */
    private static final String categoriesKey = PaymentListFragment.class.getName() + ".CATEGORIES";

    /**
     * Set when a row's context menu is built and read when a menu item is chosen, because the menu
     * item ids carry no reference to the row.
     */
    private PaymentMethod selectedPayment;
    private LayoutInflater layoutInflater;
    private TextView progressText;
    private ProgressBar progressBar;
    private View emptyView;
    /**
     * Created in onCreateView and reloaded in onResume. It drives both the graying of rows and the
     * gating of clicks.
     */
    private PaymentMethodMatcher restrictions;
    private LinearLayout paymentsContainer;
    /**
     * Null means not built yet. onStart loads from the backend in standalone mode only while this
     * is null.
     */
    private ArrayList<PaymentMethodGroup> categories;

    public PaymentListFragment() {
        this.categories = null;
    }

    /**
     * The flag selects the mode that isStandalone reports throughout this class.
     */
    public PaymentListFragment(boolean standalone) {
        super(standalone);
    }

    /**
     * Standalone mode manages methods: a stored method opens its parameters, an addable unstored
     * one is added, and anything else is only logged. Cart mode selects a method: a stored or
     * non-addable method is chosen at once, while an addable unstored one must be added first.
     */
    private void selectPayment(PaymentMethod payment) {
        if (isStandalone()) {
            if (payment.isStored()) {
                openPaymentParameters(payment);
            } else if (payment.isAddable()) {
                addPayment(payment);
            } else {
                LogCat.e("PaymentListFragment", "selectPayment: no action for payment " + payment);
            }
        } else {
            if (payment.isStored() || !payment.isAddable()) {
                choosePayment(payment);
            } else {
                addPayment(payment);
            }
        }
    }

    private void openPaymentParameters(PaymentMethod payment) {
        // Target request code 31 routes the parameter screen's result into the matching branch of
        // onActivityResult.
        Fragment fragment = new PaymentParameterFragment(payment, isStandalone());
        fragment.setTargetFragment(this, 31);
        getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "PaymentParameterFragment", -1);
    }

    /**
     * If a SummaryFragment is already on the back stack, it gets the payment and the stack is
     * popped back to it. Otherwise the payment is stored in the cart context before a new summary
     * is pushed.
     */
    private void choosePayment(PaymentMethod payment) {
        Fragment fragment = getEosFragmentManager().findFragment("SummaryFragment");
        if (fragment != null) {
            ((SummaryFragment) fragment).setPayment(payment);
            getEosFragmentManager().popBackStackTo("SummaryFragment", 0);
        } else {
            getCartContextProvider().getCartContext().setPayment(payment);
            getEosFragmentManager().commitFragment(
                    new SummaryFragment(),
                    null,
                    0,
                    null,
                    true,
                    "SummaryFragment",
                    -1
            );
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 31) {
            if (resultCode == TickeosActivity.RESULT_OK) {
                String event = data.getAction();
                if (event != null && (event.equals("de.tickeos.mobile.android.payment.added") ||
                        event.equals("de.tickeos.mobile.android.payment.removed") ||
                        event.equals("de.tickeos.mobile.android.payment.setdefault"))) {
                    PaymentList paymentList = data.getParcelableExtra("payment.list");
                    // Without a list in the result the groups are dropped and reloaded.
                    // loadPaymentMethods is called only while resumed because it touches the
                    // views; otherwise categories stays null, so a later onStart in standalone
                    // mode reloads it.
                    if (paymentList == null || paymentList.getPaymentMethods() == null) {
                        categories = null;
                        if (isResumed()) {
                            loadPaymentMethods();
                        }
                    } else {
                        showPaymentMethods(paymentList.getPaymentMethods());
                        // After an add in cart mode, a single stored method is chosen
                        // automatically. Example: stored A and unstored B gives storeCount 1, so A
                        // is chosen. Two stored methods lead to no choice.
                        if (event.equals("de.tickeos.mobile.android.payment.added")) {
                            PaymentMethod storePayment = null;
                            int storeCount = 0;
                            for (PaymentMethod method : paymentList.getPaymentMethods()) {
                                if (method.isStored()) {
                                    storeCount++;
                                    storePayment = method;
                                }
                            }
                            if (storeCount == 1 && !isStandalone()) {
                                choosePayment(storePayment);
                            }
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context activity) {
        // Registered before super.onAttach and removed again in onDetach.
        LibraryInternal.addResourceListener(this);
        super.onAttach(activity);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Menu ids 0, 1 and 2 match the menu.add calls in onCreateContextMenu: add, set default
        // and remove.
        PaymentMethod payment = selectedPayment;
        switch (item.getItemId()) {
            case 0:
                addPayment(payment);
                return true;

            case 1:
                // Input stays locked and progress shown until showSetDefaultDialog,
                // showRemovedDialog or onRequestCancelled undoes it.
                KeyboardUtils.lockInput(getActivity());
                updateProgressBar(true, getString(R.string.dialog_progress_wait_payment_setdefault));
                requestSetDefaultPayment(payment);
                return true;

            case 2:
                KeyboardUtils.lockInput(getActivity());
                updateProgressBar(true, getString(R.string.dialog_progress_wait_payment_remove));
                requestRemovePayment(payment);
                return true;

            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Rows are tagged with their PaymentMethod in populateRows, and only those rows are
        // registered for context menus.
        Object item = ((LinearLayout) v).getTag();
        if (item instanceof PaymentMethod) {
            PaymentMethod payment = (PaymentMethod) item;
            selectedPayment = payment;
            // "Add" is offered only for addable methods that are not stored yet.
            if (payment.isAddable() && !payment.isStored()) {
                menu.add(0, 0, 0, R.string.context_menu_add);
            }
            // "Set default" needs backend support, and the method must be stored, allowed to
            // become default and not already default.
            if ((BackendManager.getInstance().hasDefaultPaymentSettable()) &&
                    (payment.canSetDefault() && payment.isStored() && !payment.isDefault())) {
                menu.add(0, 1, 1, R.string.menu_set_default);
            }
            if (payment.isStored() && payment.isRemovable()) {
                menu.add(0, 2, 2, R.string.menu_remove);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogCat.v("PaymentListFragment", "onCreateView savedInstanceState=" + savedInstanceState);
        // Saved categories win. Only if none were restored, and only in cart mode, are they built
        // from the cart's price response. Standalone mode leaves them null for onStart to load.
        if (savedInstanceState != null && savedInstanceState.containsKey(categoriesKey)) {
            LogCat.v("PaymentListFragment", "onActivityCreated restoring categories");

            categories = savedInstanceState.getParcelableArrayList(categoriesKey);
        }

        CartContext cart = getCartContextProvider().getCartContext();
        CartPriceResponse priceApiResponse = cart.getCartPriceResponse();
        if (categories == null && !isStandalone() && priceApiResponse != null) {
            categories = buildCategories(priceApiResponse.getPaymentMethods());
        }

        this.layoutInflater = inflater;
        // A fresh matcher comes with each new view, so restriction state follows the current
        // context.
        restrictions = new PaymentMethodMatcher(getContext());

        View contentView = inflater.inflate(R.layout.fragment_paymentlist, container, false);
        progressBar = contentView.findViewById(R.id.tickeos_progressbar_big_bar);
        progressText = contentView.findViewById(R.id.tickeos_progressbar_big_text);
        emptyView = contentView.findViewById(R.id.tickeos_paymentlist_empty);
        paymentsContainer = contentView.findViewById(R.id.tickeos_payments);
        // Inherited progress fields are rebound to the view just inflated.
        mProgressbarHorizontal = contentView.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = contentView.findViewById(R.id.progressbar_text);

        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LibraryInternal.removeResourceListener(this);
    }

    /**
     * The AdapterView path checks restrictions only. Rows built by populateRows use their own
     * listener, onPaymentClicked, which also requires isEnabled.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof PaymentMethod) {
            PaymentMethod payment = (PaymentMethod) item;
            // Prüfe Restriction.
            int resId = restrictions.findRestriction(payment.getRequirements());
            if (resId == 0) {
                TrackerManager.getTracker().trackListItemEvent(getString(R.string.tickeos_tracking_payment_list_listitem_payment), payment.getIdentifier());
                selectPayment(payment);
            }
        } else {
            LogCat.e("PaymentListFragment", "selectPayment: non-payment item clicked: item=" + item);
        }
    }

    private void addPayment(PaymentMethod payment) {
        // Already-stored methods need no add request.
        if (payment.isStored()) { // already added
            return;
        }

        // Parameters are needed as soon as any field of any product of the method requires input.
        // A null field list counts as empty. Example: one product with one input field leads to
        // the parameter screen instead of a direct submit.
        boolean needsParameters = false;
        if (payment.hasProducts()) {
            for (Product p : payment.getProducts()) {
                List<ProductField> fields;
                fields = p.getFields();
                if (fields == null) {
                    fields = Collections.emptyList();
                }

                boolean hit = false;
                for (ProductField pf : fields) {
                    if (ProductFieldUtils.requiresInput(pf)) {
                        hit = true;
                        break;
                    }
                }

                if (hit) {
                    needsParameters = true;
                    break;
                }
            }
        }
        if (needsParameters) { // parameters have to be entered first
            openPaymentParameters(payment);
        } else { // add directly
            // PaymentDataWriter fills in the parameters for a direct add, so no user input is
            // needed.
            HashMap<String, String> payParams = new HashMap<>(3);
            PaymentDataWriter.putPaymentData(mActivity, payment, payParams);

            PaymentInput paymentInput = new PaymentInput(payment.getIdentifier(), payParams, null);

            // Input is locked while the request runs; the outcome arrives in handlePaymentResult.
            KeyboardUtils.lockInput(getActivity());
            updateProgressBar(true, getString(R.string.dialog_progress_wait_payment_add));
            submitPayment(paymentInput);
        }
    }

    /**
     * Hides the list and empty view and shows the spinner. The callback later delivers to
     * onPaymentListReceived, and this fragment doubles as the ErrorListener.
     */
    private void loadPaymentMethods() {
        updateProgressBar(true, "");
        paymentsContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setText(R.string.progress_paymentlist_load);
        progressText.setVisibility(View.VISIBLE);

        PaymentMethodsRequest req = new PaymentMethodsRequest(mActivity);
        PaymentListCallback listener = new PaymentListCallback(this, this);
        startRequest(listener, req);
    }

    private void showPaymentMethods(List<PaymentMethod> list) {
        // A null list leaves categories and the view unchanged.
        if (list != null) {
            categories = buildCategories(list);

            refreshList();

            // buildCategories returns an empty list for empty input, which here makes the empty
            // view visible.
            if (categories == null || categories.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
            CartContext cart = getCartContextProvider().getCartContext();
            // The cart's methods are replaced only when it already holds some.
            if (cart != null && cart.hasPaymentMethods()) {
                cart.setPaymentMethods(list);
            }
        }
    }

    @Override
    public void onRequestCancelled() {
        updateProgressBar(false, "");
        KeyboardUtils.unlockInput(getActivity());
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        paymentsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows on return, since stored methods or logos may have changed while paused.
        refreshList();
        restrictions.reload();
        TrackerManager.getTracker().trackPageEvent((Activity) getContext(), getString(R.string.tickeos_tracking_view_payment_list));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null; onCreateView then restores null and rebuilds as on a first start.
        outState.putParcelableArrayList(categoriesKey, categories);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started; onLogoLoaded redraws the list when a logo arrives.
        LogoCache.getInstance().addListener(this);
        // Standalone mode with nothing built starts a backend load. Otherwise the groups built in
        // onCreateView or restored are shown directly.
        if (isStandalone() && categories == null) {
            loadPaymentMethods();
        } else {
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            paymentsContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        LogoCache.getInstance().removeListener(this);
        super.onStop();
    }

    /**
     * Clears the container and rebuilds it from categories. For each group a block layout is
     * inflated, its headline is set, and its payment rows are added to the block's inflation area.
     * With no groups the container is hidden.
     */
    public void refreshList() {

        if (paymentsContainer != null) {

            paymentsContainer.removeAllViews();
            if (categories != null && categories.size() > 0) {
                emptyView.setVisibility(View.GONE);
                for (PaymentMethodGroup group : categories) {


                    // Create Header Group
                    LinearLayout layout = paymentsContainer;
                    String title = group.getName();
                    ViewGroup mainLayout;

                    String layoutGroupName = BackendManager.getInstance().getLayoutBlockFile();
                    // getIdentifier returns 0 when the backend-named layout does not exist, which
                    // triggers the fallback to the default block layout.
                    int mainLayoutId = this.getResources().getIdentifier(layoutGroupName, "layout", ResourceHelper.getPackageName(this.getResources()));
                    if (mainLayoutId == 0) {
                        mainLayoutId = this.getResources().getIdentifier("tickeos_layoutblock_default", "layout", ResourceHelper.getPackageName(this.getResources()));
                    }
                    // Check if inflated
                    mainLayout = layout.findViewById(mainLayoutId);
                    if (mainLayout == null) { // Has not been inflated yet
                        mainLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(mainLayoutId, null, false);
                        layout.addView(mainLayout);
                    }


                    // Area the payment rows are added to
                    ViewGroup inflationArea = mainLayout.findViewById(R.id.tickeos_layoutblock_inflation_area);

                    // Group headline
                    ViewGroup headLineGroup = mainLayout.findViewById(R.id.tickeos_layoutblock_headLine);
                    // Groups with a null name get no headline.
                    if (title != null) { // The Group has a headline

                        // The headline layout name is the block file name plus "_headline", for
                        // example "x" becomes "x_headline", with a default headline as fallback.
                        String headLineLayoutName = StringBuilders.join(BackendManager.getInstance().getLayoutBlockFile(), "_headline");
                        int headLineLayoutId = this.getResources().getIdentifier(headLineLayoutName, "layout", ResourceHelper.getPackageName(this.getResources()));
                        if (headLineLayoutId == 0) {
                            headLineLayoutId = this.getResources().getIdentifier("tickeos_layoutblock_default_headline", "layout", ResourceHelper.getPackageName(this.getResources()));
                        }
                        // Check for headline layout
                        AppCompatTextView headlineLayout = (AppCompatTextView) headLineGroup.findViewById(headLineLayoutId);
                        if (headlineLayout == null) { // The headline has not been set up yet!
                            headlineLayout = (AppCompatTextView) LayoutInflater.from(getContext()).inflate(headLineLayoutId, null, false);
                            // Inserted at index 0 so the headline comes before the rest of the
                            // headline group's children.
                            headLineGroup.addView(headlineLayout, 0);
                        }
                        // Update the headline text
                        headlineLayout.setText(title);
                    }

                    populateRows(layoutInflater,
                            inflationArea,
                            group.getPaymentMethods()
                    );
                }

            } else {
                paymentsContainer.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Inflates one row per payment and tags it with that payment, which onCreateContextMenu reads
     * back. The row's logo, texts and coloring come from the payment's state and its restriction
     * check.
     */
    private void populateRows(LayoutInflater inflater, ViewGroup parent, List<PaymentMethod> payments) {

        // Counts rows so the last one can be detected for hiding its divider.
        int counter = 0;

        for (PaymentMethod payment : payments) {
            final LinearLayout convertView = (LinearLayout) inflater.inflate(R.layout.fragment_paymentlist_row, parent, false);
            convertView.setTag(payment);
            parent.addView(convertView);
            registerForContextMenu(convertView);

            final PaymentLogoView imageView = convertView.findViewById(R.id.tickeos_payment_logo);
            final TextView nameView = convertView.findViewById(R.id.tickeos_payment_name);
            final TextView hintView = convertView.findViewById(R.id.tickeos_payment_hint);
            final TextView txtFeeHint = convertView.findViewById(R.id.tickeos_payment_fee_hint);
            final TextView defaultView = convertView.findViewById(R.id.tickeos_payment_isdefault);
            final TextView txtFeatureDesc = convertView.findViewById(R.id.tickeos_payment_feature_desc);

            counter++;

            // Without a logo the placeholder is shown; once the logo loads, onLogoLoaded rebuilds
            // the whole list.
            Drawable drawable = loadPaymentLogo(payment);
            if (drawable != null) { // Check that logo is available
                imageView.setLogoDrawable(drawable);
            } else {
                imageView.setLogoResource(R.drawable.payment_logo_unknown);
            }

            imageView.hideCheckedIcon();

            nameView.setText(payment.getName());

            if (payment.hasHint()) {
                hintView.setText(payment.getHint());
                hintView.setVisibility(View.VISIBLE);
            } else {
                hintView.setVisibility(View.GONE);
            }

            // Show fee hint
            if (payment.hasFee() && payment.getFee().hasHint()) {
                txtFeeHint.setText(payment.getFee().getHint());
                txtFeeHint.setVisibility(View.VISIBLE);
            } else {
                txtFeeHint.setVisibility(View.GONE);
            }

            if (payment.isDefault()) {
                defaultView.setVisibility(View.VISIBLE);
            } else {
                defaultView.setVisibility(View.GONE);
            }

            // Check whether payment matches set restrictions, else gray out
            int resId = restrictions.findRestriction(payment.getRequirements());
            if (resId == 0) {
                txtFeatureDesc.setVisibility(View.GONE);
            } else {
                txtFeatureDesc.setVisibility(View.VISIBLE);
            }
            // Restricted or disabled rows are grayed out: the name gets the description color and
            // the logo is tinted with strength 70.
            if (resId != 0 || !payment.isEnabled()) {
                nameView.setTextColor(ThemeHelper.resolveColor(this.getContext(), R.attr.tickeos_text_color_description));
                imageView.tintLogo(ThemeHelper.resolveColor(this.getContext(), R.attr.tickeos_text_color_description), 70);
                // Read right after findRestriction for this payment, so it describes this row's
                // restriction.
                txtFeatureDesc.setText(restrictions.getRestrictionText());

            } else {

                nameView.setTextColor(ThemeHelper.resolveColor(this.getContext(), R.attr.tickeos_text_color_payment));
                imageView.clearLogoTint();
            }

            // Register click listener - regardless of restrictions.
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PaymentListFragment.this.onPaymentClicked(payment, v);
                }
            });

            // Hide divider after the last row
            if (counter == payments.size()) {
                convertView.findViewById(R.id.tickeos_divider).setVisibility(View.GONE);
            }
        }
    }

    public void onPaymentListReceived(PaymentMethods paymentMethods) {
        // A null response is ignored and the view keeps its previous state.
        if (paymentMethods != null) {
            showPaymentMethods(paymentMethods.getPaymentMethods());
        }
    }

    private void onPaymentClicked(PaymentMethod payment, View view) {
        // Prüfe Restriction.
        int resId = restrictions.findRestriction(payment.getRequirements());
        // A click on a restricted or disabled row is ignored silently.
        if (resId == 0 && payment.isEnabled()) {
            TrackerManager.getTracker().trackListItemEvent(getString(R.string.tickeos_tracking_payment_list_listitem_payment), payment.getIdentifier());
            selectPayment(payment);
        }
    }

    @Override
    public boolean handlePaymentResult(PaymentInput payment, PaymentListResult data) {
        // With errors, the messages of displayable error results are joined, each followed by a
        // newline, shown in a dialog and tracked, and false is returned without calling super.
        // Example: one displayable error "X" and one hidden one give "X\n". Without errors, super
        // decides the result and the list is redrawn unless an action is still pending. Null data
        // gives false.
        if (data != null) {
            if (data.hasErrors()) {
                StringBuilder sb = new StringBuilder();
                for (PriceResult priceResult : data.getPriceResults()) {
                    if (priceResult.isError()) {
                        if (priceResult.isDisplayable()) {
                            sb.append(priceResult.getMessage())
                                    .append("\n");
                        }
                    }
                }
                String err = sb.toString();
                ErrorDialogBuilder.createBuilder(mActivity)
                        .setMessage(err)
                        .show();
                TrackerManager.getTracker().trackErrorEvent("global", sb.toString());
                return false;
            }

            boolean valid = super.handlePaymentResult(payment, data);
            if (!data.hasPendingAction()) {
                showPaymentMethods(data.getPaymentMethods());
            }
            return valid;
        }
        return false;
    }

    @Override
    public void showRemovedDialog(PaymentInfo paymentInfo) {
        // Unlocks the input and progress from the remove request before the dialog, then redraws
        // from the returned list.
        updateProgressBar(false, "");
        KeyboardUtils.unlockInput(getActivity());

        super.showRemovedDialog(paymentInfo);
        if (paymentInfo != null) {
            showPaymentMethods(paymentInfo.getPaymentMethods());
        }
    }

    @Override
    public void showSetDefaultDialog(PaymentReceipt paymentResult) {
        // Mirrors showRemovedDialog for set-default: unlock, show the dialog, then redraw from the
        // receipt's list.
        updateProgressBar(false, "");
        KeyboardUtils.unlockInput(getActivity());
        super.showSetDefaultDialog(paymentResult);
        if (paymentResult != null) {
            showPaymentMethods(paymentResult.getPaymentMethods());
        }
    }

    /**
     * Groups methods by a localized name, stored or possible, in order of first appearance.
     * Example: possible A, stored B, possible C gives [possible: A, C] and [stored: B]. Null
     * entries are skipped. Standalone mode drops methods that are neither addable nor stored. Null
     * or empty input shows and tracks an error and returns an empty list.
     */
    private ArrayList<PaymentMethodGroup> buildCategories(List<PaymentMethod> payments) {
        if (payments != null && payments.size() > 0) {
            Context context = mActivity;
            boolean workOnAllMethods = !isStandalone();
            // Divide payment methods into two categories:
            // 1) Stored payments
            // 2) Possible payments

            // In standalone mode only addable or stored payments are listed
            ArrayList<PaymentMethodGroup> ans = new ArrayList<>();
            for (PaymentMethod pm : payments) {
                if (pm == null) {
                    continue;
                }

                if (!workOnAllMethods && !pm.isAddable() && !pm.isStored()) {
                    continue;
                }
                String groupName;
                if (pm.isStored()) {
                    groupName = context.getString(R.string.stored_payments);
                } else {
                    groupName = context.getString(R.string.possible_payments);
                }

                boolean assigned = false;
                for (PaymentMethodGroup group : ans) {
                    // Matching compares the localized group strings, so both names must differ for
                    // the two groups to stay apart.
                    if (group.getName().equals(groupName)) {
                        group.addPaymentMethod(pm);
                        assigned = true;
                        break;
                    }
                }
                if (!assigned) {
                    PaymentMethodGroup g = new PaymentMethodGroup(groupName);
                    g.addPaymentMethod(pm);
                    ans.add(g);
                }
            }
            return ans;
        } else {
            ErrorDialogBuilder.createBuilder(mActivity)
                    .setMessage(R.string.error_no_payment_methods)
                    .show();
            TrackerManager.getTracker().trackErrorEvent("global", getString(R.string.error_no_payment_methods));
            return new ArrayList<>();
        }
    }

    @Override
    public void setupNavigation() {
        getNavigationController().setTitle((CharSequence) getActivity().getString(R.string.headline_payment_list));
        getNavigationController().update();
    }

    @Override
    public void onDataRefresh(boolean isDataCleared) {
        super.onDataRefresh(isDataCleared);
        // Redraws from the current categories without refetching them.
        refreshList();
    }

    @Override
    public void onLogoLoaded(String merchantId, Drawable paymentLogoDrawable) {
        refreshList();
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Both managing and choosing payment methods need a signed-in user.
        return true;
    }

}
