package rallalio

/**
 * Something a type can be formed from: a class or a type parameter.
 */
interface Classifiable
