package org.maplibre.nativeffi

/**
 * Vulkan-specific device selection parameters.
 *
 * @property presentation Whether the new Vulkan device supports presentation.
 * @property deviceUuid When non-null, selects the physical device by Vulkan device UUID.
 * @property deviceLuid When non-null, selects the physical device by Vulkan device LUID.
 */
public data class VulkanDeviceOptions(
    val presentation: Boolean? = null,
    val deviceUuid: ByteArray? = null,
    val deviceLuid: ByteArray? = null,
) {
    /**
     * Generated data-class equality would compare the ByteArrays by reference. This compares
     * contents, so options with equal UUID and LUID bytes are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is VulkanDeviceOptions && contentFields().contentDeepEquals(other.contentFields())

    /**
     * Hashes array contents so it stays consistent with equals.
     */
    override fun hashCode(): Int = contentFields().contentDeepHashCode()

    /**
     * Returns a copy with Vulkan presentation support for the new device.
     */
    @PublishedApi
    internal fun withPresentation(presentation: Boolean): VulkanDeviceOptions = this.copy(presentation = presentation)

    /**
     * Returns a copy with Vulkan device UUID bytes for physical-device selection.
     */
    @PublishedApi
    internal fun withDeviceUuid(deviceUuid: ByteArray): VulkanDeviceOptions = this.copy(deviceUuid = deviceUuid)

    /**
     * Returns a copy with Vulkan device LUID bytes for physical-device selection.
     */
    @PublishedApi
    internal fun withDeviceLuid(deviceLuid: ByteArray): VulkanDeviceOptions = this.copy(deviceLuid = deviceLuid)

    /**
     * Any new property must be added here, or equals and hashCode will ignore it.
     */
    private fun contentFields(): Array<Any?> = arrayOf(presentation, deviceUuid, deviceLuid)

    public companion object {
        @JvmStatic
        @PublishedApi
        internal fun of(): VulkanDeviceOptions = VulkanDeviceOptions()
    }
}
