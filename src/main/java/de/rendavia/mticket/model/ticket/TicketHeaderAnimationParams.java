package de.rendavia.mticket.model.ticket;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * How an animated header image moves; one cycle takes duration milliseconds. With "radius" it is a
 * circle, else a line.
 */
public abstract class TicketHeaderAnimationParams {

    private long duration = 2000;

    public long getDuration() {
        return duration;
    }

    static final class Deserializer implements JsonDeserializer<TicketHeaderAnimationParams> {
        @Override
        public TicketHeaderAnimationParams deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return context.deserialize(json, json.getAsJsonObject().has("radius")
                    ? TicketHeaderAnimationParamsCircular.class : TicketHeaderAnimationParamsLinear.class);
        }
    }
}
