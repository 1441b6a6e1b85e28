/*
 * Checks how the credential tasks route outcomes. They should pass results and errors to the
 * callback their controller holds, and a failed one-tap step should report an error type and
 * message to a hidden activity's receiver. The test also checks the errors built along the way and
 * that success listeners forward values to the function they wrap. One shared recorder takes
 * everything. sent() clears it, runs a job and demands exactly one delivery.
 */
package app.credentials

import android.os.Bundle
import android.os.ResultReceiver
import androidx.credentials.playservices.*
import app.callbacks.*
import app.callbacks.DispatchRunnable as CallbackTask
import app.channel.tasks.*
import app.constraints.trackers.TrackerRunnable
import app.creation.CreateCredentialController
import app.credentialcustom.CustomRetrievalFailure
import app.credentialerrors.*
import app.credentialrequest.CredentialController
import app.credentialsession.CredentialSession
import app.passwordcreation.CreatePasswordController
import app.passwords.PasswordController
import app.publickey.CreatePublicKeyController
import app.publickeyerrors.PublicKeyCredentialError
import app.scheduler.CallbackAdapter
import app.signin.SignInController
import app.tasks.*
import app.tasks.DispatchRunnable as Task
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import create.CreateController
import credentials.GetResponse
import detailed.DetailedGetError
import errors.ConfigurationError
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import passkey.PasskeyController
import register.RegisterController
import save.SaveController
import veltetra.*

@RunWith(RobolectricTestRunner::class)
class CredentialFlowsTest {
    private val got = mutableListOf<Any?>()
    // Results and errors land in the same list, so checks compare identity and type rather than
    // which method was called.
    private val recorder = object : CredentialCallback<Any?, Any?> {
        override fun onResult(result: Any?) { got += result }
        override fun onError(error: Any?) { got += error }
    }

    // Generics are erased at runtime, so this cast never fails and one recorder serves every
    // callback type.
    @Suppress("UNCHECKED_CAST")
    private fun <R, E> cb() = recorder as CredentialCallback<R, E>

    /** Runs [job] and returns the one thing that reached the callback. */
    private fun sent(job: Runnable): Any? = got.run { clear(); job.run(); single() }

    /** Fails through [fail] on a hidden activity: what its receiver got, and whether it finished. */
    private fun oneTap(fail: (HiddenActivity) -> Unit): String {
        val activity = Robolectric.buildActivity(HiddenActivity::class.java).create().get()
        // Stays an empty Bundle if the receiver is never called, which would read as "null null".
        var data = Bundle()
        activity.a = object : ResultReceiver(null) {
            override fun onReceiveResult(code: Int, bundle: Bundle) { data = bundle }
        }
        fail(activity)
        // Error type, error message and whether the activity is finishing, joined by spaces.
        return "${data.getString(HiddenActivity.ERROR_TYPE)} ${data.getString(HiddenActivity.ERROR_MESSAGE)} ${activity.isFinishing}"
    }

    @Test
    fun oneTapFailuresAreInterruptedOnlyForARetryableApiStatus() {
        val retryable = ApiException(Status(CommonStatusCodes.CONNECTION_SUSPENDED_DURING_CALL))
        for (e in listOf(retryable, ApiException(Status(CommonStatusCodes.INTERNAL_ERROR)), IllegalStateException("closed"))) {
            // Only the suspended-connection status maps to the INTERRUPTED types. The
            // internal-error status and a non-API exception map to no credentials on get and
            // unknown on create.
            val (get, create) = if (e === retryable) "GET_INTERRUPTED" to "CREATE_INTERRUPTED" else "GET_NO_CREDENTIALS" to "CREATE_UNKNOWN"
            assertEquals("$get During get sign-in intent, failure response from one tap: ${e.message} true",
                oneTap { ResultCallback(it, 4).onFailure(e) })
            assertEquals("$get During begin sign in, failure response from one tap: ${e.message} true",
                oneTap { FlutterHostApiRouter(it, 0).onFailure(e) })
            // This message has no colon before the exception text, unlike the two get messages.
            assertEquals("$create During save password, found password failure response from one tap ${e.message} true",
                oneTap { TransportDispatcher(it, 3).onFailure(e) })
        }
    }

    @Test
    fun resultsAndErrorsReachTheControllersCallback() {
        val get = UnknownCredentialError("no match")
        val create = CreateCredentialUnknownError("no provider")
        val response = GetResponse(Bundle())
        val created = CreateResponse(Bundle())
        val picked = CredentialResponse(Bundle())
        // Jobs given this ref are expected to deliver its element, the very get error, rather than
        // the ref.
        val ref = Ref.ObjectRef<Any?>().apply { element = get }
        val signIn = SignInController(cb())
        val save = SaveController(cb())
        // assertSame requires each job to pass on the exact object it was given. MixedTaskRunnable
        // with 7 delivers null.
        mapOf(
            CallbackTask(4, CredentialSession(cb()), get) to get, CallbackTask(8, recorder, picked) to picked,
            ImageCompressTask(3, CreateController(cb()), create) to create, ImageCompressTask(4, PasskeyController(cb()), get) to get,
            ImageCompressTask(7, RegisterController(cb()), create) to create, BarcodeScanTask(7, signIn, get) to get,
            BarcodeScanTask(10, recorder, ref) to get, BarcodeScanTask(11, save, created) to created,
            ResultDispatchTask(8, signIn, response) to response, ResultDispatchTask(12, save, ref) to get,
            Task(5, CreateCredentialController(cb()), create) to create, Task(8, CreatePasswordController(cb()), created) to created,
            Task(9, recorder, create) to create, MixedTaskRunnable(recorder, 7) to null,
            TrackerRunnable(9, recorder, ref) to get, TrackerRunnable(13, CreatePublicKeyController(cb()), create) to create
        ).forEach { (job, expected) -> assertSame(expected, sent(job)) }
        // Both jobs answer with a new UnknownCredentialError carrying the selector hint.
        for (job in listOf(CallbackRunnable(PasswordController(cb()), 6), MixedTaskRunnable(signIn, 9))) {
            assertEquals("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.",
                (sent(job) as UnknownCredentialError).message)
        }
        // A JSONException becomes a typed error that keeps its message, with kind code 0 for both
        // retrieval errors. The IllegalStateException becomes a public-key error with code 2.
        val custom = sent(CallbackTask(5, CredentialController(cb()), JSONException("bad"))) as CustomRetrievalFailure
        val detailed = sent(ImageCompressTask(5, PasskeyController(cb()), JSONException("bad"))) as DetailedGetError
        val dom = sent(Task(6, signIn, IllegalStateException("no encoding"))) as PublicKeyCredentialError
        assertEquals(listOf(0, "bad", 0, "bad", 2, "no encoding"),
            listOf(custom.kind.code, custom.message, detailed.kind.code, detailed.message, dom.kind.code, dom.message))
    }

    @Test
    fun errorsMadeOnTheWayFollowTheirRules() {
        // An empty and a null JSON message both become "Unknown error".
        for (json in listOf(JSONException(""), JSONException(null as String?))) {
            assertEquals("Unknown error", (sent(ImageCompressTask(5, PasskeyController(cb()), json)) as DetailedGetError).message)
        }
        // A null cause for kind 7 yields a configuration error with a fixed message.
        assertEquals("Unexpected configuration error", (sent(ImageCompressTask(7, RegisterController(cb()), null)) as ConfigurationError).message)
        assertEquals("disk full", (sent(Task(9, recorder, IllegalStateException("disk full"))) as CreateCredentialUnknownError).message)
    }

    @Test
    fun successValuesReachTheHeldFunction() {
        val seen = mutableListOf<Any?>()
        val keep: (Any?) -> Unit = { seen += it }
        // Each listener wraps keep in its own way. The final order shows that each one forwarded
        // its value before the next call.
        EventDispatcher(SuccessCallback(keep), 5).onSuccess("a")
        ResultListener(SuccessCallback(keep), 0).onSuccess("b")
        TransportDispatcher(SuccessCallback(keep), 0).onSuccess("c")
        FlutterCallbackRouter(CredentialProviderPlayServicesImpl.c(keep), 0).onSuccess("d")
        CallbackAdapter(CredentialProviderPlayServicesImpl.e(keep), 6).onSuccess("e")
        CallbackAdapter(e0.d_2(keep), 7).onSuccess("f")
        CallbackAdapter(k0.c_2(keep), 0).onSuccess("g")
        assertEquals(listOf("a", "b", "c", "d", "e", "f", "g"), seen)
    }

    @Test
    fun signInOutcomesReachTheDartCallbackAsResults() {
        val outcomes = mutableListOf<Any?>()
        val dart: (Result<Unit>) -> Unit = { outcomes += it }
        val failed = IllegalStateException("no account")
        EventDispatcher(dart, 0).onSuccess(null)
        // The plain lambda receives Result.success(Unit), not the null passed to onSuccess, as the
        // second expected entry shows.
        CallbackAdapter({ r: Any? -> outcomes += r }, 13).onSuccess(null)
        ResultCallback(dart, 0).onFailure(failed)
        TransportDispatcher(dart, 0).onFailure(failed)
        // Failures carry the same exception instance, since Result equality compares the wrapped
        // exceptions, which compare by identity.
        assertEquals(listOf(Result.success(Unit), Result.success(Unit), Result.failure<Unit>(failed), Result.failure(failed)), outcomes)
    }
}
