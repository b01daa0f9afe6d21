package de.talnolor.data.request.options.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for a configurable request option with value type T; subclasses decide which raw values are
 * accepted.
 */
public abstract class RequestOption<T> {

    private String key;
    /**
     * Indicates whether this option can be set on a request.
     */
    private boolean enabled = true;
    /**
     * Null means no default; persistDefault controls whether a default is stored.
     */
    @Nullable
    private T defaultValue;

    private RequestOptionConstraint constraint;

    private boolean persistDefault;

    /**
     * Check if the given value is valid for the option type.
     * @param value the raw value to check
     * @return {@code true}, if the value is valid for this option type. {@code false}, if not valid
     */
    public abstract boolean checkValue(@NonNull Object value);

    /**
     * Marked non-null, but it returns null until setKey has been called.
     */
    @NonNull
    public String getKey() {
        return key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(@Nullable T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public RequestOptionConstraint getConstraint() {
        return constraint;
    }

    public void setConstraint(RequestOptionConstraint constraint) {
        this.constraint = constraint;
    }

    public boolean isPersistDefault() {
        return persistDefault;
    }

    public void setPersistDefault(boolean persistDefault) {
        this.persistDefault = persistDefault;
    }

    /**
     * @return True if this is an enum option, false otherwise.
     */
    public boolean isEnum() {
        return false;
    }
}
