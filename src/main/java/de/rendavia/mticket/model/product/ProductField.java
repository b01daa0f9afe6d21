package de.rendavia.mticket.model.product;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.view.ContactFieldKey;

/**
 * A field of a product form as the shop describes it, one JSON object: its name and request block
 * (where its value goes in the request), its type ("text", "date", "choice", "zone", "checkbox",
 * "display", ...), label and description, and its attributes (required, default, value,
 * validators, visibleif, changeableif, choices, ...), all at the top level of the object.
 */
public class ProductField {

    private final JsonObject json;
    private final ProductIdentifier productIdentifier;

    public ProductField(JsonObject json) {
        this(json, null);
    }

    public ProductField(JsonObject json, ProductIdentifier productIdentifier) {
        this.json = json == null ? new JsonObject() : json;
        this.productIdentifier = productIdentifier;
    }

    private String string(String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    public JsonObject getJsonObject() {
        return json;
    }

    public JsonObject getJson() {
        return json;
    }

    /**
     * The field's description: type and the type's settings.
     */
    public JsonObject getContent() {
        return json;
    }

    public JsonObject getJsonContent() {
        return json;
    }

    public JsonObject getAttributes() {
        return json;
    }

    public JsonObject getParameters() {
        return json;
    }

    public JsonObject getParams() {
        return json;
    }

    public String getType() {
        return string("type");
    }

    public String getName() {
        return string("name");
    }

    public String getKey() {
        return getName();
    }

    /**
     * The name the tracking and favourites know the field by: its identifier, else its name.
     */
    public String getIdentifier() {
        String identifier = string("identifier");
        return identifier != null ? identifier : getName();
    }

    /**
     * The block of the request the value goes into; "fields" when the shop names none.
     */
    public String getRequestBlock() {
        String block = string("request_block");
        return block != null ? block : "fields";
    }

    public ProductIdentifier getProductKey() {
        return productIdentifier;
    }

    public ContactFieldKey getFieldKey() {
        return new ContactFieldKey(productIdentifier, getRequestBlock(), getName());
    }

    public String getLabel() {
        String label = string("label");
        return label != null ? label : getName();
    }

    public String getTitle() {
        return getLabel();
    }

    public String getDescription() {
        return string("description");
    }

    public String getHint() {
        return string("hint");
    }

    public String getText() {
        return string("text");
    }

    public boolean isHtml() {
        return json.has("html") && json.get("html").getAsBoolean();
    }

    public String getHtml() {
        return isHtml() ? getText() : null;
    }

    public String getHtmlText() {
        return getText();
    }

    public boolean isReadOnly() {
        return json.has("read_only") && json.get("read_only").getAsBoolean();
    }

    public int getMaxLength() {
        return json.has("max_length") ? json.get("max_length").getAsInt() : 0;
    }

    public String getRegex() {
        return string("regex");
    }

    public JsonArray getValues() {
        JsonElement values = json.get("values");
        return values != null && values.isJsonArray() ? values.getAsJsonArray() : new JsonArray();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
