package rallalio

/**
 * A type as written, such as a callable's return type.
 */
interface TypeReference
