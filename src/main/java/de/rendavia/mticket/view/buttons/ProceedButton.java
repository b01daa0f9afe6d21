package de.rendavia.mticket.view.buttons;

import android.content.Context;
import android.util.AttributeSet;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.credit.Credit;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The product screen's button to go on with the purchase: it names the next step (enter the
 * customer's data, choose a payment, buy at the price) and can be pressed once the form is priced.
 */
public class ProceedButton extends ThemeButton {

    private int step = 1;

    public ProceedButton(Context context) {
        super(context);
    }

    public ProceedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Steps as the product screen counts them: 1 customer data, 2 choose a payment, 3 no payment
     * usable, 4 buy, 5 add to the cart.
     */
    public void update(int nextStep, BigDecimal price, ProductIdentifier product, boolean hasCartPrice, List<Credit> credits) {
        step = nextStep;
        boolean paidByCredit = false;
        if (credits != null && product != null) {
            for (Credit credit : credits) {
                paidByCredit |= product.equals(credit.getProductIdentifier());
            }
        }
        switch (nextStep) {
            case 1:
                setText(R.string.customer_data_title);
                break;
            case 2:
                setText(R.string.headline_payment_list);
                break;
            case 4:
                CharSequence buy = getContext().getText(R.string.tickeos_btn_buy);
                setText(price != null && !paidByCredit
                        ? buy + " · " + new DecimalFormat("0.00").format(price.movePointLeft(2)) : buy);
                break;
            default:
                setText(R.string.button_continue);
                break;
        }
        setEnabled(hasCartPrice);
    }

    /**
     * What a press is tracked as: the step it leads to.
     */
    public String getTrackingLabel() {
        return "proceed_step_" + step;
    }
}
