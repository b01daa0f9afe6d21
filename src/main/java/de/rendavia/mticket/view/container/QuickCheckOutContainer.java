/*
 * Lays out a logo, a name that takes the spare width and a buy button in one row, hidden until
 * showPayment gets a payment and a priced response. showPayment stores the payment and cart guid
 * as the item that a press of the buy button hands to the listener; reset drops the item, clears
 * logo and name and hides the row again. The logo is set apart, through setPaymentImage.
 */
package de.rendavia.mticket.view.container;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.payment.Payment;
import de.rendavia.mticket.view.buttons.ThemeButton;

/**
 * Buying at once with the customer's preferred payment: the payment (logo and name) and a buy
 * button, shown once the product is priced.
 */
public class QuickCheckOutContainer extends LinearLayout {

    /** Told that the customer bought at once. */
    public interface QuickCheckOutListener {
        void onQuickCheckOut(QuickCheckOutItem item);
    }

    /** What the quick purchase buys with: the payment and the product's cart entry. */
    public static class QuickCheckOutItem {
        private final Payment payment;
        private final String guid;

        QuickCheckOutItem(Payment payment, String guid) {
            this.payment = payment;
            this.guid = guid;
        }

        public Payment getPayment() {
            return payment;
        }

        public String getGuid() {
            return guid;
        }
    }

    private final ImageView logo;
    private final TextView name;
    private final ThemeButton buy;
    private QuickCheckOutListener listener;
    private QuickCheckOutItem item;

    public QuickCheckOutContainer(Context context) {
        this(context, null);
    }

    public QuickCheckOutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        logo = new ImageView(context);
        // A 40 dp square logo; the name's weight of 1 with zero width lets it fill what the logo
        // and button leave.
        addView(logo, new LayoutParams(dp(40), dp(40)));
        name = new TextView(context);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buy = new ThemeButton(context);
        buy.setText(R.string.tickeos_btn_buy);
        buy.setOnClickListener(v -> {
            // After reset the item is null, so a press then reaches no listener.
            if (listener != null && item != null) {
                listener.onQuickCheckOut(item);
            }
        });
        addView(buy, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        reset();
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density, rounded: 40 dp at density 2.0 gives 80
        // px, at 1.5 gives 60 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setListener(QuickCheckOutListener listener) {
        this.listener = listener;
    }

    /**
     * Offers buying at once with the payment; without one the container stays hidden.
     */
    public void showPayment(CartPriceResponse response, Payment payment, String guid) {
        if (payment == null || response == null) {
            reset();
            return;
        }
        item = new QuickCheckOutItem(payment, guid);
        // With account info the label is the name, a space and the account number; the logo is not
        // touched here.
        name.setText(payment.hasAccountInfo() ? payment.getName() + " " + payment.getAccountNumber() : payment.getName());
        setVisibility(VISIBLE);
    }

    public void setPaymentImage(Drawable drawable) {
        logo.setImageDrawable(drawable);
    }

    public void reset() {
        item = null;
        logo.setImageDrawable(null);
        name.setText(null);
        setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling a layout does not reach its children, so the button is switched itself;
        // otherwise a disabled container would still let the customer buy.
        buy.setEnabled(enabled);
    }
}
