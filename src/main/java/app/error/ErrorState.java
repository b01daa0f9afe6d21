/*
 * Abstract Parcelable base holding five nullable Integer fields fixed at construction. The mask
 * argument nulls a chosen subset: mask 5 (bits 1 and 4) stores null in a and c and keeps b, d and
 * e.
 */
package app.error;

import android.os.Parcelable;

public abstract class ErrorState implements Parcelable {
    public final Integer a;
    public final Integer b;
    public final Integer c;
    public final Integer d;
    public final Integer e;

    // Each set bit of i replaces the matching argument with null.
    public ErrorState(Integer num, Integer num2, Integer num3, Integer num4, Integer num5, int i) {
        num = (i & 1) != 0 ? null : num;
        num2 = (i & 2) != 0 ? null : num2;
        num3 = (i & 4) != 0 ? null : num3;
        num4 = (i & 8) != 0 ? null : num4;
        num5 = (i & 16) != 0 ? null : num5;
        this.a = num;
        this.b = num2;
        this.c = num3;
        this.d = num4;
        this.e = num5;
    }
}
