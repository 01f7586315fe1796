package org.maplibre.nativeffi

/**
 * Marks a public type that the binding generator emits for an extension of the C API rather than
 * its core (its users: the gesture-momentum input [AnchoredMomentum] and the Android frame
 * [AndroidHardwareBufferFrame]). A marker only: nothing reads it at compile or run time.
 */
public annotation class GeneratedExtensionContract
