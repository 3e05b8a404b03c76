package app.ad

/**
 * Both callbacks default to no-ops; type is one of the BindManager type values.
 */
interface BindListener {
    fun onBound(type: Int) {}
    fun onUnbound(type: Int) {}
}
