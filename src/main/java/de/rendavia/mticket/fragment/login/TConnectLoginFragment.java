/*
 * Login screen variant that turns off anonymous buying, enables the connect option and replaces
 * the base button area with one inline login button. After a successful login, it closes the
 * hosting activity if no fragments are stacked and the screen is visible. Otherwise it pops one
 * back-stack entry. It reports that no prior authentication is needed and titles the toolbar with
 * the login headline.
 */
package de.rendavia.mticket.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public class TConnectLoginFragment extends BaseLoginFragment {

    @Override
    public void doAnonymousPurchase() {
        // Always throws, because onCreate turns the anonymous-buy flag off for this screen.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setBuyAnonEnabled(false);
        this.setTConnectEnabled(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The base layout's buttons are cleared first, so only the inline login button remains,
        // and its clicks go to this fragment's handler.
        mButtonContainer.removeAllViews();
        final View buttonContainer = inflater.inflate(R.layout.tickeos_button_login_inline, mButtonContainer, true);
        mButtonLogin = buttonContainer.findViewById(R.id.btn_login);
        mButtonLogin.setClickable(true);
        mButtonLogin.setOnClickListener(this);

        return view;
    }

    @Override
    public void onLoginSuccessfull(final boolean rememberLogin) {
        // If the fragment is hidden and nothing is stacked, the success is ignored and the
        // activity stays open.
        if (mActivity.getEosFragmentManager().getBackStackCount() == 0) {
            if (this.isVisible()) {
                mActivity.finish();
            }
        } else {
            mActivity.getEosFragmentManager().popBackStack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void setupNavigation() {
        super.setupNavigation();
        getNavigationController().setTitle((CharSequence) getString(R.string.headline_login));
    }
}
