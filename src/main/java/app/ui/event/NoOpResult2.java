/*
 * Another stateless BlockNone2 singleton, told apart from NoOpResult by identity alone.
 */
package app.ui.event;

public final class NoOpResult2 implements BlockNone2 {
    public static final NoOpResult2 INSTANCE = new NoOpResult2();
}
