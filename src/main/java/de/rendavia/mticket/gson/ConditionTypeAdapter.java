/*
 * Builds a tree of visibility conditions from a field's JSON once, at parse time, and evaluates it
 * again on every isSatisfied call. Each "all", "any" and "not" node wraps its parsed children.
 * Each leaf reads the current value of the named field through the owning view type's form, so
 * results follow what the user has entered so far. Nothing is cached between calls.
 */
package de.rendavia.mticket.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.content.VisibilityCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a field's "visibleif" as a condition on other fields of its form:
 * {"field": "name", "value": "x"} (the field has the value), {"field": "name", "values": [..]}
 * (one of them), {"field": "name", "not_empty": true} (any value), {"not": {..}},
 * {"all": [..]} and {"any": [..]}. A field the form does not hold counts as empty.
 */
public class ConditionTypeAdapter implements JsonDeserializer<VisibilityCondition> {

    /**
     * The view whose form holds the fields that leaves look up. Its form is fetched on each check,
     * not at construction.
     */
    private final ViewType owner;

    public ConditionTypeAdapter(ViewType owner) {
        this.owner = owner;
    }

    @Override
    public VisibilityCondition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Gson's getAsJsonObject throws when "visibleif" is not a JSON object.
        return parse(json.getAsJsonObject());
    }

    private VisibilityCondition parse(JsonObject json) {
        // When both keys are present, "all" wins and "any" is ignored.
        if (json.has("all") || json.has("any")) {
            final boolean all = json.has("all");
            final List<VisibilityCondition> parts = new ArrayList<>();
            JsonArray array = json.getAsJsonArray(all ? "all" : "any");
            for (JsonElement part : array) {
                parts.add(parse(part.getAsJsonObject()));
            }
            return new VisibilityCondition() {
                @Override
                public boolean isSatisfied() {
                    // The loop stops at the first part that decides the result. For "all" that is
                    // a false part, giving false; for "any" it is a true part, giving true. An
                    // empty list gives true for "all" and false for "any".
                    for (VisibilityCondition part : parts) {
                        if (part.isSatisfied() != all) {
                            return !all;
                        }
                    }
                    return all;
                }
            };
        }
        if (json.has("not")) {
            final VisibilityCondition inner = parse(json.getAsJsonObject("not"));
            return new VisibilityCondition() {
                @Override
                public boolean isSatisfied() {
                    // The inner condition is evaluated at check time, so the negation follows
                    // later changes to the form.
                    return !inner.isSatisfied();
                }
            };
        }
        // A leaf must name its field; the combinator keys are checked above.
        final String field = json.get("field").getAsString();
        final List<String> values = new ArrayList<>();
        // "value" and "values" are merged, so {"value":"a","values":["b"]} is met by either "a" or
        // "b".
        if (json.has("value")) {
            values.add(json.get("value").getAsString());
        }
        if (json.has("values")) {
            for (JsonElement value : json.getAsJsonArray("values")) {
                values.add(value.getAsString());
            }
        }
        return new VisibilityCondition() {
            @Override
            public boolean isSatisfied() {
                String value = valueOf(field);
                // With no listed values, the leaf tests for a non-blank value. A missing field
                // (null) or "  " gives false.
                if (values.isEmpty()) {
                    return value != null && !value.trim().isEmpty();
                }
                // An exact, case-sensitive match against the field's current value. A missing
                // field gives null, which matches no listed string.
                return values.contains(value);
            }
        };
    }

    /**
     * Returns null when the owner has no form yet, or when the form has no field of that name.
     * Leaves treat both cases as empty.
     */
    private String valueOf(String fieldName) {
        Form form = owner.getFieldView().getForm();
        if (form == null) {
            return null;
        }
        FormView view = form.getFields().get(fieldName);
        return view == null ? null : view.getViewType().getValue();
    }
}
