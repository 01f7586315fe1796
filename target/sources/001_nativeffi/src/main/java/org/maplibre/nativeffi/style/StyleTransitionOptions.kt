package org.maplibre.nativeffi.style

class StyleTransitionOptions {
  var durationMs: Double? = null
  var delayMs: Double? = null
  var enablePlacementTransitions: Boolean? = null

  /**
   * The block runs after copying, so its assignments override the copied fields.
   */
  fun copy(block: StyleTransitionOptions.() -> Unit = {}) = StyleTransitionOptions().also {
    it.durationMs = this.durationMs
    it.delayMs = this.delayMs
    it.enablePlacementTransitions = this.enablePlacementTransitions
    it.block()
  }

  /**
   * Add any new property here; equals and hashCode compare only this list.
   */
  private val fields get() = listOf(durationMs, delayMs, enablePlacementTransitions)
  override fun equals(other: Any?) = other is StyleTransitionOptions && fields == other.fields
  override fun hashCode() = fields.hashCode()
}
