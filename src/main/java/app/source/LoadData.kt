package app.source

/**
 * What a source loaded: the track type and its format.
 */
class LoadData(val trackType: Int, val format: String?)
