package de.zenbetro.privarel.api

import de.zenbetro.privarel.model.DLRequest
import de.zenbetro.privarel.model.DLResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for the departure list endpoint; the call suspends and returns the decoded
 * response.
 */
interface DepartureListControllerApi {

    /**
     * @param dlRequest Parameters for the GetDepartureList request.
     * @return [DLResponse]
     */
    @POST("gti/restapp/departureList")
    suspend fun departureList(@Body dlRequest: DLRequest): DLResponse

}
