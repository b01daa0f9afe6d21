package de.rendavia.mticket;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.manifest.ManifestMessage;
import de.rendavia.mticket.model.manifest.MessageHistory;
import de.rendavia.mticket.peer.manifest.MessageHistoryTable;
import de.rendavia.mticket.peer.manifest.MessageTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The shop's messages for the screens: those of a screen (the message type names it, e.g.
 * "dashboard" or "dialog_launch"), loaded off the main thread, and which of them to show now.
 * A message is shown inside its period unless the customer asked never to see it again; "once"
 * messages only until first shown, "session" messages once an app session.
 */
public final class MessageRepository {

    private static MessageRepository instance;
    private final String sessionId = UUID.randomUUID().toString();

    private MessageRepository() {
    }

    public static synchronized MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    /**
     * Loads the active messages of the screen and hands them to the listener.
     */
    public void loadMessages(final MessageLinkListener listener, Context context, final String screenKey) {
        final Context appContext = context.getApplicationContext();
        new AsyncTask<Void, Void, List<ManifestMessage>>() {
            @Override
            protected List<ManifestMessage> doInBackground(Void... voids) {
                DatabaseProvider db = DatabaseProvider.getInstance(appContext);
                List<ManifestMessage> messages = new MessageTable(db).getActiveMessages(screenKey);
                new MessageHistoryTable(db).attachHistory(messages);
                return messages;
            }

            @Override
            protected void onPostExecute(List<ManifestMessage> messages) {
                listener.onMessageListLoaded(messages);
            }
        }.execute();
    }

    public void requestMessages(Context context, MessageLinkListener listener, String screenKey) {
        loadMessages(listener, context, screenKey);
    }

    /**
     * The messages to show now, in the given order.
     */
    public <T extends ManifestMessage> List<T> filterMessages(Context context, List<T> messages) {
        List<T> shown = new ArrayList<>();
        long now = TimeUtils.now();
        for (T message : messages) {
            MessageHistory history = message.getHistory();
            if (!message.isActive(now) || (history != null && history.isNeverShowAgain())) {
                continue;
            }
            if (history != null && "once".equals(message.getInterval()) && history.getLastShownDate() != null) {
                continue;
            }
            if (history != null && "session".equals(message.getInterval()) && sessionId.equals(history.getLastShownSessionId())) {
                continue;
            }
            shown.add(message);
        }
        return shown;
    }

    /**
     * Notes that the message was shown now, in this session.
     */
    public void markShown(Context context, ManifestMessage message) {
        MessageHistory history = message.getHistory() != null ? message.getHistory() : new MessageHistory();
        history.setId(message.getId());
        history.setLastShownDate(new Date(TimeUtils.now()));
        history.setLastShownSessionId(sessionId);
        message.setHistory(history);
        new MessageHistoryTable(DatabaseProvider.getInstance(context)).insert(history);
    }

    /**
     * Notes that the customer closed the message; never shows it again when asked so.
     */
    public void markCancelled(Context context, ManifestMessage message, boolean neverShowAgain) {
        MessageHistory history = message.getHistory() != null ? message.getHistory() : new MessageHistory();
        history.setId(message.getId());
        history.setLastCancelDate(new Date(TimeUtils.now()));
        history.setLastCancelSessionId(sessionId);
        history.setNeverShowAgain(neverShowAgain);
        message.setHistory(history);
        new MessageHistoryTable(DatabaseProvider.getInstance(context)).insert(history);
    }
}
