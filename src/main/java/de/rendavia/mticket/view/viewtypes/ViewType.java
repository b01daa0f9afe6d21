package de.rendavia.mticket.view.viewtypes;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.gson.ConditionTypeAdapter;
import de.rendavia.mticket.gson.ValidatorAdapter;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.content.AlwaysChangeable;
import de.rendavia.mticket.model.content.ChangeableCondition;
import de.rendavia.mticket.model.price.Price;
import de.rendavia.mticket.model.price.PriceResult;
import de.rendavia.mticket.model.price.SimplePrice;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.ContactFieldKey;
import de.rendavia.mticket.view.FieldEvent;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.PriceError;
import de.rendavia.mticket.view.validator.BaseFieldValidator;
import de.rendavia.mticket.view.validator.RequiredValidator;
import de.rendavia.mticket.view.validator.ValidatorList;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewtypes.content.DefaultVisibilityCondition;
import de.rendavia.mticket.view.viewtypes.content.VisibilityCondition;

import java.util.List;
import java.util.Map;

/**
 * Diese View Klasse kreiert Views und stellt gemeinsame Methoden bereit. Neue Views in der mTicket App werden von der ViewType Klasse abgeleitet
 * und implementieren die jeweiligen Methoden.
 * Spezielle Methoden erbende Views können überschrieben werden.
 */
public abstract class ViewType implements View.OnClickListener {

    private static final String TAG = "ViewType";

    public ChangeableCondition changeableCondition;

    /**
     * Jede View (Content) besitzt die ProductField-Instanz mit allen relevanten Daten. Sie wird im Konstruktor zugewiesen.
     */
    private final FormView fieldView;
    private VisibilityCondition visibleCondition;
    protected boolean enabled = true;
    private boolean visible = true;
    /**
     * The value of this view.
     */
    private String value;
    /**
     * Message of the last failed validation, shown in the view holder.
     */
    private String validatedValue;
    /**
     * Input that is being validated by {@link #applyValue(String, boolean)}.
     */
    private String pendingInput;
    private ValidatorList validators;
    private boolean active;
    /**
     * Every view has a root {@link View} which can be null if the view doesn't have
     * a visual representation.
     */
    private final View rootView;
    private final BaseViewHolder viewHolder;

    public ViewType(@NonNull final FormView fieldView) {
        this(fieldView, true);
    }

    public ViewType(@NonNull final FormView formView, final boolean enabled) {
        // Runs before fieldView and rootView are assigned, so only the flag is set here; the view
        // update inside setEnabled4 is skipped because rootView is still null.
        setEnabled4(enabled);
        this.fieldView = formView;
        // Validators are created before the view holder exists; createValidators reads only the
        // field attributes and resources, not the view.
        this.validators = createValidators();
        // The view holder is built inside the constructor, so a subclass's createViewHolder runs
        // before the subclass's own fields are initialised and must not rely on them.
        this.viewHolder = createViewHolder(LayoutInflater.from(fieldView.getContext()), getFieldModel());
        rootView = this.viewHolder != null ? this.viewHolder.getContainer() : null;
        updateHint();

        // The visibleif condition is parsed with a ConditionTypeAdapter bound to this instance, so
        // the parsed condition can read this field's state; a missing or JSON-null attribute falls
        // back to DefaultVisibilityCondition.
        this.visibleCondition = createVisibilityCondition(this, getFieldView().getField().getAttributes().get("visibleif"));

        this.changeableCondition = createChangeableCondition(getFieldView().getField().getAttributes().get("changeableif"));

        updateVisibility();

        // Re-applied once the changeableif condition is known, overriding the enabled flag passed
        // to the constructor; because rootView is now set, this call also recolours the view
        // holder.
        setEnabled4(isChangeable());

        if (rootView != null) {
            rootView.setOnClickListener(this);
        }

        // Focusability is set only for fields with a visual representation, and only if the field
        // is both visible and changeable at construction time.
        if (viewHolder != null) {
            formView.setFocusable(isEditable());
            formView.setFocusableInTouchMode(isEditable());
        }
    }

    private static VisibilityCondition createVisibilityCondition(final ViewType viewType, final JsonElement element) {
        if (!GsonProvider.isNull(element)) {
            return new GsonBuilder()
                    .registerTypeAdapter(VisibilityCondition.class, new ConditionTypeAdapter(viewType))
                    .create()
                    .fromJson(element, VisibilityCondition.class);
        }
        return new DefaultVisibilityCondition(viewType);
    }

    private static ChangeableCondition createChangeableCondition(final JsonElement element) {
        if (!GsonProvider.isNull(element)) {
            return GsonProvider.getGson().fromJson(element, ChangeableCondition.class);
        }
        return new AlwaysChangeable();
    }

    public boolean isChangeable() {
        // A missing condition counts as changeable.
        return changeableCondition == null || changeableCondition.isSatisfied();
    }

    public boolean isEditable() {
        return isVisible() && isChangeable();
    }

    private void updateHint() {
        if (viewHolder != null) {
            final String description = getDescription2();
            // The description is shown only if it has at least one visible character; a null or
            // whitespace-only description hides the hint.
            if (description != null && TextUtils.isGraphic(description)) {
                viewHolder.setDescription(description);
                viewHolder.setDescriptionVisibility(View.VISIBLE);
            } else {
                viewHolder.setDescriptionVisibility(View.GONE);
            }
        }
    }

    @Nullable
    public String getDefaultString() {
        return null;
    }

    public void onCreateState(@Nullable final Bundle savedInstanceState) {
    }

    public void applyDefaultValue() {
        // Only a field that cannot be changed uses its fixed "value" attribute; changeable fields,
        // or fields without a value, fall back to the default element.
        if (!isChangeable()) {
            final JsonElement defaultElement = fieldView.getField().getAttributes().get("value");
            if (!GsonProvider.isNull(defaultElement)) {
                applyElement(defaultElement);
                return;
            }
        }

        applyElement(getDefaultElement());
    }

    @Nullable
    @CallSuper
    public Form getListener() {
        return null;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onValueChanged(final String value) {
    }

    public void disable() {
        active = false;
    }

    public void enable() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * @return true or false if the current {@code ProductField} has the attribute <i>required</i> true or false.
     */
    public boolean isRequired() {
        final JsonElement element = fieldView.getField().getAttributes().get("required");
        // Parses the JSON text of the element, so only a literal true (in any case) counts; a
        // string "true" serialises with quotes and counts as false.
        return (element != null) && Boolean.valueOf(element.toString());
    }

    /**
     * @return the value of the Content
     */
    @Nullable
    public String getValue() {
        return value;
    }

    /**
     * quite similar to {@link #getValue()}
     *
     * @return the value of the Content
     */
    @Nullable
    public String getRawValue() {
        return value;
    }

    public void onRestoreState(@Nullable final Bundle savedInstanceState) {
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    /**
     * This method will be used to handle click events that are caused by the user tapping the
     * field. This handling should include opening necessary dialogs or views, but in any case
     * should initially collect the data using a valid form.
     *
     * @param holder the view holder
     */
    public abstract void handleClick(BaseViewHolder holder);

    /**
     * @return the validated value
     */
    public String getValidatedValue() {
        return validatedValue;
    }

    /**
     * @return - a String which is set on load of the Content
     */
    @Nullable
    public String getFieldName() {
        return fieldView.getField().getName();
    }

    /**
     * @return - unique identifier of the model. Use this identifier when tracking.
     */
    @Nullable
    public String getFieldIdentifier() {
        return fieldView.getField().getIdentifier();
    }

    /**
     * Writes this field into the request body.
     */
    public abstract void populateJson(JsonObject rootObject, boolean ignorePriceError, boolean tryToSave);

    @CallSuper
    public void clearInput() {
        if (viewHolder != null) {
            viewHolder.setCorrection("");
            viewHolder.setCorrectionVisibility(View.GONE);
        }
    }

    /**
     * Resets validation for this field. This method will also be called when the value of this field has changed so
     * implementations have to call super.resetValidation().
     */
    @CallSuper
    public void resetValidation() {
        validators.reset();
        validatedValue = null;
        // Mode 0 only recolours the value; it does not clear the displayed value or error text.
        // Like setEnabled4, this path skips the update when there is no view holder.
        if (viewHolder != null) {
            updateViewHolder(viewHolder, null, 0);
        }

        // reset validation messages
        final BaseViewHolder holder = getViewHolder();
        if (holder != null) {
            holder.setError(null);
            holder.setErrorVisibility(View.GONE);
        }
    }

    /**
     * Sets the enabled flag of this field and updates the view if necessary.
     *
     * @param enabled flag if this field is enabled
     */
    public void setEnabled4(final boolean enabled) {
        this.enabled = enabled;
        if (rootView != null) {
            rootView.setEnabled(enabled);
            updateViewHolder(viewHolder, null, 0);
        }
    }

    public String createTrackingTag(final Class<? extends ViewType> viewClass, final String prefix) {
        final ProductIdentifier productIdentifier = getProductIdentifier2();
        return viewClass.getName() + "/pident:" + productIdentifier + "/blk:"
                + fieldView.getField().getRequestBlock() + "/field:" + fieldView.getField().getName() + "/tag:" + prefix;
    }

    @CallSuper
    public void updateValue(final String value) {
        applyValue(value, true);
    }

    /**
     * Sets the visibility flag of this field and updates the view if necessary.
     *
     * @param visible flag if this field is visible or not
     */
    public void setVisible(final boolean visible) {
        this.visible = visible;

        updateVisibility();
    }

    public boolean isSavedToFavourites() {
        final JsonElement savedToFavourites = fieldView.getField().getAttributes()
                .get("save_to_favourites");
        // Same parsing as isRequired: only a literal JSON true enables saving to favourites.
        return (savedToFavourites != null) && Boolean.valueOf(savedToFavourites.toString());
    }

    /**
     * @return if this field has a value (use {@link String#isEmpty()} to determine if this is an empty string)
     */
    public boolean hasValue() {
        return value != null;
    }

    public String getDescription2() {
        return fieldView.getField().getDescription();
    }

    /**
     * Sets the internal value.
     * This method should not affect any UI elements.
     *
     * @param value new value
     */
    public void setValue(final String value) {
        // Sets the value directly, without validation, change notification or a view update.
        this.value = value;
    }

    /**
     * Validiert den String und setzt ihn als aktuellen Wert für das Feld.
     *
     * @param text     neuer Wert
     * @param updateVh ob der ViewHolder aktualisiert werden soll
     */
    public void applyValue(final String text, final boolean updateVh) {
        // pendingInput holds the candidate text only while the validators run, so
        // isEmptyValue(true) and getPendingOrValue(true) can see it before it becomes the value;
        // the finally block clears it even if validation throws.
        pendingInput = text;
        final PriceResult result;
        try {
            result = validateAndBuildPrice(true);
        } finally {
            pendingInput = null;
        }

        // A non-null result means validation failed: the value is left unchanged and only
        // onValueChanged receives the failure message. On success the text is stored even when it
        // equals the current value.
        if (result != null) {
            // trigger on value changed
            onValueChanged(result.getMessage());
        } else {
            // trigger set value (even if same)
            setValueInternal(text, updateVh);
        }
    }

    public boolean hasValidationError() {
        for (int i = 0; i < validators.size(); ++i) {
            if (validators.get(i).isFailed()) {
                return true;
            }
        }
        // A stored validation message counts as an error even after every validator has been
        // reset.
        return validatedValue != null;
    }

    /**
     * Use this method to apply simple value based text to this field
     *
     * @param text text to apply
     */
    public void setText3(final String text) {
        // Stores the text without validation, unlike applyValue.
        setValueInternal(text, true);
    }

    public void setValueInternal(final String text, boolean updateVh) {
        final String previousValue = getValue();

        // allow user to edit the field again
        if (viewHolder != null) {
            viewHolder.setCorrection("");
            viewHolder.setCorrectionVisibility(View.GONE);
        }

        // Clearing validation here means any error shown for the old value disappears as soon as a
        // new value is stored.
        resetValidation();

        this.value = text;
        if (updateVh && viewHolder != null) {
            // 1: show value
            updateViewHolder(viewHolder, this.value, 1);
        }

        // Null-safe comparison, so the form is notified only on a real change; for example null to
        // "" notifies, while "a" to "a" does not.
        if (((text == null) ? previousValue != null : !text.equals(previousValue))) {
            fieldView.notifyValueChanged();
        }
    }

    public void refreshEnabled(final boolean priceCleared) {
        // Clearing the price always disables the field, whatever its changeable condition says.
        if (priceCleared) {
            setEnabled4(false);
        } else {
            setEnabled4(isChangeable());
        }
    }

    public abstract BaseViewHolder createViewHolder(LayoutInflater inflater, final ProductField field);

    /**
     * Arguments are created when missing, so the field key can always be attached before the
     * fragment starts.
     */
    public void startFragment2(@NonNull final Fragment fragment, @Nullable final String tag) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }

        // An existing field key in the fragment arguments is kept; a new key is added only when
        // none is present.
        if (!args.containsKey(BaseShopFragment.ARG_FIELD)) {
            args.putParcelable(BaseShopFragment.ARG_FIELD, new ContactFieldKey(
                    fieldView.getFormContainer().getProduct().getProductIdentifier(),
                    fieldView.getField().getRequestBlock(),
                    fieldView.getField().getName()));
        }

        fieldView.getFragment().startFragment(fragment, tag);
    }

    @Keep
    public final Context getContext2() {
        return fieldView.getContext();
    }

    public final Context getContext() {
        return getContext2();
    }

    public final Resources getResources2() {
        return fieldView.getContext().getResources();
    }

    @Nullable
    public BaseShopFragment getContainer() {
        return fieldView.getFragment();
    }

    @Keep
    public final ProductField getFieldModel() {
        return fieldView.getField();
    }

    /**
     * @return The {@link FormView} this view belongs to.
     */
    @Keep
    public final FormView getFieldView() {
        return fieldView;
    }

    @Keep
    public ProductIdentifier getProductIdentifier2() {
        return getFieldView().getFormContainer().getProduct().getProductIdentifier();
    }

    @Keep
    public void startActivityForResult2(final Intent intent, final int requestCode) {
        fieldView.getFragment().startActivityForResult(
                intent,
                new ContactFieldKey(
                        fieldView.getFormContainer().getProduct().getProductIdentifier(),
                        fieldView.getField().getRequestBlock(),
                        fieldView.getField().getName()),
                requestCode
        );
    }

    /**
     * Returns the JSON element that will be used as default.
     *
     * @return the default value as a json element
     */
    public JsonElement getDefaultElement() {
        // An explicit JSON null under "default" yields Java null, whereas a missing key with no
        // default string yields JsonNull.INSTANCE; applyElement treats both as "no value".
        if (fieldView.getField().getAttributes().has("default")) {
            if (fieldView.getField().getAttributes().get("default").isJsonNull()) {
                return null;
            }
            return fieldView.getField().getAttributes().get("default");
        }

        final String defaultString = getDefaultString();
        return (defaultString == null) ? JsonNull.INSTANCE : new JsonPrimitive(defaultString);
    }

    public ValidatorList getValidators() {
        return this.validators;
    }

    public ValidatorList createValidators() {
        final ValidatorList newValidators = new ValidatorList();

        try {
            final JsonElement element = fieldView.getField().getAttributes().get("validators");
            if (!GsonProvider.isNull(element)) {
                newValidators.addAll(ValidatorAdapter.parse(this, element.getAsJsonArray()));
            }
        } catch (final Exception ex) {
            LogCat.stackTrace(TAG, "Exception while initialising Validators", ex);
        }

        // A RequiredValidator is appended only when none of exactly that class was parsed;
        // subclasses of it do not count as existing.
        if (isRequired()) {
            // if required and no required validator exists -> add it
            BaseFieldValidator requiredValidator = null;
            for (int i = 0; i < newValidators.size(); ++i) {
                final BaseFieldValidator existingValidator = newValidators.get(i);
                if (existingValidator.getClass().equals(RequiredValidator.class)) {
                    requiredValidator = existingValidator;
                    break;
                }
            }

            if (requiredValidator == null) {
                // use base field field_required string
                newValidators.add(new RequiredValidator(this, getResources2().getString(R.string.field_required)));
            }
        }

        return newValidators;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * The form shows the field anew; a field that shows stored data reloads it.
     */
    public void onRefresh() {
    }

    public void updateVisibility() {
        if (rootView != null) {
            if (isVisible()) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prüft, ob das Feld sichtbar ist. Dabei wird auch die visibleif-Bedingung berücksichtigt.
     *
     * @return sichtbar oder unsichtbar
     */
    public final boolean isVisible() {
        // Both the manual flag and the visibleif condition must hold; a missing condition counts
        // as satisfied.
        return visible && (visibleCondition == null || visibleCondition.isSatisfied());
    }

    /**
     * Returns the visibility condition result and ignores both the visible flag and the value.
     */
    public boolean isContentEmpty() {
        return visibleCondition == null || visibleCondition.isSatisfied();
    }

    public VisibilityCondition createDefaultContent() {
        return new DefaultVisibilityCondition(this);
    }

    /**
     * elements of a content which are validated on a panels submit
     *
     * @return true if the validation produced a message
     */
    public boolean validateAndCollect(final boolean valid, final List<PriceError> priceErrors) {
        // Validates the committed value rather than pending input, because pendingInput is null
        // outside applyValue.
        final PriceResult priceResult = validateAndBuildPrice(false);

        if (priceResult != null) {
            final PriceError result;
            // When valid is false the failure is still reported as true, but no message is shown
            // and no PriceError is collected.
            if (valid) {
                onValueChanged(priceResult.getMessage());
                result = handlePrice(priceResult);
            } else {
                result = null;
            }

            if ((priceErrors != null) && (result != null)) {
                priceErrors.add(result);
            }

            return true;
        } else {
            resetValidation();
            return false;
        }
    }

    /**
     * applys a JsonElement to the current viewType
     *
     * @param element ant element could be null, an simple element an object array etc
     */
    public void applyElement(final JsonElement element) {
        // Objects and arrays are stored as their JSON text, primitives as their string form, and
        // null or JSON null as a null value.
        if (GsonProvider.isNull(element)) {
            setText3(null);
        } else if (element.isJsonObject() || element.isJsonArray()) {
            setText3(element.toString());
        } else {
            setText3(element.getAsString());
        }
    }

    /**
     * Returns null when every validator passes; otherwise returns a PriceResult that carries the
     * request block, the field name and the combined validator message.
     */
    private PriceResult validateAndBuildPrice(final boolean readableMsgOnError) {
        // validate and build price result
        final boolean validateValue = validators.validate(this, readableMsgOnError);
        if (validateValue) {
            return null;
        }

        final String simpleValue = validators.formatMessage(this);
        return new PriceResult(
                fieldView.getField().getRequestBlock(), fieldView.getField().getName(), simpleValue);
    }

    /**
     * When remain is true this returns only the pending input, which is null outside applyValue.
     */
    public String getPendingOrValue(final boolean remain) {
        return remain ? pendingInput : getValue();
    }

    public boolean isEmptyValue(final boolean remain) {
        final String value = getPendingOrValue(remain);
        // Null, empty and whitespace-only values all count as empty.
        return (value == null) || (value.trim().length() <= 0);
    }

    /**
     * A visible field shows the message inline and returns null; a hidden field cannot show it, so
     * a PriceError is returned for the caller to surface instead.
     */
    public PriceError handlePrice(@NonNull final PriceResult priceResult) {
        if (isVisible()) {
            this.validatedValue = priceResult.getMessage();
            // 2: show as error
            updateViewHolder(viewHolder, priceResult.getMessage(), 2);

            return null;
        } else {
            return new PriceError(this, priceResult);
        }
    }

    public void putTrackingEntry(final Map<String, String> trackingMap, final boolean changesOnly) {
        // Only fields that have a value and whose root view and form view are both currently
        // VISIBLE are tracked.
        if (hasValue() && rootView != null && rootView.getVisibility() == View.VISIBLE
                && fieldView.getVisibility() == View.VISIBLE) {
            // only save contents of fields that have a value, are visible and have been definitely saved,
            // submitted, or changed if saveChangesOnly is selected
            if (!changesOnly || isSavedToFavourites()) {
                trackingMap.put(getFieldIdentifier(), getRawValue());
            }
        }
    }

    /**
     * Moves the focus to the next field and opens it, or toggles the soft keyboard if there is no next field.
     */
    public void focusNext() {
        // Requires a non-null rootView. When a next field is found, focusing it also opens it
        // through its own handleClick.
        final View nextView = rootView.focusSearch(View.FOCUS_DOWN);
        if (nextView != null) {
            nextView.requestFocus();
            // invoke next item
            if (nextView instanceof FormView) {
                final FormView formView = (FormView) nextView;
                final ViewType viewType = formView.getViewType();
                viewType.handleClick(viewType.getViewHolder());
            }
        } else {
            // toggle keyboard
            final InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    public Form getParentListener() {
        return listener;
    }

    public void dispatchEvent(final FieldEvent fieldEvent) {
        if (listener != null) {
            listener.onFieldEvent(fieldEvent);
        }
    }

    private Form listener;

    public void setListener(final Form listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        handleClick(viewHolder);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "{" +
                "name=" + getFieldName() +
                " request_block=" + fieldView.getField().getRequestBlock() +
                " value=" + getValue() +
                "}";
    }

    /**
     * Adds this field to a transaction request.
     *
     * @param rootObject request body
     * @param element    JSON element
     */
    public void putToRequest(final JsonObject rootObject, final JsonElement element) {
        final String requestBlock = fieldView.getField().getRequestBlock();

        // Fields without a request block are logged and left out of the request body.
        if (requestBlock == null) {
            LogCat.w(TAG, "The field \"" + getFieldName() + "\" has no request_block");
            return;
        }

        // The cast requires that any existing entry under the request block be a JSON object; a
        // missing block is created, so fields sharing a block are merged into one object.
        JsonObject requestBlockBody = (JsonObject) rootObject.get(requestBlock);
        if (requestBlockBody == null) {
            requestBlockBody = new JsonObject();
            rootObject.add(requestBlock, requestBlockBody);
        }
        requestBlockBody.add(getFieldName(), element);
    }

    public void putString2(final JsonObject requestBody, final String value) {
        final JsonElement element;

        if (value == null) {
            element = JsonNull.INSTANCE;
        } else {
            element = new JsonPrimitive(value);
        }

        putToRequest(requestBody, element);
    }

    /**
     * Updates the colors and elements of the viewHolder.
     *
     * @param holder       the actual viewHolder
     * @param string       the text to apply to the vh
     * @param vhCaseStatic the case type to determine which text style (value, error, etc.) has to be applied
     */
    public void updateViewHolder(final BaseViewHolder holder, final String string, final int vhCaseStatic) {
        // The holder and its container must be non-null; the value colour follows the enabled
        // flag.
        final int attrColor;
        if (enabled) {
            holder.getContainer().setEnabled(true);
            attrColor = android.R.attr.textColorPrimary;
        } else {
            holder.getContainer().setEnabled(false);
            attrColor = R.attr.tickeos_text_color_disabled;
        }
        // Mode 1 shows a value and hides the error, mode 2 shows the text as an error and reports
        // it to the tracker, and any other mode only recolours the value.
        switch (vhCaseStatic) {
            case 1: {
                holder.setValue(string);
                holder.setValueColor(ThemeHelper.resolveColor(fieldView.getContext(), attrColor));
                holder.setError(null);
                holder.setErrorVisibility(View.GONE);
                break;
            }

            case 2: {

                // todo: add helper method to prevent privacy related tracking info
                final String fieldName = fieldView.getField().getName();
                TrackerManager.getTracker().trackErrorEvent(fieldName, string);

                holder.setErrorColor(ThemeHelper.resolveColor(fieldView.getContext(), R.attr.tickeos_text_color_error));
                holder.setValueColor(ThemeHelper.resolveColor(fieldView.getContext(), R.attr.tickeos_text_color_error));
                holder.setError(string);
                holder.setErrorVisibility(View.VISIBLE);
                break;
            }

            default: {
                // for every other view model case
                holder.setValueColor(ThemeHelper.resolveColor(fieldView.getContext(), attrColor));
                break;
            }
        }
    }

    public void applyResult(final Price price) {
        if (price instanceof SimplePrice) {
            setText3(((SimplePrice) price).getValue());
        }

        // A correction is shown in addition to any applied value; price must be non-null.
        if (price.hasCorrection()) {
            // set correct values in viewholder
            showText(price.getCorrection());
        }
    }

    /**
     * Displays the text as a correction without changing the stored value; the next
     * setValueInternal hides it again.
     */
    public void showText(final CharSequence text) {
        if (viewHolder != null) {
            viewHolder.setCorrection(text);
            viewHolder.setCorrectionVisibility(View.VISIBLE);
        }
    }

    public BaseViewHolder getViewHolder() {
        return viewHolder;
    }
}
