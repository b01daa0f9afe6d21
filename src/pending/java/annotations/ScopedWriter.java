/*
 * Abstract base for a JSON writer that records its nesting in three parallel arrays, one slot per
 * open scope: the scope type, the current name and the current index. getPath passes the live
 * part, stackSize deep, to Moshi's JsonScope.getPath to render the current location as a path
 * string.
 */
package annotations;

import java.io.Closeable;
import java.io.Flushable;

import com.squareup.moshi.JsonScope;

public abstract class ScopedWriter implements Closeable, Flushable {
    public int stackSize = 0;
    public int[] stackTypes = new int[32];
    public String[] pathNames = new String[32];
    public int[] pathIndices = new int[32];

    public boolean serializeNulls;
    public int deferredIndex = -1;

    public abstract AnnouncementLocationType beginArray();

    public abstract AnnouncementLocationType endArray();

    public abstract AnnouncementLocationType beginObject();

    public abstract AnnouncementLocationType endObject();

    public abstract AnnouncementLocationType name(String name);

    public abstract AnnouncementLocationType valueString(String value);

    public abstract AnnouncementLocationType valueLong(long value);

    public final String getPath() {
        return JsonScope.getPath(stackSize, stackTypes, pathNames, pathIndices);
    }

    // Returns the scope on top of the stack.
    public final int peekStack() {
        // An empty stack is reported as a closed writer.
        if (stackSize == 0) {
            throw new IllegalStateException("JsonWriter is closed.");
        }
        return this.stackTypes[stackSize - 1];
    }
}
