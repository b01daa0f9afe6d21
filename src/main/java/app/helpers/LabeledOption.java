/*
 * Abstract Parcelable base that holds one fixed display label for an option.
 */
package app.helpers;

import android.os.Parcelable;

public abstract class LabeledOption implements Parcelable {

    public final String label;

    public LabeledOption(String label) {
        this.label = label;
    }

  }
