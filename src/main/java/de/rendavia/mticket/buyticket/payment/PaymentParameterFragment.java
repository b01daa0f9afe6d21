/*
 * Shows the input fields of one payment method and turns its buttons into shop requests. onCreate
 * reads the method from the arguments, and onCreateView builds the form from the method's products
 * and shows only the buttons that fit its stored, default and removable state. Adding checks the
 * form, flattens its values into a string map and submits it. The answers come back through
 * handlePaymentResult, showRemovedDialog and showSetDefaultDialog, and each of these ends in
 * finish, which hands the result to the caller and closes the screen.
 */
package de.rendavia.mticket.buyticket.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.helper.KeyboardUtils;
import de.rendavia.mticket.model.payment.PaymentInfo;
import de.rendavia.mticket.model.payment.PaymentInput;
import de.rendavia.mticket.model.payment.PaymentList;
import de.rendavia.mticket.model.payment.PaymentListResult;
import de.rendavia.mticket.model.payment.PaymentMethod;
import de.rendavia.mticket.model.payment.PaymentReceipt;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormInflater;

import java.util.HashMap;
import java.util.Map;

/**
 * The form of one payment method (the fields of its products). A method not yet stored is added
 * with the values entered; a stored one can be made the default or removed. Each change goes back
 * to the payment list (request code 31) as the action payment.added, payment.setdefault or
 * payment.removed; an added method brings the customer's methods along as "payment.list".
 */
public class PaymentParameterFragment extends BasePaymentFragment {

    /**
     * The class name as prefix keeps this entry apart from any other key in the same arguments
     * bundle.
     */
    private static final String PAYMENT_KEY = PaymentParameterFragment.class.getName() + ".PAYMENT";

    private PaymentMethod payment;
    private FormInflater formInflater;
    private Form form;

    /**
     * Android needs this empty constructor to recreate the fragment; the method then comes only
     * from the saved arguments.
     */
    public PaymentParameterFragment() {
    }

    /**
     * The method goes into the arguments, not a field, so it survives the fragment being
     * recreated; onCreate reads it back from there.
     */
    public PaymentParameterFragment(PaymentMethod payment, boolean standalone) {
        super(standalone);
        initArguments().putParcelable(PAYMENT_KEY, payment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads payment without a null check, so the arguments must hold the method
        // under PAYMENT_KEY by then.
        payment = getArguments().getParcelable(PAYMENT_KEY);
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Every action on this screen (add, set default, remove) needs a logged-in customer.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tickeos_fragment_payment_parameter, container, false);
        // These base-class progress views must be set before any button can call
        // updateProgressBar.
        mProgressbarHorizontal = view.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = view.findViewById(R.id.progressbar_text);
        ((TextView) view.findViewById(R.id.tickeos_payment_name)).setText(payment.getName());

        // The inflater fills the inflation area with the products' fields; a method without
        // products leaves it empty.
        formInflater = new FormInflater(this, (LinearLayout) view.findViewById(R.id.tickeos_layoutblock_inflation_area), payment.isStored());
        if (payment.hasProducts()) {
            formInflater.inflate(payment.getProducts());
        }
        // Form wraps the views the inflater just created, so inflate must run before this line.
        form = new Form(mActivity, formInflater.getFormViews(), null, !payment.isStored());

        Button add = view.findViewById(R.id.tickeos_payment_add);
        Button setDefault = view.findViewById(R.id.tickeos_payment_isdefault);
        Button remove = view.findViewById(R.id.tickeos_payment_remove);
        // Not stored shows only Add; stored shows Set default unless it already is the default,
        // and Remove if it is removable. For example, a stored default method that cannot be
        // removed shows no button.
        add.setVisibility(payment.isStored() ? View.GONE : View.VISIBLE);
        setDefault.setVisibility(payment.isStored() && !payment.isDefault() ? View.VISIBLE : View.GONE);
        remove.setVisibility(payment.isStored() && payment.isRemovable() ? View.VISIBLE : View.GONE);
        add.setOnClickListener(v -> addPayment());
        setDefault.setOnClickListener(v -> {
            updateProgressBar(true, getString(R.string.dialog_progress_wait_payment_setdefault));
            requestSetDefaultPayment(payment);
        });
        remove.setOnClickListener(v -> {
            updateProgressBar(true, getString(R.string.dialog_progress_wait_payment_remove));
            requestRemovePayment(payment);
        });
        return view;
    }

    /** Sends the entered values when the form is valid (validate answers whether it has errors). */
    private void addPayment() {
        if (form.validate(true)) {
            return;
        }
        JsonObject values = new JsonObject();
        form.fillJson(values, false, false);
        Map<String, String> parameters = new HashMap<>();
        // Primitives become their plain string and objects or arrays their JSON text; JSON null is
        // dropped. For example, {"a":"x","b":{"c":1},"d":null} gives a=x and b={"c":1}, with no
        // entry for d.
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                parameters.put(entry.getKey(), entry.getValue().getAsString());
            } else if (!entry.getValue().isJsonNull()) {
                parameters.put(entry.getKey(), entry.getValue().toString());
            }
        }
        // This runs after the form values, so paymentKey, providerType and language replace any
        // form field with the same name.
        PaymentDataWriter.putPaymentData(mActivity, payment, parameters);
        KeyboardUtils.hideSoftInput(getActivity());
        updateProgressBar(true, getString(R.string.dialog_progress_wait_payment_add));
        submitPayment(new PaymentInput(payment.getIdentifier(), parameters, null));
    }

    @Override
    public void onRequestCancelled() {
        // A cancelled request only hides the progress; the form keeps its values.
        updateProgressBar(false, "");
    }

    @Override
    public boolean handlePaymentResult(PaymentInput input, PaymentListResult paymentResult) {
        // Shop errors go onto the form fields and false is returned without calling super, so the
        // screen stays open for the customer to correct them.
        if (paymentResult != null && paymentResult.hasErrors()) {
            form.showErrors(paymentResult.getPriceResults());
            return false;
        }
        boolean handled = super.handlePaymentResult(input, paymentResult);
        if (handled) {
            // The methods in the answer travel back as the list, so the payment list needs no
            // reload after an add.
            finish("de.tickeos.mobile.android.payment.added", new PaymentList(paymentResult.getMethods()));
        }
        return handled;
    }

    @Override
    public void showRemovedDialog(PaymentInfo paymentInfo) {
        // The base class shows its dialog first, and then the result goes to the payment list.
        super.showRemovedDialog(paymentInfo);
        finish("de.tickeos.mobile.android.payment.removed", null);
    }

    @Override
    public void showSetDefaultDialog(PaymentReceipt paymentReceipt) {
        super.showSetDefaultDialog(paymentReceipt);
        finish("de.tickeos.mobile.android.payment.setdefault", null);
    }

    /** Without a list the payment list loads the methods again. */
    private void finish(String action, PaymentList list) {
        Intent data = new Intent(action);
        if (list != null) {
            data.putExtra("payment.list", list);
        }
        deliverResult(Activity.RESULT_OK, data);
        // The screen is popped only while it is still attached and no SummaryFragment is on the
        // stack; otherwise it stays.
        if (isAdded() && getEosFragmentManager().findFragment("SummaryFragment") == null) {
            getEosFragmentManager().popBackStack();
        }
    }
}
