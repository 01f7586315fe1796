package org.maplibre.nativeffi.internal.callback

import java.lang.foreign.MemorySegment
import java.lang.foreign.ValueLayout
import org.maplibre.nativeffi.internal.c.Ffm

// Downcall handle for a user-data release function: takes the user data, returns nothing.
private val userDataRelease = Ffm.downcall(
    returnType = null,
    parameterTypes = arrayOf(ValueLayout.JAVA_LONG),
)

internal fun callUserDataRelease(release: Long, userData: Long) {
    // The first argument is the function's address; userData is passed as the single long
    // parameter.
    userDataRelease.invoke(MemorySegment.ofAddress(release), userData)
}
