/*
 * Accepts only types that are SpecialType instances and rejects all others.
 */
package app.signature

import attribute.map.KotlinType
import specialtypes.SpecialType

object SpecialDeclarationFilter : (KotlinType) -> Boolean {

    override fun invoke(it: KotlinType): Boolean {
        return it is SpecialType
    }
}
