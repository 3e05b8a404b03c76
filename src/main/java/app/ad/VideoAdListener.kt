package app.ad

/**
 * Both callbacks default to no-ops; type is one of the VideoAdManager type values.
 */
interface VideoAdListener {
    fun onVideoStarted(type: Int) {}
    fun onVideoFinished(type: Int) {}
}
