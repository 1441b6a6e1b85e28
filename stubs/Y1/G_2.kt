// Stand-in for the media library's SEI reader (Y1.G_2), holding its caption track outputs b.
package Y1

import app.extract.CaptionUtil

class G_2(@JvmField val b: Array<CaptionUtil.Output>)
