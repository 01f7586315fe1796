package org.maplibre.nativeffi

/**
 * Descriptor for an owned WebGPU texture.
 *
 * @property extent logical extent of the texture.
 * @property context WebGPU context descriptor.
 */
data class WebGpuOwnedTextureDescriptor(val extent: LogicalExtent, val context: WebGpuContextDescriptor)
