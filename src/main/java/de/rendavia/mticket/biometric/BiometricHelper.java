/*
 * Shows the system biometric prompt for a purchase-confirmation login fragment and reports the
 * outcome back to that fragment. Success logs the customer in as the password would, keeping the
 * stored remember-login choice. Any error, including the negative button, switches the fragment to
 * login phase 2. Callers check canAuthenticate before calling authenticate.
 */
package de.rendavia.mticket.biometric;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.fragment.login.purchase.PurchaseConfirmationLoginFragment;
import de.rendavia.mticket.session.SessionManager;

/**
 * Confirms a purchase with the customer's fingerprint: success confirms it like the password
 * would, an error or cancel falls back to the password.
 */
public class BiometricHelper {

    /**
     * The same class of authenticator is used for the availability check and for the prompt, so
     * the two agree about what the device can do.
     */
    private static final int AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK;

    private final FragmentActivity activity;
    private final PurchaseConfirmationLoginFragment fragment;

    public BiometricHelper(FragmentActivity activity, PurchaseConfirmationLoginFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Whether the device has a fingerprint the customer enrolled.
     */
    public boolean canAuthenticate() {
        // Any other status, such as no hardware or no enrolled biometric, gives false.
        return BiometricManager.from(activity).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public void authenticate() {
        // The prompt is bound to the fragment, and its callbacks run on the main executor, so they
        // can update the fragment's views directly.
        BiometricPrompt prompt = new BiometricPrompt(fragment, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        // Passes the saved remember-login preference, so the login keeps the
                        // choice the customer made earlier.
                        fragment.onLoginSuccessfull(SessionManager.isRememberLogin(activity));
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence message) {
                        // Also reached when the customer taps the negative button, which the
                        // library reports as an error. onAuthenticationFailed is not overridden,
                        // so a rejected fingerprint leaves the prompt open for another try.
                        fragment.setLoginPhase(2);
                    }
                });
        // With only biometric authenticators allowed, the builder requires negative button text.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.tickeos_title_fingerprint_enable))
                .setNegativeButtonText(activity.getString(R.string.dialog_cancel))
                .setAllowedAuthenticators(AUTHENTICATORS)
                .build());
    }
}
