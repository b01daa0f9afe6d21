package app.privarel.remote

import announcement.qualifierOf
import app.config.ApiKey
import app.privarel.model.PrivarelListStationsRequest
import app.privarel.model.PrivarelListStationsResult
import app.modules.AppContainer
import app.modules.UrlConfigurators
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class StationListFetcher {

    private val api: ee.b_2 =
        (AppContainer.instance.context.koin as yk.a_2).b.a(ee.b_2::class, qualifierOf(ApiKey.GTI)) as ee.b_2

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun listStations(query: String): PrivarelListStationsResult {
        val builder = te.c_2()
        UrlConfigurators.LIST_STATIONS.invoke(builder.a, builder.a)
        // The content type is set before the body, which is assigned after the URL is configured.
        nk.b_2.Q(builder, xe.c_2.a)
        val request = PrivarelListStationsRequest(query)
        // Outgoing content is sent as is; any other body carries its type for serialization.
        if ((request as Any) is ze.d) {
            builder.d = request
            builder.c(null)
        } else {
            builder.d = request
            val requestType = typeOf<PrivarelListStationsRequest>()
            // The request type is passed with its Java type, class and Kotlin type so the
            // serializer can encode the body.
            builder.c(bf.a_2.O0(requestType.javaType, PrivarelListStationsRequest::class, requestType))
        }
        builder.d(xe.t_2.c)
        // The client and builder form one call that is executed before the result is decoded.
        val call = ve.k_2(builder, api).b().b()
        val resultType = typeOf<PrivarelListStationsResult>()
        return call.a(bf.a_2.O0(resultType.javaType, PrivarelListStationsResult::class, resultType)) as PrivarelListStationsResult
    }
}
