/*
 * Test helpers that block on completions and give each test its own runtime and ready map.
 */
package org.maplibre.nativeffi

import kotlinx.coroutines.runBlocking

/** Waits for a completion from a plain test body. */
fun <T> Completion<T>.get(): T = runBlocking { await() }

/** Runs [block] with a fresh runtime and a ready 512 x 512 map, closing both afterwards. */
fun <T> withMap(options: MapOptions = MapOptions(LogicalExtent(512u, 512u, 1.0)), block: (RuntimeHandle, MapHandle) -> T): T {
    val runtime = RuntimeHandle.create().get()
    try {
        // The map is closed before its runtime, and the runtime is still closed if map creation or
        // readiness fails.
        val map = runtime.createMap(options)
        map.ready.get()
        try {
            return block(runtime, map)
        } finally {
            map.close()
        }
    } finally {
        runtime.close()
    }
}
