/*
 * Shows the priced cart before the purchase: one text row per priced item with its formatted
 * price, the total, the chosen payment method and a buy button. The cart, its price response and
 * the payment live in the shared CartContext, and every part of the display is read from it in
 * showCart. showCart runs on resume, after a payment is chosen and on refresh. Tapping the payment
 * line opens the payment list. Tapping buy builds a Cart from the context and hands it to
 * executeBuyRequest.
 */
package de.rendavia.mticket.buyticket.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.buyticket.payment.PaymentListFragment;
import de.rendavia.mticket.common.PriceFormatter;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.model.buy.Cart;
import de.rendavia.mticket.model.cartprice.CartPrice;
import de.rendavia.mticket.model.cartprice.CartPriceItem;
import de.rendavia.mticket.model.payment.PaymentMethod;

/**
 * The purchase summary of the cart: its items and total, the payment method (tap to choose
 * another) and the buy button, which sends the purchase.
 */
public class SummaryFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout itemsView;
    private TextView totalView;
    private TextView paymentView;
    private Button buyButton;

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tickeos_fragment_summary, container, false);
        itemsView = root.findViewById(R.id.tickeos_summary_items);
        totalView = root.findViewById(R.id.tickeos_summary_total);
        paymentView = root.findViewById(R.id.tickeos_summary_payment);
        buyButton = root.findViewById(R.id.tickeos_summary_buy);
        paymentView.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        // These progress fields belong to the base fragment and are filled from this layout.
        mProgressbarText = root.findViewById(R.id.progressbar_text);
        mProgressbarHorizontal = root.findViewById(R.id.progressbar_horizontal);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showCart();
    }

    @Override
    public void setupNavigation() {
        super.setupNavigation();
        getNavigationController().setTitle((CharSequence) getString(R.string.headline_confirm));
    }

    /**
     * The payment method chosen in the payment list.
     */
    public void setPayment(PaymentMethod payment) {
        getCartContextProvider().getCartContext().setPayment(payment);
        // The payment is stored even before the view exists. The display only updates once
        // onCreateView has run, and onResume shows the payment later in any case.
        if (paymentView != null) {
            showCart();
        }
    }

    /**
     * Shows the cart again (after items were taken out of it).
     */
    public void refresh() {
        // Skips the redraw until onCreateView has found the views.
        if (itemsView != null) {
            showCart();
        }
    }

    private void showCart() {
        CartContext cart = getCartContextProvider().getCartContext();
        // Earlier rows are cleared first, so repeated calls don't add duplicate rows.
        itemsView.removeAllViews();
        // Without a price response, the item list stays empty and the total keeps whatever text it
        // had before.
        CartPrice price = cart.getCartPriceResponse() == null ? null : cart.getCartPriceResponse().getPriceCart();
        if (price != null) {
            for (CartPriceItem item : price.getItems()) {
                TextView row = new TextView(requireContext());
                row.setText(item.getName() + "  " + PriceFormatter.format(item.getPrice(), price.getCurrency()));
                itemsView.addView(row);
            }
            totalView.setText(PriceFormatter.format(price.getAmount(), price.getCurrency()));
        }
        PaymentMethod payment = cart.getPayment();
        paymentView.setText(payment != null ? payment.getName() : getString(R.string.tickeos_no_payment_selected));
        // Buying needs both a price and a payment method; for example, with a priced cart but no
        // payment chosen, the button stays disabled.
        buyButton.setEnabled(price != null && payment != null);
    }

    @Override
    public void onClick(View view) {
        if (view == paymentView) {
            startFragment(new PaymentListFragment(), "PaymentListFragment");
        } else if (view == buyButton) {
            executeBuyRequest(getCartContextProvider(), createCart(getCartContextProvider().getCartContext()));
        }
    }

    /**
     * The purchase of the priced cart with the chosen payment method.
     */
    static Cart createCart(CartContext cartData) {
        // Needs a price request body, a price response and a payment in the context; the buy
        // button's enabled state checks the last two.
        Cart buy = new Cart();
        buy.setCart(cartData.getCartPriceRequestBody().getCart());
        buy.setCartId(cartData.getCartPriceResponse().getCartId());
        buy.setCartItems(cartData.getCartPriceResponse().getPriceCart().getItems());
        buy.putValue("id", cartData.getPayment().getId());
        return buy;
    }
}
