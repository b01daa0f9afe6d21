/*
 * Hands each element of a value, in order, to the wrapped element writer with the same builder. A
 * null value writes nothing.
 */
package coroutine.bridge;

import coroutine.bridge.r0_2;

import java.lang.reflect.Array;

public final class CollectionWriter extends a3.d {
    public final int mode;
    public final a3.d elementWriter;

    public CollectionWriter(a3.d elementWriter, int mode) {
        super();
        this.mode = mode;

        this.elementWriter = elementWriter;

    }

    @Override
    public final void b(r0_2 builder, Object obj) {
        int mode = this.mode;
        a3.d elementWriter = this.elementWriter;

        // mode 0 writes each element of an Iterable, any other mode each element of an array
        switch (mode) {
            case 0:
                // A value that is not an Iterable throws ClassCastException here.
                Iterable iterable = (Iterable) obj;
                if (iterable != null) {

                    for (Object element : iterable) {

                        elementWriter.b(builder, element);

                    }

                    return;
                }

                return;
            default:

                if (obj != null) {

                    // Reflective access also reads primitive arrays and boxes each element. A
                    // non-array value throws IllegalArgumentException.
                    int length = Array.getLength(obj);

                    for (int index = 0; index < length; index++) {

                        elementWriter.b(builder, Array.get(obj, index));

                    }

                    return;
                }

                return;
        }
    }
}
