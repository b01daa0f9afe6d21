/*
 * Describes the UI for a single request option, linked to that option by its key. Its type is
 * reported as OPTION no matter what was set. It counts as active exactly when the option data
 * reports that key's option as active, and the inherited isVisible combines this with the
 * constraint flag.
 */
package de.talnolor.data.request.options.ui;

import androidx.annotation.NonNull;

import core.app.data.options.OptionData;
import core.app.util.json.JsonName;

public class OptionUiElement extends OptionUiDefinition {

    @JsonName("option")
    private String optionKey;

    @JsonName("gui")
    private UiElement uiElement;

    /**
     * Per-value description texts, stored and returned as the same array without copying.
     */
    private String[] valueDescriptions;

    /**
     * If true, the name of the option is not shown.
     */
    private boolean hideOptionName;

    @Override
    @NonNull
    public Type getType() {
        // Fixed result, so calling setType on this element does not change what getType returns.
        return Type.OPTION;
    }

    @Override
    public boolean isActive(@NonNull OptionData optionData) {
        return optionData.isOptionActive(optionKey);
    }

    public String getOptionKey() {
        return optionKey;
    }

    public UiElement getUiElement() {
        return uiElement;
    }

    public String[] getValueDescriptions() {
        return valueDescriptions;
    }

    public boolean isHideOptionName() {
        return hideOptionName;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public void setUiElement(UiElement uiElement) {
        this.uiElement = uiElement;
    }

    public void setValueDescriptions(String[] valueDescriptions) {
        this.valueDescriptions = valueDescriptions;
    }

    /**
     * Definitions how to represent the option in the UI.
     */
    public enum UiElement {
        CHECKBOX,
        MENU,
        SLIDER,
        TIMEPICKER,
        TEXT,
        RADIO
    }
}
