/*
 * Holds the state of a taxi booking driven by an external link. The external link live data is the
 * single source: tariff, connection and has-connection are mapped from it, so publishing a link
 * through setExternalLink updates all three and also sets the booking context from the link's
 * content. startConnectionSearch runs a connection request whose listener drives the loading flag,
 * posts a no-connection error event, or on a result takes a connection, attaches it to a tariff's
 * external link and publishes that link. ConnectionRequestCallback lets a resolver feed resolved
 * parameters into startConnectionSearch or report a failure.
 */
package de.talnolor.tariff.xbook.ui;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import de.talnolor.booking.service.BookingService;
import de.talnolor.booking.viewmodel.TaxiBookingViewModel;
import de.talnolor.common.R;
import de.talnolor.data.ExternalLink;

import app.booking.model.Event;
import app.config.MainConfig;
import app.core.data.Connection;
import app.data.ConnectionResult;
import app.data.DateTime;
import app.data.request.CopyingLiveData;
import app.data.request.RequestError;
import app.data.request.connection.ConnectionRequestListener;
import app.data.request.connection.ConnectionRequestParams;
import app.data.request.connection.ConnectionRequestService;
import app.datetime.model.DateTimeData;
import app.resolver.ConnectionResolver;
import app.tariff.TariffDefinition;
import app.core.util.AppFlags;

public final class ExternalLinkTaxiBookingViewModel extends TaxiBookingViewModel {

    /**
     * Starts with an empty ExternalLink so the mapped tariff and connection have a source value
     * before any link is set.
     */
    private final MutableLiveData<ExternalLink> externalLink;
    private final LiveData<TariffDefinition.TariffData> tariff;
    private final MutableLiveData<DateTime> dateTime;
    /**
     * Created with RequestParamsCopier, which copies params through the ConnectionRequestParams
     * copy constructor.
     */
    private final CopyingLiveData<ConnectionRequestParams> conReqParams;
    private final LiveData<Connection> connection;
    private final LiveData<Boolean> hasConnection;
    /**
     * Starts false; startConnectionSearch posts true, and onError, onComplete, onStop and a
     * non-empty onResult post false.
     */
    private final MutableLiveData<Boolean> loadingConnection;
    /**
     * Events carry string resource ids: haf_no_connection for failed or empty searches,
     * haf_error_code_CGI_FAIL for resolver errors.
     */
    private final MutableLiveData<Event<Integer>> _errorLoadingConnection;
    private final DateTimeData dateTimeData;

    public ExternalLinkTaxiBookingViewModel(Application application, BookingService apiClient) {
        super(application, apiClient);
        this.externalLink = new MutableLiveData<>(new ExternalLink());
        LiveData<TariffDefinition.TariffData> map = Transformations.map(externalLink, LinkTariffFunction.INSTANCE);
        this.tariff = map;
        LiveData<Connection> map2 = Transformations.map(externalLink, LinkConnectionFunction.INSTANCE);
        this.connection = map2;
        this.dateTime = new MutableLiveData<>();
        this.conReqParams = new CopyingLiveData<>(new ConnectionRequestParams(null, null, null), RequestParamsCopier.INSTANCE);
        // Chained on the mapped connection rather than the link, so it is true exactly when the
        // current link carries a non-null connection.
        LiveData<Boolean> map3 = Transformations.map(connection, HasConnectionFunction.INSTANCE);
        this.hasConnection = map3;
        this.loadingConnection = new MutableLiveData<>(false);
        this._errorLoadingConnection = new MutableLiveData<>();
        this.dateTimeData = new DateTimeDataHolder();
    }

    public final CopyingLiveData<ConnectionRequestParams> getConReqParams() {
        return conReqParams;
    }

    public final LiveData<Connection> getConnection() {
        return connection;
    }

    public final MutableLiveData<DateTime> getDateTime() {
        return dateTime;
    }

    public final DateTimeData getDateTimeData() {
        return dateTimeData;
    }

    public final LiveData<Event<Integer>> getErrorLoadingConnection() {
        return _errorLoadingConnection;
    }

    public final MutableLiveData<ExternalLink> getExternalLink() {
        return externalLink;
    }

    public final LiveData<Boolean> getHasConnection() {
        return hasConnection;
    }

    public final MutableLiveData<Boolean> getLoadingConnection() {
        return loadingConnection;
    }

    public final LiveData<TariffDefinition.TariffData> getTariff() {
        return tariff;
    }

    /**
     * setValue is used here, so LiveData requires this call on the main thread; a link with null
     * content sets an empty booking context.
     */
    public final void setExternalLink(ExternalLink externalLink) {
        this.externalLink.setValue(externalLink);
        String content = externalLink.getContent();
        setBookingContext(content != null ? content : "");
    }

    public final void startConnectionSearch(ConnectionRequestParams conReqParams) {

        if (conReqParams != null) {
            // The request variant comes from the XBOOK_TAXI_BOOKING_REQ_VARIANT setting, default
            // null, and is written into the caller's params object, which the listener later
            // attaches to the link and stores in conReqParams.
            conReqParams.requestVariant = MainConfig.INSTANCE.settings.get("XBOOK_TAXI_BOOKING_REQ_VARIANT", null);
        }

        Application application = getApplication();
        ConnectionRequestService receiveConnectionTask = new ConnectionRequestService(application, conReqParams);

        // The listener gets the same params object so onResult can attach it to the found
        // connection's link.
        receiveConnectionTask.setListener(new ConnectionSearchListener(conReqParams));
        receiveConnectionTask.start();
        // The loading flag is posted after the request starts, with postValue so the call works
        // from any thread.
        loadingConnection.postValue(true);
    }

    /**
     * Listener for the connection search. On a result, it attaches the first found connection to the external link
     * of its first tariff and publishes that link.
     */
    public final class ConnectionSearchListener implements ConnectionRequestListener {

        public final ConnectionRequestParams request;

        public ConnectionSearchListener(ConnectionRequestParams request) {
            this.request = request;
        }

        @Override
        public void onError(RequestError error) {
            getLoadingConnection().postValue(false);

            _errorLoadingConnection.postValue(new Event<>(R.string.haf_no_connection));
        }

        @Override
        public void onConnectionUpdate(Connection connection, ConnectionResult result) {
        }

        @Override
        public void onRawData(byte[] data) {
        }

        @Override
        public void onComplete(ConnectionRequestListener.RequestKind kind) {
            getLoadingConnection().postValue(false);
        }

        @Override
        public void onProgress(ConnectionRequestListener.RequestKind kind) {
        }

        @Override
        public void onResult(ConnectionRequestListener.RequestKind kind, ConnectionResult result) {
            // A null or empty result posts the no-connection event without resetting the loading
            // flag here.
            if (result != null && result.getConnectionCount() > 0) {
                Connection connection = result.getConnection(0);

                getLoadingConnection().postValue(false);

                // The link is taken from the tariff data that y.q.h_2.i picks from the tariff list
                // and then from that group's tariffs; a null at any step leaves the link null and
                // nothing is published.
                TariffDefinition.TariffResult tariff = TariffDefinition.getTariffs(getApplication(), connection.getTariff(), false, connection);
                TariffDefinition.TariffGroup tariffInfo = y.q.h_2.i(tariff.tariffList);
                TariffDefinition.TariffData tariffData = tariffInfo != null && tariffInfo.tariffs != null ? y.q.h_2.i(tariffInfo.tariffs) : null;
                ExternalLink link = tariffData != null ? tariffData.externalLink : null;
                if (link != null) {
                    // Connection and request are stored on the link before it is published, so the
                    // mapped connection and has-connection values reflect this search.
                    link.setConnection(connection, request);
                }

                if (link != null) {
                    setExternalLink(link);
                }

                if (request != null) {
                    getConReqParams().update(request);
                }
            } else {
                _errorLoadingConnection.postValue(new Event<>(R.string.haf_no_connection));
            }
        }

        @Override
        public void onStop() {
            getLoadingConnection().postValue(false);
        }

        @Override
        public void onCancel() {
        }

    }

    /**
     * Callback for a {@link ConnectionResolver}: starts the connection search with the resolved request parameters
     * or reports an error.
     */
    public final class ConnectionRequestCallback implements ConnectionResolver.Callback {

        @Override
        public void onError(ConnectionRequestParams requestParams, String errMessage) {
            _errorLoadingConnection.postValue(new Event<>(R.string.haf_error_code_CGI_FAIL));
        }

        @Override
        public void onResolved(ConnectionRequestParams requestParams, boolean z) {
            // The search is started from a Runnable handed to AppFlags.post rather than inside the
            // resolver callback.
            AppFlags.post(new Runnable() {
                @Override
                public final void run() {
                    startConnectionSearch(requestParams);
                }
            });
        }
    }
}
