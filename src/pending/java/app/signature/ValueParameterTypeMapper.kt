/*
 * Maps a callable descriptor to its value parameter's type, throwing when that parameter is
 * absent.
 */
package app.signature

import attribute.map.TypeInfo
import descriptors.CallableDescriptor

object ValueParameterTypeMapper : (CallableDescriptor) -> TypeInfo {

    override fun invoke(descriptor: CallableDescriptor): TypeInfo {
        return descriptor.valueParameter()!!.type
    }
}
