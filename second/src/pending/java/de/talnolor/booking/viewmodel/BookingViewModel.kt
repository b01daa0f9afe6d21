package de.talnolor.booking.viewmodel

import android.app.Application
import android.text.Html
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.talnolor.booking.R
import de.talnolor.booking.service.BookingService
import de.talnolor.booking.service.OfferDto
import de.talnolor.booking.service.OfferRequestDto
import de.talnolor.booking.service.OfferResponseDto
import de.talnolor.booking.service.OrderItemRequestDto
import de.talnolor.booking.service.OrderNumberDto
import de.talnolor.booking.service.OrderRequest
import de.talnolor.booking.service.ServiceOfferDto
import common.app.booking.ui.BaseViewModel
import common.app.booking.ui.BookingErrorStage
import common.app.booking.ui.Event
import common.app.booking.data.ServiceResult
import kotlinx.coroutines.delay

/**
 * Base class for view model, which implements different steps of booking API flow.
 */
internal abstract class BookingViewModel(application: Application, service: BookingService) : BaseViewModel(application, service) {
    private companion object {

        const val AFTER_CONFIRM_ORDER_DELAY = 1000L
        const val GET_ORDER_STATUS_RETRY_DELAY = 2000L

        const val ORDER_VALID = "ORDER_VALID"
        const val ORDER_COMPLETED = "ORDER_COMPLETED"
        const val ORDER_FAILED = "ORDER_FAILED"

        const val TERMS_AND_CONDITION_HAS_NO_LAST_CHANGED_DATE = "TERMS_AND_CONDITION_HAS_NO_LAST_CHANGED_DATE"

        const val AGE_VALIDATION_FAILED = "AGE_VALIDATION_FAILED"
        const val PAYMENT_DATA_MISSING = "PAYMENT_DATA_MISSING"
        const val DRIVERS_LICENSE_VALIDATION_FAILED = "DRIVERS_LICENSE_VALIDATION_FAILED"
        const val PASSPORT_VALIDATION_FAILED = "PASSPORT_VALIDATION_FAILED"
        const val TERMS_AND_CONDITION_NOT_ACCEPTED = "TERMS_AND_CONDITION_NOT_ACCEPTED"
        const val DATA_TRANSFER_NOT_ACCEPTED = "DATA_TRANSFER_NOT_ACCEPTED"
    }

    private val _orderNumber = MutableLiveData<Event<String>>()
    private val _bookingError = MutableLiveData<Event<BookingError>>()

    /**
     * The display name of the provider. If no name resource exists, returns "UNKNOWN".
     */
    val providerName: String by lazy {
        with(appContext) {
            // The string resource is looked up by name at runtime from the provider id, for
            // example "haf_xbook_provider_" + id. getIdentifier returns 0 when no such resource
            // exists. The value is computed once, so offerRequestDto must already be set on first
            // access.
            val id = resources.getIdentifier("haf_xbook_provider_" + offerRequestDto.providerId(),
                    "string", packageName)
            if (id > 0) {
                getString(id)
            } else {
                "UNKNOWN"
            }
        }
    }

    private val termsAndConditionsUrl
        get() = with(appContext) {
            // Unlike providerName, this lookup is not cached and runs on every access. It yields
            // "" when the provider has no terms URL resource.
            val id = resources.getIdentifier("haf_xbook_url_agb_" + offerRequestDto.providerId(),
                    "string", packageName)
            if (id > 0) {
                getString(id)
            } else {
                ""
            }
        }

    /**
     * The booking error to be shown by the UI.
     * */
    val bookingError: LiveData<Event<BookingError>>
        get() = _bookingError

    /**
     * The confirmed order number to be shown by the UI.
     * */
    val orderNumber: LiveData<Event<String>>
        get() = _orderNumber

    /**
     * The offer request to be used as basis for the offer request.
     * */
    internal abstract val offerRequestDto: OfferRequestDto

    /**
     * Main booking flow which need to be launched within Lifecycle-aware coroutine scope.
     * */
    @CallSuper
    open suspend fun orderFlow() {
        val response = service.getOffer(offerRequestDto)

        when (response) {
            is ServiceResult.Success -> {
                val value = response.value
                continueOrderFlow(value)
            }
            is ServiceResult.Failure -> {
                handleError(response)
            }
        }
    }

    /**
     * Launches the order requests flow (including setting the loading indicator)
     * */
    fun performOrderRequest() {
        launchWithLoadingIndicator {
            orderFlow()
        }
    }

    /**
     * Launches the corresponding request to accept the terms and conditions of the service provider.
     * Internally retries the [orderFlow].
     * Sets the loading indicator and should be called from within a Lifecycle-aware coroutine scope.
     * */
    fun performTermsAndConditionsRequest(termsAccepted: Boolean, dataTransferAccepted: Boolean) {
        launchWithLoadingIndicator {
            val response = service.acceptTermsAndConditions(termsAccepted, dataTransferAccepted)
            when (response) {
                is ServiceResult.Success -> {
                    // Once the terms are accepted, the whole flow restarts from the offer request.
                    orderFlow()
                }
                is ServiceResult.Failure -> {
                    // A failure to accept the terms shows the same try-again-later error as a
                    // missing terms last-changed date.
                    handleErrorStage1()
                }
            }
        }
    }

    /**
     * Call this method if the customer has confirmed the order. The order status is then polled by performing
     * a "Get order status" request at regular intervals, every 2 seconds until the status changes to
     * "ORDER_VALID", "ORDER_COMPLETED" or "ORDER_FAILED". While the status is "ORDER_VALID" the confirmation is repeated.
     * */
    tailrec suspend fun confirmOrderAndGetStatus(orderNumber: String): Boolean {
        // The confirmation is sent again on every ORDER_VALID status, so one call may confirm the
        // same order many times. Because the method is tailrec, these repeats run as a loop and do
        // not grow the stack.
        service.confirmOrder(orderNumber)
        // Waits 1 second after each confirmation before polling the status.
        delay(AFTER_CONFIRM_ORDER_DELAY)
        // getStatus only returns ORDER_COMPLETED, ORDER_VALID or ORDER_FAILED, so the else branch
        // here is reached only for ORDER_FAILED.
        return when (getStatus(orderNumber)) {
            ORDER_COMPLETED -> true
            ORDER_VALID -> {
                confirmOrderAndGetStatus(orderNumber)
            }
            else -> false
        }
    }

    /**
     * Continue booking flow with [offerResponse] after successful offer request.
     * Do not invoke directly.
     * */
    suspend fun continueOrderFlow(offerResponse: OfferResponseDto) {
        //Fill Order Request
        val request = fillOrderRequest(offerResponse)
        if (request == null) {
            handleError("Error while retrieving offers.")
            return
        }

        // This overload is resolved by argument type. A successful placeOrder hands an
        // OrderNumberDto to the next step.
        when (val response = service.placeOrder(request)) {
            is ServiceResult.Success -> {
                continueOrderFlow(response.value)
            }
            is ServiceResult.Failure -> {
                handleOrderRequestError(response)
            }
        }
    }

    /**
     * Continue booking flow with [orderNumberDto] after successful place order request.
     * Do not invoke directly.
     * */
    suspend fun continueOrderFlow(orderNumberDto: OrderNumberDto) {
        val number = orderNumberDto.orderNumber
        if (number == null) {
            handleError("Invalid order number.")
            return
        }
        // A true result means ORDER_COMPLETED. This calls the String overload, which is open so
        // subclasses can change what happens after completion.
        if (confirmOrderAndGetStatus(number)) {
            continueOrderFlow(number)
        } else {
            handleError("Getting order status failed.")
        }
    }

    /**
     * Complete booking flow. Exposes the [orderNumber] through [BookingViewModel.orderNumber].
     * Inheritors can override to have other behavior.
     * Do not invoke directly.
     * */
    open suspend fun continueOrderFlow(orderNumber: String) {
        // This is wrapped in an Event so the UI consumes the order number only once. It is set
        // through value, so this must run on the main thread.
        _orderNumber.value = Event(orderNumber)
    }

    /**
     * Creates the [OrderRequest] object, which is needed for place order request.
     */
    private fun fillOrderRequest(offerResponse: OfferResponseDto): OrderRequest? {
        // Only the first service offer of the first offer is ordered. If offers or serviceOffers
        // are null or empty, or the id is null, the result is null and the flow reports an error.
        val offFirstOffer : OfferDto? = offerResponse.offers?.firstOrNull()
        val serviceOffer : ServiceOfferDto? = offFirstOffer?.serviceOffers?.firstOrNull()
        val serviceOfferId : String = serviceOffer?.serviceOfferId ?: return  null
        val item = OrderItemRequestDto(serviceOfferId)
        // The request always holds exactly one item.
        return OrderRequest(null, listOf(item), 1)
    }

    /**
     * Polls the order status until it is "ORDER_COMPLETED", "ORDER_FAILED" or "ORDER_VALID" and returns it.
     */
    suspend fun getStatus(orderNumber: String): String {
        var status: String?
        while (true) {
            // A failed status request counts the same as an unknown status: the loop waits 2
            // seconds and asks again. It has no retry limit, so it only ends when one of the three
            // listed statuses arrives or the coroutine is cancelled.
            status = when (val response = service.getOrderStatus(orderNumber)) {
                is ServiceResult.Success -> response.value.status
                is ServiceResult.Failure -> null
            }

            if (status != null && status in listOf(ORDER_COMPLETED, ORDER_FAILED, ORDER_VALID)) {
                return status
            }

            delay(GET_ORDER_STATUS_RETRY_DELAY)
        }
    }

    private fun handleOrderRequestError(failureResult: ServiceResult.Failure) {
        // Only a BookingService.ServiceException carries per-code errors. Any other failure, or a
        // null error body, falls back to the generic handling.
        val error = (failureResult.exception as? BookingService.ServiceException)?.error
        if (error == null) {
            handleError(failureResult)
            return
        }

        val errorCodes = mutableListOf<String>()
        for (errorDto in error.errors) {
            // Error entries without a code are skipped, so they can never select a stage.
            errorDto.code?.let {
                errorCodes.add(it)
            }

        }

        when {
            // The order of these branches sets precedence when several codes arrive together. A
            // missing terms last-changed date wins over profile data, profile data wins over
            // document validation, and validation wins over unaccepted conditions. Only one error
            // is published per failed order.
            errorCodes.contains(TERMS_AND_CONDITION_HAS_NO_LAST_CHANGED_DATE) -> {
                handleErrorStage1()
            }
            errorCodes.contains(AGE_VALIDATION_FAILED) || errorCodes.contains(PAYMENT_DATA_MISSING) -> {
                handleErrorStage2(errorCodes)
            }
            errorCodes.contains(DRIVERS_LICENSE_VALIDATION_FAILED) || errorCodes.contains(PASSPORT_VALIDATION_FAILED) -> {
                handleErrorStage3(errorCodes)
            }
            errorCodes.contains(TERMS_AND_CONDITION_NOT_ACCEPTED) || errorCodes.contains(DATA_TRANSFER_NOT_ACCEPTED) -> {
                handleErrorStage4(errorCodes)
            }
            else -> {
                handleError(failureResult)
            }
        }
    }

    private fun handleErrorStage1() {
        val message = appContext.getString(R.string.haf_xbook_error_general)
        val firstBtnTxt = appContext.getString(R.string.haf_xbook_error_ok)

        // Stage 1 offers a single OK button.
        _bookingError.value = Event(BookingError(message, firstButtonText = firstBtnTxt, errorStage = BookingErrorStage.TRY_AGAIN_LATER))
    }

    private fun handleErrorStage2(errorCodes: List<String>) {
        val errorDetails = mutableListOf<String>()

        if (errorCodes.contains(AGE_VALIDATION_FAILED)) {
            errorDetails.add(appContext.getString(R.string.haf_xbook_error_details_age_validation))
        }
        if (errorCodes.contains(PAYMENT_DATA_MISSING)) {
            errorDetails.add(appContext.getString(R.string.haf_xbook_error_details_payment_data))
        }

        // The provider name fills a placeholder in the message. Stage 2 offers cancel, retry and a
        // way to the profile, with one detail line per missing item.
        val message = appContext.getString(R.string.haf_xbook_error_profile_incomplete, providerName)
        val firstBtnTxt = appContext.getString(R.string.haf_xbook_error_cancel)
        val secondBtnTxt = appContext.getString(R.string.haf_xbook_error_retry)
        val thirdBtnTxt = appContext.getString(R.string.haf_xbook_error_to_profile)

        _bookingError.value = Event(BookingError(message, messageDetails = errorDetails, firstButtonText = firstBtnTxt
                , secondButtonText = secondBtnTxt, thirdButtonText = thirdBtnTxt, errorStage = BookingErrorStage.MISSING_PROFILE_DATA))
    }

    private fun handleErrorStage3(errorCodes: List<String>) {
        val errorDetails = mutableListOf<String>()

        if (errorCodes.contains(DRIVERS_LICENSE_VALIDATION_FAILED)) {
            errorDetails.add(appContext.getString(R.string.haf_xbook_error_details_driving_license))
        }
        if (errorCodes.contains(PASSPORT_VALIDATION_FAILED)) {
            errorDetails.add(appContext.getString(R.string.haf_xbook_error_details_passport))
        }

        val message = appContext.getString(R.string.haf_xbook_error_validation, providerName)
        val firstBtnTxt = appContext.getString(R.string.haf_xbook_error_cancel)
        // This text is passed as the fourth button, which leaves the second and third buttons null
        // for this stage.
        val fourthBtnText = appContext.getString(R.string.haf_xbook_error_validate)

        _bookingError.value = Event(BookingError(message, messageDetails = errorDetails, firstButtonText = firstBtnTxt
                , fourthButtonText = fourthBtnText, errorStage = BookingErrorStage.MISSING_VALIDATION))
    }

    private fun handleErrorStage4(errorCodes: List<String>) {
        val conditionAgreements = mutableListOf<String>()

        if (errorCodes.contains(TERMS_AND_CONDITION_NOT_ACCEPTED)) {
            // This format string takes two arguments, the provider name and the terms URL. The URL
            // may be "".
            conditionAgreements.add(appContext.getString(R.string.haf_xbook_error_details_terms_and_conditions,
                    providerName, termsAndConditionsUrl))
        }
        if (errorCodes.contains(DATA_TRANSFER_NOT_ACCEPTED)) {
            conditionAgreements.add(appContext.getString(R.string.haf_xbook_error_details_data_transfer, providerName))
        }

        val message = appContext.getString(R.string.haf_xbook_error_accept_conditions, providerName)
        val firstBtnTxt = appContext.getString(R.string.haf_xbook_error_cancel)
        val secondBtnTxt = appContext.getString(R.string.haf_xbook_error_continue)

        _bookingError.value = Event(BookingError(message, conditionAgreements = conditionAgreements, firstButtonText = firstBtnTxt
                , secondButtonText = secondBtnTxt, errorStage = BookingErrorStage.MISSING_TERMS_CONDITIONS))
    }

    /**
     * [message] Formatted message to show in the header, maybe HTML
     * [messageDetails] Explanation details to add to the message, maybe HTML
     * [conditionAgreements] Required terms and conditions agreement details to add to the message, maybe HTML
     * [firstButtonText] Content for the first button, could be null if no button should be shown
     * [secondButtonText] Content for the second button, could be null if no button should be shown
     * [thirdButtonText] Content for the third button, could be null if no button should be shown
     * [fourthButtonText] Content for the fourth button, could be null if no button should be shown
     * [errorStage] Current booking stage of error, needed to determine navigation targets
     */
    class BookingError(messageHtml: String,
                       messageDetails: List<String> = listOf(),
                       conditionAgreements: List<String> = listOf(),
                       val firstButtonText: String? = null,
                       val secondButtonText: String? = null,
                       val thirdButtonText: String? = null,
                       val fourthButtonText: String? = null,
                       val errorStage: BookingErrorStage) {

        val message: CharSequence
        val messageDetails: List<CharSequence>

        init {
            // Each detail string is prefixed with "<li>" (the joinToString prefix), and "<li>"
            // also separates the details. With details ["A", "B"] the text becomes message +
            // "<li>A<li>B". With no details it is the message alone. The constructor's
            // messageDetails parameter only shapes message, while the property of that name holds
            // the converted conditionAgreements.
            message = Html.fromHtml(messageHtml + messageDetails.joinToString("<li>", if (messageDetails.isEmpty()) "" else "<li>"))
            // Each condition agreement is converted from HTML on its own, so the UI can show one
            // entry per agreement instead of one merged text.
            this.messageDetails = conditionAgreements.map { Html.fromHtml(it) }
        }
    }
}
