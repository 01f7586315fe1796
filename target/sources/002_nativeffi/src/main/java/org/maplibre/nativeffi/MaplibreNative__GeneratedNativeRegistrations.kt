@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi

import org.maplibre.nativeffi.internal.callback.NativeRegistration

/** Wraps one static native C callback function. */
public fun Wake.Companion.native(callback: NativePointer, userData: NativePointer = NativePointer.NULL_POINTER, releaseUserData: NativePointer = NativePointer.NULL_POINTER): Wake = wrap(NativeRegistration(LongArray(1).also { pointers -> pointers[0] = callback.address }, userData.address, releaseUserData.address))

/** Wraps one static native lock/unlock pair. */
public fun QueueLock.Companion.native(lock: NativePointer, unlock: NativePointer, userData: NativePointer = NativePointer.NULL_POINTER, releaseUserData: NativePointer = NativePointer.NULL_POINTER): QueueLock = wrap(NativeRegistration(LongArray(2).also { pointers -> pointers[0] = lock.address; pointers[1] = unlock.address }, userData.address, releaseUserData.address))
