package org.maplibre.nativeffi.internal
