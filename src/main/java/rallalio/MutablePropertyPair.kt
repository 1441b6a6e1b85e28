/*
 * Makes a property member also callable as a two-argument function returning its value.
 */
package rallalio

interface MutablePropertyPair<D, E, V>: PropertyMember<V>, (D, E) -> V {

    fun getGetter()

}
