package de.zenbetro.info.repositories.repository.privarel.model.route

import a3.d
import com.google.crypto.tink.shaded.protobuf.i_2
import annotations.h0_2
import annotations.r_2
import annotations.u_2
import annotations.x_2
import de.zenbetro.info.repositories.repository.location.Coordinate
import app.json.e_2
import java.lang.reflect.Constructor

public class PathPartJsonAdapter(
  moshi: h0_2,
) : r_2<PathPart>() {
  private val options: i_2 = i_2.d("coordinates", "color", "colorOutline",
      "isIndividualPath")

  private val coordinatesAdapter: r_2<List<Coordinate>> =
      moshi.c(d.q(List::class.java,
      Coordinate::class.java), emptySet(), "coordinates")

  /**
   * One Int adapter reads both color and colorOutline.
   */
  private val colorAdapter: r_2<Int> = moshi.c(Int::class.java,
      emptySet(), "color")

  private val isIndividualPathAdapter: r_2<Boolean> = moshi.c(Boolean::class.java,
      emptySet(), "isIndividualPath")


  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PathPart").append(')')
    }
  override fun a(reader: u_2): PathPart {
    // Placeholders of 0 are only passed through when the mask says the field was absent, so the
    // constructor's black default replaces them.
    var color: Int? = 0
    reader.j()
    var colorOutline: Int? = 0
    // Bit 1 tracks color and bit 2 tracks colorOutline; a cleared bit means the key was read.
    var mask0 = -1
    var coordinates: List<Coordinate>? = null
    var isIndividualPath: Boolean? = null
    while (reader.u()) {
      when (reader.W(options)) {
        0 -> {
          coordinates = coordinatesAdapter.a(reader) ?:
              throw e_2.o("coordinates", "coordinates", reader)
        }
        1 -> {
          color = colorAdapter.a(reader) ?:
              throw e_2.o("color", "color", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          colorOutline = colorAdapter.a(reader) ?:
              throw e_2.o("colorOutline", "colorOutline", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isIndividualPath = isIndividualPathAdapter.a(reader) ?:
              throw e_2.o("isIndividualPath", "isIndividualPath",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.Y()
          reader.Z()
        }
      }
    }
    reader.s()
    // 0xfffffff9 has bits 1 and 2 cleared, meaning both colors were present, so the direct
    // constructor is used.
    val result: PathPart = if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PathPart(
        coordinates = coordinates ?: throw e_2.i("coordinates", "coordinates", reader),
        color = color as Int,
        colorOutline = colorOutline as Int,
    	isIndividualPath = isIndividualPath ?: throw e_2.i("isIndividualPath", "isIndividualPath", reader)
      )
    } else {
      (this.constructorRef ?:
          PathPart::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          e_2.c).also {
              // The defaults constructor is looked up once and reused; mask0 tells it which
              // arguments to replace with defaults.
              this.constructorRef = it
            }).newInstance(
          coordinates ?: throw e_2.i("coordinates", "coordinates", reader),
          color,
          colorOutline,
          isIndividualPath ?: throw e_2.i("isIndividualPath", "isIndividualPath", reader),
          mask0,
          null
        ) as PathPart
    }
    return result
  }

  override fun f(writer: x_2, `value`: PathPart?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.j()
    writer.s("coordinates")
    coordinatesAdapter.f(writer, `value`.coordinates)
    writer.s("color")
    colorAdapter.f(writer, `value`.color)
    writer.s("colorOutline")
    colorAdapter.f(writer, `value`.colorOutline)
    writer.s("isIndividualPath")
    isIndividualPathAdapter.f(writer, `value`.isIndividualPath)
    writer.l()
  }

  /**
   * Volatile so the cached constructor becomes visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<PathPart>? = null
}
