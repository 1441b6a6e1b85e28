// Stand-in for the Pigeon code of the Firebase Auth plug-in: its result callbacks and host APIs.
package io.flutter.plugins.firebase.auth

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugins.pigeonCall

/**
 * Unlike the real Pigeon code, each host method here answers at once by its return value instead
 * of through a Result callback, and takes the app as a name String rather than a Pigeon app
 * object.
 */
class GeneratedAndroidFirebaseAuth {
    interface Result<T> {
        fun success(result: T)

        fun error(error: Throwable)
    }

    interface VoidResult {
        fun success()

        fun error(error: Throwable)
    }

    interface FirebaseAuthUserHostApi {
        fun delete(app: String)
        fun getIdToken(app: String, forceRefresh: Boolean): String
        fun reload(app: String)
        fun unlink(app: String, providerId: String)
        fun updatePassword(app: String, newPassword: String)

        companion object {
            // A null api gives an error reply here, since api!! throws inside pigeonCall; the real
            // Pigeon setup instead registers no handler for a null api.
            fun l(api: FirebaseAuthUserHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.delete(it[0] as String) }
            fun b(api: FirebaseAuthUserHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getIdToken(it[0] as String, it[1] as Boolean) }
            fun n(api: FirebaseAuthUserHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.reload(it[0] as String) }
            fun h(api: FirebaseAuthUserHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.unlink(it[0] as String, it[1] as String) }
            fun a(api: FirebaseAuthUserHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.updatePassword(it[0] as String, it[1] as String) }
        }
    }

    /** Pigeon's holder for types that no other API names. */
    interface GenerateInterfaces {
        fun pigeonInterface(info: Any?)

        companion object {
            fun a(api: GenerateInterfaces?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.pigeonInterface(it[0]) }
        }
    }

    interface MultiFactorUserHostApi {
        fun getSession(app: String): String
        fun unenroll(app: String, factorUid: String)
        fun getEnrolledFactors(app: String): List<String>

        companion object {
            fun f(api: MultiFactorUserHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getSession(it[0] as String) }
            fun a(api: MultiFactorUserHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.unenroll(it[0] as String, it[1] as String) }
            fun d(api: MultiFactorUserHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getEnrolledFactors(it[0] as String) }
        }
    }

    interface MultiFactorTotpHostApi {
        fun generateSecret(sessionId: String): String
        fun getAssertionForSignIn(enrollmentId: String, oneTimePassword: String): String

        companion object {
            fun a(api: MultiFactorTotpHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.generateSecret(it[0] as String) }
            fun b(api: MultiFactorTotpHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.getAssertionForSignIn(it[0] as String, it[1] as String) }
        }
    }

    interface MultiFactoResolverHostApi {
        fun resolveSignIn(resolverId: String, assertionId: String): String

        companion object {
            fun e(api: MultiFactoResolverHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.resolveSignIn(it[0] as String, it[1] as String) }
        }
    }

    interface MultiFactorTotpSecretHostApi {
        fun generateQrCodeUrl(secretKey: String, accountName: String, issuer: String): String
        fun openInOtpApp(secretKey: String, qrCodeUrl: String)

        companion object {
            fun a(api: MultiFactorTotpSecretHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.generateQrCodeUrl(it[0] as String, it[1] as String, it[2] as String) }
            fun b(api: MultiFactorTotpSecretHostApi?, message: Any?, reply: Reply<Any?>) =
                pigeonCall(message, reply) { api!!.openInOtpApp(it[0] as String, it[1] as String) }
        }
    }
}
