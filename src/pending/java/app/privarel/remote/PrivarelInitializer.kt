package app.privarel.remote

import announcement.qualifierOf
import app.config.ApiKey
import app.privarel.model.PrivarelInitResult
import app.modules.AppContainer
import app.modules.UrlConfigurators
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PrivarelInitializer {

    /**
     * The client is resolved once per instance under the GTI qualifier, and a cast failure throws
     * during construction.
     */
    private val api: ee.b_2 =
        (AppContainer.instance.context.koin as yk.a_2).b.a(ee.b_2::class, qualifierOf(ApiKey.GTI)) as ee.b_2

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun initialize(): PrivarelInitResult {
        val builder = te.c_2()
        // The body is ready-made text content, so no body type is attached.
        builder.d = ze.e_2("{}", xe.c_2.a)
        // A null body type keeps the prebuilt "{}" text from being serialized again.
        builder.c(null)
        UrlConfigurators.INIT.invoke(builder.a, builder.a)
        builder.d(xe.t_2.c)
        val call = ve.k_2(builder, api).b().b()
        val resultType = typeOf<PrivarelInitResult>()
        // The response is decoded through the full reflected type of PrivarelInitResult, then cast.
        return call.a(bf.a_2.O0(resultType.javaType, PrivarelInitResult::class, resultType)) as PrivarelInitResult
    }
}
