/*
 * Adapts the shared login screen: onCreate disables anonymous buying and enables TConnect,
 * onCreateView replaces the inherited buttons with one inline login button handled by this
 * fragment, and a successful login leaves the screen by popping the back stack or finishing the
 * activity.
 */
package de.rendavia.mticket.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public class LoginFragment extends BaseLoginFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBuyAnonEnabled(false);
        setTConnectEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Clearing first means the inline layout replaces the inherited buttons instead of adding
        // to them.
        mButtonContainer.removeAllViews();
        // With attachToRoot true, inflate returns mButtonContainer itself, so the lookup searches
        // that container.
        View newView = inflater.inflate(R.layout.tickeos_button_login_inline, mButtonContainer, true);
        mButtonLogin = newView.findViewById(R.id.btn_login);
        mButtonLogin.setClickable(true);
        mButtonLogin.setOnClickListener(this);
        return v;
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
    public void onLoginSuccessfull(boolean rememberLogin) {
        // An empty back stack leaves nothing to return to, so the activity closes, but only while
        // this fragment is visible.
        if (mActivity.getEosFragmentManager().getBackStackCount() == 0) {
            if (this.isVisible()) {
                mActivity.finish();
            }
        } else {
            mActivity.getEosFragmentManager().popBackStack();
        }
    }

    @Override
    public void setupNavigation() {
        super.setupNavigation();
        getNavigationController().setTitle((CharSequence) getString(R.string.headline_login));
    }

    @Override
    public void doAnonymousPurchase() {
        // Anonymous buying is turned off in onCreate, so reaching this throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }
}
