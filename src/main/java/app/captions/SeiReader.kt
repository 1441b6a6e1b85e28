package app.captions

import app.extract.CaptionUtil

/**
 * Reads caption SEI messages into its caption track [outputs].
 */
class SeiReader(val outputs: Array<CaptionUtil.Output>)
