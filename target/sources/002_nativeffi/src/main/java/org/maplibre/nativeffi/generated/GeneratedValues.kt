package org.maplibre.nativeffi.generated
