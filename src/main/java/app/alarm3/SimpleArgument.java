/*
 * Parcelable base class shared by the back, close and dismiss singleton arguments.
 */
package app.alarm3;

import android.os.Parcelable;

public abstract class SimpleArgument implements Parcelable {
}
