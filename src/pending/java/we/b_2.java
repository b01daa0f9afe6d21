/*
 * One shared instance whose a() always returns 0 and whose string form is "EmptyContent".
 */
package we;

public final class b_2 extends ze.b_2 {
    public static final b_2 a = new b_2();

    @Override
    public final Long a() {
        return 0L;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
