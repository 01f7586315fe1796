package org.maplibre.nativeffi.internal.c

internal const val MLN_C_VERSION = 0L
