package de.rendavia.mticket;

import android.os.Bundle;

import de.rendavia.mticket.buyticket.summary.SummaryFragment;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.fragment.context.CartContextHolder;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.fragment.context.CartContextStorage;

/**
 * Base of the purchase screens (product forms, payment, purchase login, voucher, credit): a shop
 * fragment that works on a cart. The cart is the one handed in with ARG_CART_CONTEXT (a quick buy
 * keeps its own cart in memory), else the global cart that the shop keeps in its preferences.
 */
public abstract class BaseFragment extends BaseFragment2 {
    public static final String ARG_CART_CONTEXT = BaseFragment.class.getName() + ".CART_CONTEXT";

    public CartContextProvider getCartContextProvider() {
        Bundle args = getArguments();
        if (args != null && args.getParcelable(ARG_CART_CONTEXT) != null) {
            return (CartContextHolder) args.getParcelable(ARG_CART_CONTEXT);
        }
        return CartContextStorage.getInstance(requireContext());
    }

    /**
     * The shop's persistent cart, shared by all purchase screens.
     */
    public CartContext getGlobalCartContext() {
        return CartContextStorage.getInstance(requireContext()).getCartContext();
    }

    /**
     * Opens the purchase summary for the global cart, or goes back to it when it is on the stack.
     */
    public void showSummaryFragment() {
        if (getEosFragmentManager().findFragment("SummaryFragment") != null) {
            getEosFragmentManager().popBackStackTo("SummaryFragment", 0);
        } else {
            getEosFragmentManager().commitFragment(new SummaryFragment(), null, 0, null, true, "SummaryFragment", -1);
        }
    }
}
