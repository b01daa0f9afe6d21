/*
 * Declares a suspending Retrofit call that POSTs an AnnouncementRequest body to
 * gti/restapp/getAnnouncements and returns the decoded AnnouncementResponse; non-2xx replies throw
 * HttpException.
 */
package de.zenbetro.privarel.api

import de.zenbetro.privarel.model.AnnouncementRequest
import de.zenbetro.privarel.model.AnnouncementResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AnnouncementControllerApi {

    /**
     * @param announcementRequest Parameters for the GetAnnouncements request.
     * @return [AnnouncementResponse]
     */
    @POST("gti/restapp/getAnnouncements")
    suspend fun getAnnouncements(@Body announcementRequest: AnnouncementRequest): AnnouncementResponse

}
