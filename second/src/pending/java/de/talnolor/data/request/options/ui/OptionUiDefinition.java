package de.talnolor.data.request.options.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.app.data.options.OptionData;
import core.app.util.json.JsonName;

/**
 * UI description of one request option entry or container, bound by JSON names for icon and name.
 */
public class OptionUiDefinition {

    /**
     * Subclasses override getType, so this field and its setter only matter for plain instances.
     */
    private Type type = Type.OPTION;

    @JsonName("icon")
    private String iconId;

    @JsonName("name")
    private String nameId;

    private boolean addDividers;

    private DescriptionProviderType descriptionProvider = DescriptionProviderType.DEFAULT;

    private String url;

    /**
     * if true, the option is still visible, if its constraint prevents its selection.
     */
    private boolean constraintDisablesOption;

    /**
     * Marks the type of the UI element
     */
    @NonNull
    public Type getType() {
        return type;
    }
    
    /**
     * An icon for this UI element.
     * 
     * @return The icon id, or null if no icon should be shown.
     */
    @Nullable
    public String getIconId() {
        return iconId;
    }

    @Nullable
    public String getNameId() {
        return nameId;
    }

    public boolean isConstraintDisablesOption() {
        return constraintDisablesOption;
    }

    public boolean isAddDividers() {
        return addDividers;
    }

    public DescriptionProviderType getDescriptionProvider() {
        return descriptionProvider;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setAddDividers(boolean addDividers) {
        this.addDividers = addDividers;
    }

    public void setDescriptionProvider(DescriptionProviderType descriptionProvider) {
        this.descriptionProvider = descriptionProvider;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Checks whether the UI element should become visible as described by
     * {@link #isConstraintDisablesOption()} from the given request option data.
     * 
     * @param optionData The data object with all current options and their values.
     * @return True if the element should be visible.
     */
    public final boolean isVisible(@NonNull OptionData optionData) {
        // Short-circuits: when the flag is set, isActive is never evaluated.
        return constraintDisablesOption || isActive(optionData);
    }

    /**
     * Indicates whether this UI element should be enabled and made visible by default.
     * <br><br>
     * This method should not be called directly, use {@link #isVisible(OptionData)} to determine whether the
     * UI element should be hidden or disabled.
     *
     * @param optionData The data object with all current options and their values.
     * @return True if the element should be enabled and visible by default.
     */
    public boolean isActive(@NonNull OptionData optionData) {
        return true;
    }

    /**
     * Element kinds, each with its own UI handling; OPTION and GROUP come from the subclasses.
     */
    public enum Type {
        OPTION,
        GROUP,
        PRODUCTS,
        VIA,
        ANTI_VIA,
        LINE_FILTER,
        DIRECTION
    }

    /**
     * Chooses how the description text for the element is built.
     */
    public enum DescriptionProviderType {
        DEFAULT,
        EMPTY,
        PRODUCTS,
        DURATION
    }

}
