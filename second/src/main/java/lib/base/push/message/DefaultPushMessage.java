package lib.base.push.message;

import android.content.Context;

import java.util.Map;

/**
 * A message of the app's own push server: "type" (the number of a TYPE_ of {@link PushMessage}),
 * "title", "message" and the subscription ids.
 */
public class DefaultPushMessage extends PushMessage {

    public DefaultPushMessage(Context context, Map<String, String> data) {
        super(data, number(data.get("type"), TYPE_INFO));
    }

    @Override
    public String getTitle() {
        return data.get("title");
    }

    @Override
    public String getText() {
        String text = data.get("message");
        return text != null ? text : "";
    }
}
