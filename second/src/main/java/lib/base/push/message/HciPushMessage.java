package lib.base.push.message;

import android.content.Context;

import java.util.Map;

/**
 * A message of the HCI subscription service: "subscrType" (RSS, CON, INTVL, JNY; none for an
 * information), "head", "body" (a "text" when there is no body) and the subscription ids.
 */
public class HciPushMessage extends PushMessage {

    public HciPushMessage(Context context, Map<String, String> data) {
        super(data, typeOf(data.get("subscrType")));
    }

    private static int typeOf(String subscrType) {
        if (subscrType == null) {
            return TYPE_INFO;
        }
        switch (subscrType) {
            case "RSS":
                return TYPE_RSS;
            case "CON":
                return TYPE_CONNECTION;
            case "INTVL":
                return TYPE_INTERVAL;
            case "JNY":
                return TYPE_JOURNEY;
            default:
                return TYPE_INFO;
        }
    }

    @Override
    public String getTitle() {
        return data.get("head");
    }

    @Override
    public String getText() {
        String body = data.get("body");
        if (body == null) {
            body = data.get("text");
        }
        return body != null ? body : "";
    }
}
