/*
 * Single shared instance of a SingletonBase subclass that adds no members.
 */
package app.compose2;

import app.base.SingletonBase;

public final class NoOpSingleton extends SingletonBase {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();
}
