/*
 * Closes the received value, cast to vj.z0_2, and always returns null.
 */
package coroutine.bridge;

import coroutine.bridge.p_2;

public final class CloseableConverter implements p_2 {
    public static final CloseableConverter instance = new CloseableConverter();

    @Override
    public final Object d(Object obj) {
        ((vj.z0_2) obj).close();

        return null;
    }
}
