// Stand-in for the Play-services credential provider; only its task success lambdas are used.
package androidx.credentials.playservices

class CredentialProviderPlayServicesImpl {
    /** A success lambda: hands a task's result to [block]. */
    class c(private val block: (Any?) -> Unit) {
        fun invoke(result: Any?) = block(result)
    }

    /** A success lambda called through the static bridge below. */
    class e(val block: (Any?) -> Unit)

    companion object {
        /** The shrinker's bridge for lambda [e]: hands it [result]. */
        @JvmStatic
        fun `$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(lambda: e, result: Any?) = lambda.block(result)
    }
}
