package de.zenbetro.privarel.api

import de.zenbetro.privarel.model.CNRequest
import de.zenbetro.privarel.model.CNResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for name checking; one POST carries the whole request as its JSON body.
 */
interface CheckNameControllerApi {

    /**
     * @param cnRequest Parameters for the CheckName request.
     * @return [CNResponse]
     */
    @POST("gti/restapp/checkName")
    suspend fun checkName(@Body cnRequest: CNRequest): CNResponse

}
