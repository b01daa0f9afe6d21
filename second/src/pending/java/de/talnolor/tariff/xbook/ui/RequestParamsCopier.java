/*
 * Copies connection request params through the ConnectionRequestParams copy constructor; the view
 * model passes the shared instance to CopyingLiveData as the copier for its request params.
 */
package de.talnolor.tariff.xbook.ui;

import app.data.request.connection.ConnectionRequestParams;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RequestParamsCopier extends Lambda implements Function1 {
    public static final RequestParamsCopier INSTANCE = new RequestParamsCopier();

    @Override
    public Object invoke(Object obj) {
        ConnectionRequestParams params = (ConnectionRequestParams) obj;
        return new ConnectionRequestParams(params);
    }

    public RequestParamsCopier() {
        // Arity one matches the Function1 contract of invoke.
        super(1);
    }
}
