/*
 * Response listener for the resubmit-mail request: a successful response triggers nothing here,
 * while a failure only writes an error log entry.
 */
package de.rendavia.mticket.dialog;

import app.http.ResponseListener;
import app.http.TaskResult;
import de.rendavia.mticket.common.LogCat;

class AuthRequiredCallback implements ResponseListener {

    public AuthRequiredCallback(ResubmitRegistrationMailAction resubmitRegistrationMailAction) {
        // nothing to do here
    }

    @Override
    public void onSuccess(TaskResult result) {

    }

    @Override
    public void onFailure() {
        LogCat.e("ResubmitMailAction", "onAuthRequired");
    }
}
