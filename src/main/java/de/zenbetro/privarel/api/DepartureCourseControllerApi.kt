package de.zenbetro.privarel.api

import de.zenbetro.privarel.model.DCRequest
import de.zenbetro.privarel.model.DCResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for the departure course endpoint; the call suspends and returns the decoded
 * response.
 */
interface DepartureCourseControllerApi {

    /**
     * @param dcRequest Parameters for the GetDepartureCourse request.
     * @return [DCResponse]
     */
    @POST("gti/restapp/departureCourse")
    suspend fun departureCourse(@Body dcRequest: DCRequest): DCResponse

}
