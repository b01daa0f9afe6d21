/*
 * Shows and submits the chosen payment method. The field value arrives as JSON, is parsed into a
 * PaymentMethod and drawn into a payment view holder with name, logo and hint. Clicking the field
 * opens the payment list fragment. Requests receive only the method's id. createViewHolder must
 * run before any value or default is applied, because the display code writes straight into the
 * holder it creates.
 */
package de.rendavia.mticket.view.viewtypes;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.buyticket.payment.PaymentListFragment;
import de.rendavia.mticket.cache.DrawableCache;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.PaymentViewHolder;

public class PaymentChoiceViewType extends ViewTypeText {
    /**
     * Set by createViewHolder; updatePaymentView dereferences it without a null check.
     */
    private PaymentViewHolder holder;

    /**
     * Selected method, replaced on each value that parses; null means nothing is selected.
     */
    private PaymentMethod payment;

    public PaymentChoiceViewType(FormView parent) {
        super(parent);
    }

    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldModel) {
        final ViewGroup layout = (ViewGroup)inflater.inflate(R.layout.tickeos_layoutfield_payment_choice, getFieldView(), false);
        holder = new PaymentViewHolder(layout);
        return holder;
    }

    /**
     * Logo lookup falls back in order: inline logo through LibraryInternal, then the image behind
     * the logo URL from DrawableCache, then the unknown-logo resource. TextUtils.isGraphic skips
     * blank or whitespace-only strings.
     */
    private void updatePaymentView() {
        if (payment != null) {
            holder.setName(payment.getName());

            Drawable logo = null;

            if (payment.getLogo() != null && TextUtils.isGraphic(payment.getLogo())) {
                logo = LibraryInternal.loadDrawable(getContext2(), payment.getLogo());
            }
            if (logo == null && payment.getLogoUrl() != null && TextUtils.isGraphic(payment.getLogoUrl())) {
                logo = DrawableCache.getInstance().loadDrawable(payment.getLogoUrl());
            }
            if (logo == null) {
                logo = getResources2().getDrawable(R.drawable.payment_logo_unknown);
            }

            holder.setLogo(logo);

            // Configured methods show their details as hint; unconfigured ones show a prompt to
            // change the payment.
            if (payment.isConfigured()) {
                holder.setHint(payment.getDetails());
            } else {
                holder.setHint(getContext2().getString(R.string.tickeos_payment_change));
            }
        } else {
            // With no payment the hint is not touched, so any earlier hint stays visible.
            holder.setName(getContext2().getString(R.string.tickeos_no_payment_selected));
            holder.setLogo(getContext2().getResources().getDrawable(R.drawable.payment_logo_unknown));
        }
    }

    @Override
    public void applyDefaultValue() {
        // The default is the payment already held; with none, the no-selection label and unknown
        // logo appear.
        updatePaymentView();
    }

    @Override
    public String getFieldName() {
        return "id";
    }

    @Override
    public void updateValue(String value) {
        try {
            payment = GsonProvider.getGson().fromJson(value, PaymentMethod.class);
            updatePaymentView();
        } catch (JsonSyntaxException e) {
            // On malformed JSON the previous payment and its display stay unchanged; only a
            // warning is logged.
            LogCat.w("ViewTypePaymentChoice", JsonSyntaxException.class.getName() + e.getMessage());
        }
    }

    @Override
    public BaseViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public void handleClick(BaseViewHolder vh) {
        // Clears focus from whichever view in the activity holds it before the payment list opens.
        final View f = getFieldView().getHost().getFragment().getActivity().getCurrentFocus();
        if (f != null) {
            f.clearFocus();
        }

        PaymentListFragment frag = new PaymentListFragment(false);
        startFragment2(frag, "PaymentListFragment");
    }

    @Override
    public void populateJson(JsonObject TxRequest, boolean finalSubmit, boolean saveState) {
        // Only the selected method's id is written; with no selection the request gets nothing
        // from this field.
        if (payment != null) {
            putString2(TxRequest, payment.getId());
        }
    }

    @Override
    public boolean isSavedToFavourites() {
        // The payment choice is never stored with favourites.
        return false;
    }
}
