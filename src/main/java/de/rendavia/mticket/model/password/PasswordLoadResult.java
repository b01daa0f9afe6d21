package de.rendavia.mticket.model.password;

import com.google.gson.JsonArray;

/**
 * The form of a password change (password/status): its fields.
 */
public class PasswordLoadResult {

    private JsonArray fields;

    public JsonArray getFields() {
        return fields == null ? new JsonArray() : fields;
    }
}
