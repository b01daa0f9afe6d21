/*
 * Rebuilds its children on each bind: an optional line with the payment's description, then one
 * checkbox per consent from the priced cart, with the boxes and their consents kept in two lists
 * at matching indexes.
 */
package de.rendavia.mticket.view.container;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.payment.Payment;
import de.rendavia.mticket.modelutils.ConsentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The consents a purchase asks for in the product form (when the shop shows them inline): the
 * payment it would be paid with and a checkbox per consent.
 */
public class CustomerConsentView extends LinearLayout {

    /**
     * Box i belongs to consent i; bind fills both lists in the same step to keep them aligned.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<CartPrice.Consent> consents = new ArrayList<>();

    public CustomerConsentView(Context context) {
        this(context, null);
    }

    public CustomerConsentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bind(Activity activity, CartPriceResponse response, Payment payment, String paymentDescription, boolean personalDataChecked) {
        // All three are cleared together so a second bind neither stacks views nor leaves stale
        // pairs behind.
        removeAllViews();
        boxes.clear();
        consents.clear();
        if (payment != null && paymentDescription != null) {
            TextView paymentView = new TextView(activity);
            paymentView.setText(paymentDescription);
            addView(paymentView);
        }
        CartPrice price = response.getPriceCart();
        // Without consent info only the payment line, if any, stays.
        if (price == null || price.getConsentInfo() == null) {
            return;
        }
        for (CartPrice.Consent consent : ConsentUtils.getConsents(price.getConsentInfo().getConsents(), true)) {
            CheckBox box = new CheckBox(activity);
            box.setText(consent.getText());
            // Required consents always start unticked; optional ones start ticked only when
            // personalDataChecked is true.
            box.setChecked(personalDataChecked && !consent.isRequired());
            addView(box);
            boxes.add(box);
            consents.add(consent);
        }
    }
}
