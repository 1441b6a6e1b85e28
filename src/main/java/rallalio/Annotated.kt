package rallalio

/**
 * An element that may carry annotations.
 */
interface Annotated
