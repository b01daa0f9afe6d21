/*
 * Converts an IndividualRoute to and from a JSON object with seven keys. Reading stores each value
 * in a local and clears one bit in mask0 for every defaulted key that appears. It then builds the
 * object with the plain constructor when all five defaulted keys were seen. Otherwise it uses
 * Kotlin's default-argument constructor, looked up by reflection once and cached in
 * constructorRef, which fills in defaults for the bits still set. start and dest must be present
 * and non-null; serviceType may be absent but not JSON null.
 */
package de.zenbetro.privarel.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.transit.VehicleMode
import java.lang.reflect.Constructor

internal class IndividualRouteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IndividualRoute>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("start", "dest", "serviceType", "path", "paths", "length", "time")

  private val startAdapter: JsonAdapter<SDName> =
    moshi.adapter(SDName::class.java, emptySet(), "start")

  private val serviceTypeAdapter: JsonAdapter<VehicleMode> =
    moshi.adapter(VehicleMode::class.java, emptySet(), "serviceType")

  private val pathAdapter: JsonAdapter<Path?> =
    moshi.adapter(Path::class.java, emptySet(), "path")

  private val pathsAdapter: JsonAdapter<List<Path>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, Path::class.java),
      emptySet(),
      "paths",
    )

  /**
   * Shared by length and time; a JSON null is kept as null rather than rejected.
   */
  private val integerAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "length")

  @Volatile
  private var constructorRef: Constructor<IndividualRoute>? = null

  override fun fromJson(reader: JsonReader): IndividualRoute {
    var start: SDName? = null
    var dest: SDName? = null
    var serviceType: VehicleMode? = null
    var path: Path? = null
    var paths: List<Path>? = null
    var length: Int? = null
    var time: Int? = null
    // Bit i stands for constructor parameter i, and a set bit means "use the default". Starting at
    // -1 sets every bit. Only bits 2 to 6 (serviceType through time) are ever cleared, because
    // start and dest have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          start =
            startAdapter.fromJson(
              reader,
            ) ?: throw Util.unexpectedNull("start", "start", reader)

        1 -> dest =
          startAdapter.fromJson(
            reader,
          ) ?: throw Util.unexpectedNull("dest", "dest", reader)

        2 -> {
          serviceType =
            serviceTypeAdapter.fromJson(
              reader,
            ) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }

        3 -> {
          // A JSON null still clears bit 3, so the constructor receives null rather than the
          // default, which for path is also null.
          path = pathAdapter.fromJson(reader)
          // $mask &= 0xfffffff7
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }

        4 -> {
          paths = pathsAdapter.fromJson(reader)
          // $mask &= 0xffffffef
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }

        5 -> {
          length = integerAdapter.fromJson(reader)
          // $mask &= 0xffffffdf
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }

        6 -> {
          time = integerAdapter.fromJson(reader)
          // $mask &= 0xffffffbf
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF83 is -1 with bits 2 to 6 cleared, so it matches only when serviceType, path, paths,
    // length and time all appeared. Example: an object with only start, dest and serviceType
    // leaves mask0 at 0xFFFFFFFB and takes the reflective branch, where path, paths, length and
    // time get their null defaults.
    if (mask0 == 0xFFFFFF83.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return IndividualRoute(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        dest = dest ?: throw Util.missingProperty("dest", "dest", reader),
        serviceType = serviceType
          ?: throw NullPointerException("null cannot be cast to non-null type de.zenbetro.privarel.model.IndividualRoute.ServiceType"),
        path = path,
        paths = paths,
        length = length,
        time = time,
      )
    } else {
      // Some defaulted properties are missing: use the synthetic constructor that applies the defaults
      val localConstructor: Constructor<IndividualRoute> =
        this.constructorRef
          ?: IndividualRoute::class.java.getDeclaredConstructor(
            SDName::class.java,
            SDName::class.java,
            VehicleMode::class.java,
            Path::class.java,
            List::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }

      // The nine slots follow the parameter types above: the seven properties, then the mask, then
      // the marker passed as null. If serviceType is null here, bit 2 is still set, so the
      // constructor substitutes FOOTPATH.
      val localObjectArray = arrayOfNulls<Any>(9)
      localObjectArray[0] =
        start ?: throw Util.missingProperty("start", "start", reader)
      localObjectArray[1] =
        dest ?: throw Util.missingProperty("dest", "dest", reader)
      localObjectArray[2] = serviceType
      localObjectArray[3] = path
      localObjectArray[4] = paths
      localObjectArray[5] = length
      localObjectArray[6] = time
      localObjectArray[7] = mask0
      localObjectArray[8] = null
      return localConstructor.newInstance(
        *localObjectArray,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value: IndividualRoute?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in declaration order, including null ones, which is why path,
    // paths, length and time go through nullable adapters.
    writer.beginObject()
    writer.name("start")
    startAdapter.toJson(writer, value.start)
    writer.name("dest")
    startAdapter.toJson(writer, value.dest)
    writer.name("serviceType")
    serviceTypeAdapter.toJson(writer, value.serviceType)
    writer.name("path")
    pathAdapter.toJson(writer, value.path)
    writer.name("paths")
    pathsAdapter.toJson(writer, value.paths)
    writer.name("length")
    integerAdapter.toJson(writer, value.length)
    writer.name("time")
    integerAdapter.toJson(writer, value.time)
    writer.endObject()
  }

  override fun toString(): String =
    buildString(37) { append("GeneratedJsonAdapter").append("(").append("IndividualRoute").append(")") }
}
