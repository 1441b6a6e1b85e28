// Stand-in for the player library's cue group: the subtitle cues shown from one time on.
package N0

class b_2(val cues: List<CharSequence>, val presentationTimeUs: Long)
