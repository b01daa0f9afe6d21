@file:JvmName("SupportKtUnused")

package app.util

// Members of the SupportKt bag that nothing calls, kept out of it so that it builds: a Play
// services consent constant, a preview schedule built from sample fixtures that the tree lacks,
// and kotlin-reflect's builtin special member check (a copy of the library's).

import de.zenbetro.info.repositories.repository.privarel.model.route.Schedule
import fixtures.mockNow
import fixtures.mockPlace
import mocks.mockSection
import java.time.Duration
import java.time.LocalDateTime

@JvmField
val NO_DECISION = com.google.android.gms.common.internal.x_2("NO_DECISION", 1)

/** Builds a sample schedule; each set bit in [defaults] fills the matching field with a sample value. */
fun mockSchedule(time: LocalDateTime?, defaults: Int): Schedule {
    // Bit values: 0x1 start, 0x2 startReal, 0x4 startStep, 0x8 startTime, up to 0x800 for id.
    // Example: 0xFFF fills every field.
    val start = if ((defaults and 0x1) != 0) mockPlace() else null
    val startReal = if ((defaults and 0x2) != 0) mockPlace() else null
    val startStep = if ((defaults and 0x4) != 0) com.google.crypto.tink.internal.w_2.I() else null
    val startTime = if ((defaults and 0x8) != 0) mockNow().toLocalDateTime() else time
    val dest = if ((defaults and 0x10) != 0) mockPlace() else null
    val destReal = if ((defaults and 0x20) != 0) mockPlace() else null
    val destStep = if ((defaults and 0x40) != 0) com.google.crypto.tink.internal.w_2.I() else null
    val destTime = if ((defaults and 0x80) != 0) mockNow().toLocalDateTime() else null
    val sections = if ((defaults and 0x100) != 0) db.b_2.f0(mockSection()) else null
    val duration = if ((defaults and 0x200) != 0) Duration.ZERO else null
    val tariffInfos = if ((defaults and 0x400) != 0) db.b_2.f0(db.b_2.K()) else null
    val id = if ((defaults and 0x800) != 0) 1234 else null
    // Start, startTime, dest, destTime, sections, duration and tariffInfos are forced non-null, so
    // their bits must be set. startTime may also come from time.
    return Schedule(
        start!!, startReal, startStep, startTime!!,
        dest!!, destReal, destStep, destTime!!,
        sections!!, duration!!, tariffInfos!!, id
    )
}

/** Whether the descriptor, or one of the descriptors it overrides, is one of the special builtin members. */
fun isBuiltinSpecialMember(callableMemberDescriptor: tg.d): Boolean {
    // The name check is a fast reject before the override lookup.
    if (!bh.j_2.d_2.contains(callableMemberDescriptor.name)) return false

    val getOverriddenBuiltinReflectingJvmDescriptor =
        yh.d.c(callableMemberDescriptor)

    if (rf.y_2.S0(
            bh.j_2.c,
            getOverriddenBuiltinReflectingJvmDescriptor
        ) && callableMemberDescriptor.N().isEmpty()
    )
        return true

    // Otherwise the overridden descriptors are searched recursively.
    return qg.l_2.A(callableMemberDescriptor) && callableMemberDescriptor.j()
        .any(::isBuiltinSpecialMember)
}
