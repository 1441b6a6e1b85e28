// Stand-in for the media library's caption SEI helper (r1.f_2); both entry points read the SEI like CaptionUtil.consume.
package r1

import app.extract.CaptionUtil
import app.mediautil.ParsableBytes

object f_2 {
    @JvmStatic
    fun a(timeUs: Long, data: ParsableBytes?, outputs: Array<CaptionUtil.Output>) = CaptionUtil.consume(timeUs, data, outputs)

    @JvmStatic
    fun b(timeUs: Long, data: ParsableBytes?, outputs: Array<CaptionUtil.Output>) = CaptionUtil.consume(timeUs, data, outputs)
}
