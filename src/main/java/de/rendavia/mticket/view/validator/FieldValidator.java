/*
 * Checks one field value against a rule chosen by its type, reading the rule's settings from its
 * JSON object. The message comes from the rule's "message" and is kept by the base class, whose
 * validate calls checkValue and stores the outcome.
 */
package de.rendavia.mticket.view.validator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A rule for the value of a field as the shop states it in the field's "validators": "regex"
 * (pattern), "min_length"/"max_length" (value), "min"/"max" (a number, value), "email" or
 * "numeric", each with its message. An empty value passes every rule but "required".
 */
public class FieldValidator extends BaseFieldValidator {

    /**
     * The rule types this class knows; isSupportedType lets callers skip others, and an unknown
     * type passes in checkValue anyway.
     */
    private static final List<String> TYPES = Arrays.asList("required", "regex", "min_length", "max_length", "min", "max", "email", "numeric");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final String type;
    private final JsonObject rule;

    public FieldValidator(ViewType viewType, String type, JsonObject rule) {
        // A missing or JSON null message leaves the message null.
        super(viewType, rule != null && rule.has("message") && !rule.get("message").isJsonNull() ? rule.get("message").getAsString() : null);
        this.type = type;
        // An absent rule becomes an empty object, so the lookups in checkValue return null instead
        // of failing.
        this.rule = rule == null ? new JsonObject() : rule;
    }

    public FieldValidator(ViewType viewType, String message) {
        // Builds a "required" rule that holds only the message.
        this(viewType, "required", messageRule(message));
    }

    private static JsonObject messageRule(String message) {
        JsonObject rule = new JsonObject();
        rule.addProperty("message", message);
        return rule;
    }

    public static boolean isSupportedType(String type) {
        return TYPES.contains(type);
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean checkValue(ViewType viewType, boolean pending) {
        // pending picks the value being edited over the stored one, as the view type decides.
        String value = viewType.getPendingOrValue(pending);
        boolean empty = value == null || value.trim().isEmpty();
        if ("required".equals(type)) {
            // Required asks the view type whether it is empty, since only the view type knows what
            // empty means for its kind of field.
            return !viewType.isEmptyValue(pending);
        }
        // Every other rule lets an empty or blank value pass, so an optional field can be left
        // out.
        if (empty) {
            return true;
        }
        JsonElement limit = rule.get("value");
        switch (type) {
            case "regex":
                return !rule.has("pattern") || Pattern.compile(rule.get("pattern").getAsString()).matcher(value).matches();
            case "min_length":
                // Lengths count the untrimmed value; with no "value" the length rules pass.
                return limit == null || value.length() >= limit.getAsInt();
            case "max_length":
                return limit == null || value.length() <= limit.getAsInt();
            case "email":
                return EMAIL.matcher(value.trim()).matches();
            case "numeric":
                return number(value) != null;
            case "min":
                // Unlike the length rules, min and max fail when the rule gives no "value" or the
                // text is not a number.
                return limit != null && number(value) != null && number(value) >= limit.getAsDouble();
            case "max":
                return limit != null && number(value) != null && number(value) <= limit.getAsDouble();
            default:
                return true;
        }
    }

    private static Double number(String value) {
        try {
            // A comma counts as decimal point, so "3,5" becomes 3.5; text that does not parse
            // gives null.
            return Double.valueOf(value.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
