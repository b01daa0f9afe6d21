/*
 * Callable reference to loadFunction on y_2: name, owner and signature describe the target for
 * Kotlin reflection, and invoke forwards the ProtoBuf.Function to e on the given receiver.
 * Instance is one shared reference object.
 */
package app.metadata

import ei.y_2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class LoadFunctionReference :
    FunctionReference(2), Function2<y_2, ProtoBuf.Function, SimpleFunctionDescriptor> {

    override val name: String
        get() {
            return "loadFunction"
        }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(y_2::class.java)
    }

    /**
     * The JVM descriptor takes one ProtoBuf Function and returns a SimpleFunctionDescriptor,
     * matching the two-argument invoke once the receiver is counted.
     */
    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(
        it: y_2,
        function: ProtoBuf.Function
    ): SimpleFunctionDescriptor {
        return it.e(function)
    }

    companion object {
        val Instance = LoadFunctionReference()
    }
}
