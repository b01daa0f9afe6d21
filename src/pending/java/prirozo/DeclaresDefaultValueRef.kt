package prirozo

import tg.f1_2
import wg.z0_2

// Reference to declaresDefaultValue, answered by the z0_2 implementation.
private object DeclaresDefaultValueRef : (f1_2) -> Boolean {
    /**
     * Fails with a cast exception unless the receiver is a z0_2.
     */
    public override fun invoke(receiver: f1_2): Boolean = (receiver as z0_2).n0()
}
