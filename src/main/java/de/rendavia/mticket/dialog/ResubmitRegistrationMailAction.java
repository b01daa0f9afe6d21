/*
 * Concrete action that ResubmitMailAction.create returns for the registration-mail action string.
 */
package de.rendavia.mticket.dialog;

import android.content.Context;

public class ResubmitRegistrationMailAction extends ResubmitMailAction {

    public ResubmitRegistrationMailAction(Context context) {
        super(context);
    }

}
