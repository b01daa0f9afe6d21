/*
 * Form row that opens a separate voucher-entry screen and adds the field value as a voucher code
 * to the purchase request. handleClick clears focus and pushes a ProductVoucherFragment whose
 * target is the hosting form fragment. populateJson writes the value into a shared array under the
 * field key.
 */
package de.rendavia.mticket.view.viewtypes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

public class ProductVoucherField extends ViewType {

    public ProductVoucherField(FormView fieldView) {
        super(fieldView);
    }


    @Override
    public void populateJson(JsonObject request, boolean isSan, boolean isRequestValidate) {
        // A null or empty value adds nothing. An existing entry under the key is reused, so
        // several fields with the same key append to one array, e.g. values A1 and B2 give
        // [{"code":"A1"},{"code":"B2"}].
        if (getValue() != null && getValue().length() > 0) {
            String jsonKey = getFieldModel().getKey();
            JsonArray vouchers = (JsonArray) request.get(jsonKey);
            if (vouchers == null) {
                vouchers = new JsonArray();
                request.add(jsonKey, vouchers);
            }

            JsonObject voucher = new JsonObject();
            voucher.addProperty("code", getValue());
            vouchers.add(voucher);
        }
    }


    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldDef) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.tickeos_layoutfield_default, getFieldView(), false);
        TextInputViewHolder holder = new TextInputViewHolder(root);
        holder.setLabel(fieldDef.getLabel());

        return holder;
    }


    @Override
    public void handleClick(BaseViewHolder holder) {

        // Whatever view currently holds focus in the activity loses it before the voucher screen
        // opens.
        View focus = getFieldView().getFormHost().getFragment().getActivity().getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }

        // create a product voucher fragment
        ProductVoucherFragment fragment = new ProductVoucherFragment();
        fragment.initArguments().putString("origin", "direct");

        // The target fragment with request code 10 routes the voucher screen's result back to the
        // hosting form fragment.
        fragment.setTargetFragment(getFieldView().getFormHost().getFragment(), 10);
        getFieldView().getFormHost().getFragment().getEosFragmentManager().commitFragment(fragment, null, 0, null, true, "ProductVoucherFragment", -1);
    }

}
