/*
 * Builds Wake and QueueLock values from raw native function pointers rather than Kotlin callbacks,
 * packing the function addresses, user data and its release function into one NativeRegistration.
 */
package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.callback.NativeRegistration

fun Wake.Companion.native(
    callback: NativePointer,
    userData: NativePointer = NativePointer.NULL_POINTER,
    releaseUserData: NativePointer = NativePointer.NULL_POINTER,
): Wake = Wake(null, NativeRegistration(longArrayOf(callback.address), userData.address, releaseUserData.address))

/**
 * The lock address precedes the unlock address in the registration array.
 */
fun QueueLock.Companion.native(
    lock: NativePointer,
    unlock: NativePointer,
    userData: NativePointer = NativePointer.NULL_POINTER,
    releaseUserData: NativePointer = NativePointer.NULL_POINTER,
): QueueLock = QueueLock(null, null, NativeRegistration(longArrayOf(lock.address, unlock.address), userData.address, releaseUserData.address))
