/*
 * Checks style state that the map stores and returns as JSON text, plus expressions that are
 * evaluated without a map. Each map call is awaited before the next, so every read sees all
 * earlier writes.
 */
package org.maplibre.nativeffi

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/** Feature state, global state, light, transitions and standalone expressions. */
class StyleStateTest {
    @Test
    fun featureStateIsMergedReadAndRemovedBySelector() = withMap { _, map ->
        map.addGeoJsonSource("points").get()
        val feature = FeatureStateSelector("points", featureId = FeatureId.IntValue(7))
        map.setFeatureState(feature, """{"hover":true}""").get()
        // A second set merges with the first rather than replacing it.
        map.setFeatureState(feature, """{"selected":1}""").get()
        assertEquals("""{"hover":true,"selected":1}""", map.getFeatureState(feature).get())
        // A selector with stateKey drops only that key; one naming just the source, further down,
        // clears all state for that source and leaves {}.
        map.removeFeatureState(feature.copy(stateKey = "hover")).get()
        assertEquals("""{"selected":1}""", map.getFeatureState(feature).get())
        map.removeFeatureState(FeatureStateSelector("points")).get()
        assertEquals("{}", map.getFeatureState(feature).get())
    }

    @Test
    fun globalStatePropertiesAreReadBack() = withMap { _, map ->
        map.setGlobalStateProperty("mode", "\"dark\"").get()
        map.setGlobalStateProperty("level", "3").get()
        assertEquals("""{"mode":"dark","level":3}""", map.globalState.get())
    }

    @Test
    fun lightIsSetAsJsonAndByProperty() = withMap { _, map ->
        map.setStyleLightJson("""{"anchor":"map","intensity":0.5}""").get()
        map.setStyleLightProperty("color", "\"red\"").get()
        // Each property comes back as JSON text, and position, which was never set, gives null.
        assertEquals(listOf("0.5", "\"red\"", null), listOf("intensity", "color", "position").map { map.getStyleLightProperty(it).get() })
    }

    @Test
    fun transitionOptionsAreReadBack() = withMap { _, map ->
        val options = StyleTransitionOptions.of().withDurationMs(300.0).withEnablePlacementTransitions(false)
        map.setStyleTransitionOptions(options).get()
        assertEquals(options, map.styleTransitionOptions.get())
    }

    @Test
    fun expressionsEvaluateTheirInputs() {
        StyleExpressionHandle.create("""["*", ["get", "size"], ["zoom"]]""").use { expression ->
            assertEquals(StyleExpressionInfo(isFeatureConstant = false, isZoomConstant = false), expression.getInfo())
            // size 3 times zoom 2 gives 6 as JSON text; getInfo reports the expression as neither
            // feature- nor zoom-constant because it reads both get and zoom.
            assertEquals("6", expression.evaluate(StyleExpressionInputs(zoom = 2.0, feature = """{"type":"Feature","properties":{"size":3}}""")))
        }
    }

    @Test
    fun evaluateGrowsItsBufferForALongResult() {
        val name = "n".repeat(300)
        // The 300-character property comes back whole, quoted, as 302 characters.
        StyleExpressionHandle.create("""["get", "name"]""").use { expression ->
            assertEquals("\"$name\"", expression.evaluate(StyleExpressionInputs(feature = """{"type":"Feature","properties":{"name":"$name"}}""")))
        }
    }
}
