/*
 * Declares a suspending Retrofit call that POSTs an IndividualRouteRequest body to
 * gti/restapp/getIndividualRoute, resolved against the base URL, and returns the decoded
 * IndividualRouteResponse; non-2xx replies throw HttpException.
 */
package de.zenbetro.privarel.api

import de.zenbetro.privarel.model.IndividualRouteRequest
import de.zenbetro.privarel.model.IndividualRouteResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface IndividualRouteControllerApi {

    /**
     * @param individualRouteRequest Parameters for the GetIndividualRoute request.
     * @return [IndividualRouteResponse]
     */
    @POST("gti/restapp/getIndividualRoute")
    suspend fun getIndividualRoute(@Body individualRouteRequest: IndividualRouteRequest): IndividualRouteResponse

}
