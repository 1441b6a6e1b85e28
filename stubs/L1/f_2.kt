// Stand-in for the media library's MP4 extractor (L1.f_2), holding its caption track outputs L.
package L1

import app.extract.CaptionUtil

class f_2(@JvmField val L: Array<CaptionUtil.Output>)
