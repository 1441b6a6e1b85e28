// Stand-in for the player library's timed metadata: the entries one media sample carries.
package L0

class s_2(val presentationTimeUs: Long, val entries: List<Any>)
