@file:JvmMultifileClass
@file:JvmName("MaplibreNative")

package org.maplibre.nativeffi
