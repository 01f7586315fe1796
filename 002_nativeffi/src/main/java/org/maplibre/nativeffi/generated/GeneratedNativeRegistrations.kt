/*
 * Builds Wake and QueueLock from raw native function pointers: the positional constructor
 * arguments are null and the addresses go into a NativeRegistration instead.
 */
package org.maplibre.nativeffi.generated

import org.maplibre.nativeffi.internal.callback.NativeRegistration
import org.maplibre.nativeffi.render.NativePointer

/**
 * Holds one function address; an omitted userData or releaseUserData passes NULL_POINTER's
 * address.
 */
public fun Wake.Companion.native(
    callback: NativePointer,
    userData: NativePointer = NativePointer.NULL_POINTER,
    releaseUserData: NativePointer = NativePointer.NULL_POINTER,
): Wake = Wake(
    null,
    nativeRegistration = NativeRegistration(
        function = longArrayOf(callback.address),
        userData = userData.address,
        releaseUserData = releaseUserData.address,
    ),
)

/**
 * Function addresses are stored in the order lock, then unlock.
 */
public fun QueueLock.Companion.native(
    lock: NativePointer,
    unlock: NativePointer,
    userData: NativePointer = NativePointer.NULL_POINTER,
    releaseUserData: NativePointer = NativePointer.NULL_POINTER,
): QueueLock = QueueLock(
    null,
    null,
    nativeRegistration = NativeRegistration(
        function = longArrayOf(lock.address, unlock.address),
        userData = userData.address,
        releaseUserData = releaseUserData.address,
    ),
)
