/*
 * Mutable pair of strings with checks for whether the key and the value carry printable text.
 */
package de.rendavia.mticket.model;

import android.text.TextUtils;

public class KeyValue {

    private String key;
    private String value;

    public KeyValue() {
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "key=" + this.key + ", value="
                + this.value;
    }

    public KeyValue(String key, String value) {
        setKey(key);
        setValue(value);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Invalid when null or when TextUtils.isGraphic finds no printable character, so both "" and "
     * " count as invalid keys.
     */
    public boolean isKeyInvalid() {
        return key == null || !TextUtils.isGraphic(key);
    }

    /**
     * Applies the same null and printable-character rule to the value.
     */
    public boolean isValueInvalid() {
        return value == null || !TextUtils.isGraphic(value);
    }
}
