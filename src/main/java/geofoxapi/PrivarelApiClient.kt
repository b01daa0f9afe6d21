package geofoxapi

import com.squareup.moshi.Moshi
import endpoint.ServerSetting
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The journey planner's REST client: one Retrofit instance on the privarel base URL, with the
 * shared OkHttp builder (logging, request signature, connectivity) and the shared Moshi builder,
 * from which the repositories create the controller APIs they call.
 */
class PrivarelApiClient(
    baseUrl: String,
    okHttpClientBuilder: OkHttpClient.Builder,
    moshiBuilder: Moshi.Builder,
) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ServerSetting.baseUrl(baseUrl))
        .client(okHttpClientBuilder.build())
        .addConverterFactory(MoshiConverterFactory.create(moshiBuilder.build()))
        .build()

    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)
}
