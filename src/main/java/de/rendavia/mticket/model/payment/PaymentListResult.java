package de.rendavia.mticket.model.payment;

import de.rendavia.mticket.model.PaymentRedirect;
import de.rendavia.mticket.model.price.PriceResult;

import java.util.Collections;
import java.util.List;

/**
 * The answer to adding a payment method: either a redirect to the payment provider, or the
 * customer's payment methods with the new one selected, or the field errors of the input.
 */
public class PaymentListResult extends PaymentMethods {

    private PaymentRedirect redirect;
    private List<PriceResult> errors;

    public boolean needsRedirect() {
        return redirect != null;
    }

    public boolean hasPendingAction() {
        return needsRedirect();
    }

    public PaymentRedirect getRedirect() {
        return redirect;
    }

    public List<PaymentMethod> getMethods() {
        return getPaymentMethods();
    }

    public PaymentMethod getSelectedMethod() {
        for (PaymentMethod method : getPaymentMethods()) {
            if (method.isSelected()) {
                return method;
            }
        }
        return null;
    }

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    public List<PriceResult> getPriceResults() {
        return errors == null ? Collections.<PriceResult>emptyList() : errors;
    }
}
