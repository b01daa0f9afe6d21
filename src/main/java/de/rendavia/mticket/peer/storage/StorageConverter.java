/*
 * Converts the Storage and StorageItem model into local StorageEntry rows and back. It also
 * converts timestamps between the text form "yyyy-MM-dd HH:mm:ss" and epoch milliseconds, using
 * the default time zone in both directions, so a round trip keeps the value to the second.
 */
package de.rendavia.mticket.peer.storage;

import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StorageConverter {

    public static long parseDate(String date) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN);
        try {
            // A string that does not match the pattern yields 0, the epoch start, instead of an
            // exception.
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatDate(long id) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN);
        return dateformat.format(new Date(id));
    }

    /**
     * Each item becomes an entry keyed by makeKey(storage name, item key); a null updatedAt is
     * replaced by the current time in the StorageEntry constructor.
     */
    public static List<StorageEntry> toEntries(Storage storage) {
        List<StorageEntry> entries = new ArrayList<>();
        for (StorageItem item : storage.getStorageItems()) {
            entries.add(new StorageEntry(StorageEntry.makeKey(storage.getName(), item.getKey()),
                                         storage.getName(), item.getKey(), item.getValue(), item.getUpdatedAt()));
        }
        return entries;
    }

    public static StorageItem toStorageItem(StorageEntry entry) {
        return new StorageItem(entry.key, entry.value, formatDate(entry.updatedAt));
    }
}
