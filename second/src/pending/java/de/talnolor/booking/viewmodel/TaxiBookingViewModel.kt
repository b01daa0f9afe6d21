/*
 * Builds taxi offer requests and makes sure a booking context exists before the inherited order
 * flow runs. If none was set, one is requested from the booking service for the start position, so
 * setStartPosition or setBookingContext must be called before orderFlow. The offer request
 * combines that context with the date-time, the free-text message and the large and eco toggles
 * exposed as LiveData.
 */
package de.talnolor.booking.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import de.talnolor.booking.R
import de.talnolor.booking.service.BookeeContextParametersDto
import de.talnolor.booking.service.BookeeContextRequestDto
import de.talnolor.booking.service.BookingService
import de.talnolor.booking.service.Feature
import de.talnolor.booking.service.GeoLocationDto
import de.talnolor.booking.service.OfferRequestDto
import de.talnolor.booking.service.TaxiBookingContext
import de.talnolor.booking.service.TaxiOfferRequestDto
import g.a.b.b.ServiceResult

open class TaxiBookingViewModel(application: Application, service: BookingService) : BookingViewModel(application, service) {
    val grossraumTaxi = MutableLiveData(false)
    val umweltTaxi = MutableLiveData(false)
    val message = MutableLiveData("")
    private var bookingContext: String? = null
    private var iso8601DateTime: String? = null
    private var startPosition: GeoLocationDto? = null

    override suspend fun orderFlow() {
        // Stops before the inherited flow whenever no booking context could be obtained.
        if (!provideBookingContext()) return
        super.orderFlow()
    }

    override fun getOfferRequestDto(): OfferRequestDto {
        // A missing context or message is sent as an empty string, while a missing date-time stays
        // null.
        val bc = if (bookingContext == null) "" else bookingContext as String
        val dateTime = iso8601DateTime
        val mes = if (message.value == null) "" else message.value as String
        // Both toggles true yields [LARGE, ECO], and both false yields an empty list.
        val features = listOfNotNull(
            if (grossraumTaxi.value == true) Feature.LARGE else null,
            if (umweltTaxi.value == true) Feature.ECO else null
        )

        val tbc = TaxiBookingContext(
            iso8601DateTime = dateTime,
            message = mes,
            features = features
        )

        return TaxiOfferRequestDto(
            bookingContext = bc,
            bookingContextData = tbc
        )
    }

    suspend fun provideBookingContext() : Boolean {
        // A context already set, by setBookingContext or an earlier call, is reused without
        // contacting the service.
        if (bookingContext != null) { return true }
        val sp = startPosition
        // Without a start position no context can be requested, so the error is reported and false
        // is returned because bookingContext is still null here.
        if (sp == null) {
            val text = appContext.getString(R.string.haf_xbook_error_invalid_bookingcontext)
            handleError(text)
            when (bookingContext) {
                null -> return false
                else -> return true
            }
        }
        val bcr = BookeeContextRequestDto(
            BookeeContextParametersDto(
                provider = "taxi_deutschland",
                origin = sp
            ))
        // A failure is reported and leaves the context null, and a success stores the service's
        // context for later calls and for getOfferRequestDto.
        when (val result = service.createBookeeContext(bcr)) {
            is ServiceResult.Failure -> handleError(result)
            is ServiceResult.Success -> bookingContext = result.value.bookingContext
        }
        when (bookingContext) {
            null -> return false
            else -> return true
        }
    }

    fun setBookingContext(bookingContext: String) {
        this.bookingContext = bookingContext
    }

    fun setIso8601DateTime(dateTime: String) {
        iso8601DateTime = dateTime
    }

    fun setStartPosition(lat: Double, lng: Double) {
        startPosition = GeoLocationDto(
            lat = lat,
            lng = lng
        )
    }
}
