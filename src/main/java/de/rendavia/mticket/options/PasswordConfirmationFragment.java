/*
 * Reuses the login screen to re-confirm the password of a user who is already signed in. onCreate
 * sets the tracking labels for the confirm and forgot-password buttons and turns auto logout off.
 * onCreateView lets the base class build the login layout. It then removes anonymous purchase,
 * name editing, the registration buttons and the stay-logged-in checkbox, and replaces the button
 * row with a single inline login button wired to this fragment. A successful login delivers
 * RESULT_OK and pops the back stack. A failed authentication shows an error dialog and tracks the
 * same message as an error event.
 */
package de.rendavia.mticket.options;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.fragment.login.BaseLoginFragment;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.tracking.TrackerManager;

public class PasswordConfirmationFragment extends BaseLoginFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackLoginButton(getString(R.string.tickeos_tracking_password_confirmation_button_confirm_password));
        setTrackForgotPasswordButton(getString(R.string.tickeos_tracking_password_confirmation_button_forgot_password));
        setAutoLogout(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other adjustments, this one runs before super.onCreateView, so the flag is
        // already set while the base class builds the view.
        setBuyAnonEnabled(false);
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setAllowNameChange(false);

        hideRegisterButtons();

        // The inflated layout may not contain this checkbox, so it is only hidden when present;
        // INVISIBLE keeps the space it takes in the layout.
        if(mCheckboxStayLoggedIn!=null){
            mCheckboxStayLoggedIn.setVisibility(View.INVISIBLE);
        }

        // The base layout's buttons are dropped first. Because attachToRoot is true, inflate
        // returns mButtonContainer itself, and findViewById then finds the new button inside it.
        mButtonContainer.removeAllViews();

        View buttonView = inflater.inflate(R.layout.tickeos_button_login_inline, mButtonContainer, true);
        mButtonLogin = buttonView.findViewById(R.id.btn_login);
        mButtonLogin.setClickable(true);
        mButtonLogin.setOnClickListener(this);

        return view;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public void onWrongAuth(HttpResponseStatus downloadState) {
        ErrorDialogBuilder.buildErrorDialog(getActivity(), downloadState).show();
        TrackerManager.getTracker().trackErrorEvent("global", ErrorDialogBuilder.getErrorMessage(getActivity(), downloadState, null).toString());
    }

    @Override
    public void onLoginSuccessfull(boolean startBuy) {
        deliverResult(Activity.RESULT_OK, null);
        getFragmentManager().popBackStack();
    }

    @Override
    public void doAnonymousPurchase() {
        // Anonymous purchase is switched off in onCreateView, so this path is not expected;
        // reaching it throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStart() {
        super.onStart();
        getNavigationController().setTitle(R.string.tickeos_title_fingerprint_enable);
    }

}
