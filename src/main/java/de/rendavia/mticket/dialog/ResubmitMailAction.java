/*
 * Dialog click action that asks the server to resend a mail to the user stored in the session.
 * create maps an action string to a concrete subclass. onClick reads the username, wraps it in an
 * email request and runs it on an HttpRequestTask, whose result goes to AuthRequiredCallback.
 */
package de.rendavia.mticket.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.http.HttpRequestTask;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.model.email.EmailModel;
import de.rendavia.mticket.request.BaseHttpRequest;
import de.rendavia.mticket.request.email.EmailRequest;
import de.rendavia.mticket.session.SessionManager;

public abstract class ResubmitMailAction implements DialogInterface.OnClickListener {

    private final Context context;

    public ResubmitMailAction(Context context) {
        this.context = context;
    }

    /**
     * Any action string other than resubmit-registration-mail, including null, yields null.
     */
    public static ResubmitMailAction create(Context context, String action) {
        ResubmitMailAction tmp = null;
        if ("resubmit-registration-mail".equals(action)) {
            tmp = new ResubmitRegistrationMailAction(context);
        }

        return tmp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ResubmitRegistrationMailAction action = (ResubmitRegistrationMailAction) this;
        try {
            String username = SessionManager.getUsername(getContext());
            EmailModel emailModel = new EmailModel(username);
            EmailRequest emailRequest = new EmailRequest(getContext(), emailModel);
            new HttpRequestTask(new AuthRequiredCallback(action)).execute(new BaseHttpRequest[]{emailRequest});

        } catch (NoUsernameException e) {
            LogCat.e("ResubmitMailAction", "onClick: no username");
        }
    }

    public Context getContext() {
        return context;
    }
}
