/*
 * Keeps one connection in a key-value storage as two entries. "connection" holds the
 * Java-serialized Connection as Base64 without line breaks. "since" holds the time of setActive as
 * decimal milliseconds. setActive writes or removes both entries, and getActiveEntry reads them
 * back into an Entry.
 */
package lib.base.data.active;

import android.util.Base64;

import androidx.annotation.Nullable;

import app.core.data.Connection;
import app.core.storage.KeyValueStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The connection the user travels now (the active connection), kept in a store so that it
 * survives restarts.
 */
public class ActiveConnectionStore {

    /** The active connection with when it was set. */
    public static class Entry {
        public final Connection connection;
        /**
         * Milliseconds since 1970, taken from System.currentTimeMillis when setActive stored the
         * connection.
         */
        public final long since;

        Entry(Connection connection, long since) {
            this.connection = connection;
            this.since = since;
        }

        public Connection getData() {
            return connection;
        }
    }

    private final KeyValueStorage storage;

    public ActiveConnectionStore(KeyValueStorage storage) {
        this.storage = storage;
    }

    @Nullable
    public Entry getActiveEntry() {
        String data = storage.get("connection");
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)))) {
            // A missing or non-numeric "since" throws NumberFormatException, which the catch below
            // turns into null, as it does for undecodable or unreadable data.
            return new Entry((Connection) in.readObject(), Long.parseLong(storage.get("since")));
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            // a connection of an older app version: none is active
            return null;
        }
    }

    public void setActive(@Nullable Connection connection) {
        if (connection == null) {
            // Both keys are removed, so no stale time is left behind.
            storage.remove("connection");
            storage.remove("since");
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(connection);
        } catch (IOException e) {
            // Serialization fails before anything is written, so the previously stored entry stays
            // in place.
            throw new IllegalStateException(e);
        }
        storage.put("connection", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        storage.put("since", String.valueOf(System.currentTimeMillis()));
    }
}
