/*
 * Map-backed parameters type that prints "Parameters " followed by the result of the inherited
 * a(); the value map must be non-null.
 */
package xe;

import ef.v_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class a0_2 extends v_2 implements x_2 {

    public a0_2(Map map) {
        super(map);
        Intrinsics.checkNotNullParameter(map, "values");
    }

    @Override 
    public final String toString() {
        StringBuilder builder = new StringBuilder("Parameters ");
        builder.append(this.a());
        return builder.toString();
    }

}
