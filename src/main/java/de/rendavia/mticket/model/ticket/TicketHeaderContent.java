package de.rendavia.mticket.model.ticket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * An element of a ticket header; its "type" names the kind (text, barcode, countdown, color,
 * gradient, clock, image, animation, accelerator, element). Width is in percent of the row,
 * margins in dp.
 */
public class TicketHeaderContent {

    private String type;
    private int width;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    /**
     * Reads a header element as the class its type names; an unknown type stays a plain
     * TicketHeaderContent, which the header leaves out.
     */
    public static final class Deserializer implements JsonDeserializer<TicketHeaderContent> {
        @Override
        public TicketHeaderContent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            String type = object.has("type") && !object.get("type").isJsonNull() ? object.get("type").getAsString() : "";
            Class<? extends TicketHeaderContent> cls;
            switch (type) {
                case "text": cls = TicketHeaderText.class; break;
                case "barcode": cls = TicketHeaderBarcode.class; break;
                case "countdown": cls = TicketHeaderCountdown.class; break;
                case "color": cls = TicketHeaderColor.class; break;
                case "gradient": cls = TicketHeaderGradient.class; break;
                case "clock": cls = TicketHeaderClock.class; break;
                case "image": cls = TicketHeaderImage.class; break;
                case "animation": cls = TicketHeaderAnimation.class; break;
                case "accelerator": cls = TicketHeaderAccelerator.class; break;
                case "element": cls = TicketHeaderElement.class; break;
                default: cls = TicketHeaderContent.class;
            }
            return PLAIN.fromJson(object, cls);
        }

        private static final Gson PLAIN = new GsonBuilder()
                .registerTypeAdapter(TicketHeaderAnimationParams.class, new TicketHeaderAnimationParams.Deserializer())
                .create();
    }
}
