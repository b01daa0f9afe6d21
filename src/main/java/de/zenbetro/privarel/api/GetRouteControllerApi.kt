package de.zenbetro.privarel.api

import de.zenbetro.privarel.model.GRRequest
import de.zenbetro.privarel.model.GRResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for route search; one POST carries the whole request as its JSON body.
 */
interface GetRouteControllerApi {

    /**
     * @param grRequest Parameters for the GetRoute request.
     * @return [GRResponse]
     */
    @POST("gti/restapp/getRoute")
    suspend fun getRoute(@Body grRequest: GRRequest): GRResponse

}
