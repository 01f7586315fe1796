package org.maplibre.nativeffi

/** Reason of a resource error. */
public class ResourceErrorReason private constructor(
  @get:JvmName("getRawValue") public val rawValue: UInt,
) {
  /**
   * Names only the values 0 through 4. Any other raw value prints as
   * "ResourceErrorReason(<value>)", so 7 gives "ResourceErrorReason(7)".
   */
  override fun toString(): String =
    when (rawValue) {
      OTHER_VALUE -> "OTHER"
      NOT_FOUND_VALUE -> "NOT_FOUND"
      SERVER_VALUE -> "SERVER"
      CONNECTION_VALUE -> "CONNECTION"
      RATE_LIMIT_VALUE -> "RATE_LIMIT"
      else -> "ResourceErrorReason($rawValue)"
    }

  /**
   * Compares raw values only, so two separately created instances for the same unknown code are
   * equal.
   */
  override fun equals(other: Any?): Boolean =
    other is ResourceErrorReason && other.rawValue == rawValue

  override fun hashCode(): Int = rawValue.hashCode()

  public companion object {
    /** Reason value 0. */
    @JvmField
    public val OTHER: ResourceErrorReason = ResourceErrorReason(0u)

    /** Reason value 0. */
    public const val OTHER_VALUE: UInt = 0u

    /** Reason value 1. */
    @JvmField
    public val NOT_FOUND: ResourceErrorReason = ResourceErrorReason(1u)

    /** Reason value 1. */
    public const val NOT_FOUND_VALUE: UInt = 1u

    /** Reason value 2. */
    @JvmField
    public val SERVER: ResourceErrorReason = ResourceErrorReason(2u)

    /** Reason value 2. */
    public const val SERVER_VALUE: UInt = 2u

    /** Reason value 3. */
    @JvmField
    public val CONNECTION: ResourceErrorReason = ResourceErrorReason(3u)

    /** Reason value 3. */
    public const val CONNECTION_VALUE: UInt = 3u

    /** Reason value 4. */
    @JvmField
    public val RATE_LIMIT: ResourceErrorReason = ResourceErrorReason(4u)

    /** Reason value 4. */
    public const val RATE_LIMIT_VALUE: UInt = 4u

    /** Wraps an arbitrary u32 reason value, reusing the known instances. */
    @JvmStatic
    @JvmName("of")
    public fun of(rawValue: UInt): ResourceErrorReason =
      when (rawValue) {
        // Values 0 to 4 return the shared constants. Any other value builds a new instance on
        // every call.
        OTHER_VALUE -> OTHER
        NOT_FOUND_VALUE -> NOT_FOUND
        SERVER_VALUE -> SERVER
        CONNECTION_VALUE -> CONNECTION
        RATE_LIMIT_VALUE -> RATE_LIMIT
        else -> ResourceErrorReason(rawValue)
      }
  }
}
