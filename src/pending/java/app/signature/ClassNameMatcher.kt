/*
 * Tests whether a type's classifier equals KnownNames.VALUE_TYPE_FQ_NAME, checking the short name
 * before the full name; types without a classifier give false.
 */
package app.signature

import attribute.map.KotlinType
import names.KnownNames
import resolve.DescriptorNames

object ClassNameMatcher : (KotlinType) -> Boolean {

    override fun invoke(type: KotlinType): Boolean {
        val ownerFqName = type.typeConstructor().declarationDescriptor() ?: return false

        return ownerFqName.name == KnownNames.VALUE_TYPE_FQ_NAME.shortName() &&
                DescriptorNames.fqNameOf(ownerFqName) == KnownNames.VALUE_TYPE_FQ_NAME
    }
}
