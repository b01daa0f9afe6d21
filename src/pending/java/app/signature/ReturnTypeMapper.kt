/*
 * Maps a callable descriptor to its return type, throwing when that is null.
 */
package app.signature

import attribute.map.TypeInfo
import descriptors.CallableDescriptor

object ReturnTypeMapper : (CallableDescriptor) -> TypeInfo {

    override fun invoke(descriptor: CallableDescriptor): TypeInfo {
        return descriptor.returnType!!
    }
}
