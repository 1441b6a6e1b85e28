package player

/** Maps a state to the state that replaces it. */
fun interface StateMapper {
    fun apply(state: Any?): Any?
}
