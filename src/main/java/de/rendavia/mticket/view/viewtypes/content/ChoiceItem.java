package de.rendavia.mticket.view.viewtypes.content;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.model.product.ProductField;

/**
 * A choice of a choice field: its key (what is sent), its label (what is shown), and, for choices
 * that ask for text ("input": a field description with title, hint, max_length, regex), the text
 * entered; then the value sent is "key|text". Zone choices name their zone and count.
 */
public class ChoiceItem {

    private final String key;
    private final String label;
    private ProductField inputField;
    private String input;
    private int count;
    private String zoneName;

    public ChoiceItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public static ChoiceItem fromJson(JsonElement element) {
        if (element.isJsonPrimitive()) {
            return new ChoiceItem(element.getAsString(), element.getAsString());
        }
        JsonObject json = element.getAsJsonObject();
        String key = json.get("key").getAsString();
        ChoiceItem item = new ChoiceItem(key, json.has("label") ? json.get("label").getAsString() : key);
        if (json.has("input") && json.get("input").isJsonObject()) {
            item.inputField = new ProductField(json.getAsJsonObject("input"));
        }
        item.count = json.has("count") ? json.get("count").getAsInt() : 0;
        item.zoneName = json.has("zone") ? json.get("zone").getAsString() : null;
        return item;
    }

    public String getKey() {
        return key;
    }

    /**
     * Whether the choice asks for text.
     */
    public boolean needsInput() {
        return inputField != null;
    }

    /**
     * The label.
     */
    public String getLabel() {
        return label != null ? label : key;
    }

    /**
     * The key, for tracking.
     */
    public String getRawValue() {
        return key;
    }

    /**
     * The value sent: the key, with the text entered for choices that ask for one.
     */
    public String getValue() {
        return input == null ? key : key + "|" + input;
    }

    public ProductField getProductField() {
        return inputField;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public int getCount() {
        return count;
    }

    public String getZoneName() {
        return zoneName;
    }
}
