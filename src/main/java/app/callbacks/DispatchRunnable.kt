/*
 * Carries one deferred callback per instance, with oid choosing the branch in run() and holder and
 * arg cast to what that branch needs. Most branches forward arg to a single listener, session or
 * channel. oid 0 applies a PlayerInternal.MediaUpdate to PlayerImpl only once every outstanding
 * operation acknowledgement has arrived. Any unmatched oid turns an UpMessage into a map for the
 * Flutter channel. Nothing is returned; results leave through the objects reached from holder.
 */
package app.callbacks

import android.media.metrics.PlaybackStateEvent

import app.analytics.MetricsCollector
import app.audio.AudioEventDispatcher
import app.conditions.Conditions
import app.credentialcustom.CustomRetrievalFailure
import app.credentialerrors.CredentialFailure
import app.credentialrequest.CredentialController
import app.credentials.CredentialCallback
import app.credentials.CredentialResponse
import app.credentialsession.CredentialSession
import app.credentialtypes.FailureType
import app.extract.SeekMap
import app.media.Timeline
import app.player.VideoDimensions
import app.push.MessageMap
import app.push.PushPlugin
import app.pushmodel.UpMessage
import app.sessions.SessionCallback
import app.sessions.SessionRequest
import app.source.MediaSource
import app.source.ProgressivePeriod
import app.video.VideoEventDispatcher

import com.google.android.gms.tasks.TaskCompletionSource

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin

import org.json.JSONException

class DispatchRunnable(
    @JvmField val oid: Int,
    @JvmField val holder: Any?,
    @JvmField val arg: Any?
) : Runnable {
    override fun run() {
        when (oid) {
            0 -> {
                val player = holder as PlayerImpl
                val mediaUpdate: PlayerInternal.MediaUpdate = arg as PlayerInternal.MediaUpdate
                // Acknowledgements are counted down across updates: with 3 pending and an update
                // carrying 2, one remains and only the discontinuity below is recorded; the next
                // update carrying 1 reaches 0 and is applied.
                player.pendingOperationAcks -= mediaUpdate.operationAcks
                val remainingAcks: Int = player.pendingOperationAcks
                // The discontinuity is stored even while acks remain, so it survives until the
                // update that brings the count to zero.
                if (mediaUpdate.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = mediaUpdate.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val timeline: Timeline = mediaUpdate.playbackInfo.timeline
                    // Only a change from a non-empty to an empty timeline resets the masking
                    // fields; an empty-to-empty update leaves them as they were.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a PlaylistTimeline whose child timelines
                        // match sourceHolders one-to-one by index; checkState enforces equal
                        // counts before each holder gets its child.
                        val flattenedTimelines: List<Timeline> = (timeline as PlaylistTimeline).timelines.asList()
                        Conditions.checkState(flattenedTimelines.size == player.sourceHolders.size)
                        for (i in flattenedTimelines.indices) {
                            (player.sourceHolders.get(i) as PlayerImpl.SourceHolder).timeline = flattenedTimelines.get(i)
                        }
                    }
                    var positionDiscontinuity: Boolean = false
                    var oldWindowIndex: Int = -1
                    val discontinuityWindowStartPositionUs: Long
                    if (player.pendingDiscontinuity) {
                        // The pending discontinuity is dropped if both timelines are empty, or the
                        // period is unchanged and starts at the current position. Otherwise it is
                        // reported.
                        val unchanged =
                            mediaUpdate.playbackInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty() ||
                                mediaUpdate.playbackInfo.periodId == player.playbackInfo.periodId &&
                                mediaUpdate.playbackInfo.startPositionUs == player.playbackInfo.positionUs
                        positionDiscontinuity = !unchanged
                        if (positionDiscontinuity) {
                            // Read before updatePlaybackInfo runs, so it is the window index under
                            // the old playback info.
                            oldWindowIndex = player.currentWindowIndex()
                            discontinuityWindowStartPositionUs =
                                if (timeline.isEmpty() || mediaUpdate.playbackInfo.periodId.isAd()) mediaUpdate.playbackInfo.startPositionUs else {
                                    val period: MediaSource.PeriodId = mediaUpdate.playbackInfo.periodId
                                    // Fills the shared player.period object for the new period;
                                    // its positionInWindowUs then shifts the start into window
                                    // time, e.g. start 2,000,000 us plus offset 500,000 us gives
                                    // 2,500,000 us.
                                    timeline.getPeriodByUid(period.periodUid, player.period)
                                    mediaUpdate.playbackInfo.startPositionUs + player.period.positionInWindowUs
                                }
                        } else {
                            // Long.MIN_VALUE + 1, used whenever no discontinuity is reported.
                            discontinuityWindowStartPositionUs = -9223372036854775807L
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                    }
                    // Cleared before updatePlaybackInfo so a discontinuity is passed on at most
                    // once; with none reported, oldWindowIndex stays -1 and positionDiscontinuity
                    // stays false.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        mediaUpdate.playbackInfo,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityWindowStartPositionUs,
                        oldWindowIndex
                    )
                }
            }
            // Passes the event straight to the platform PlaybackSession held by the collector.
            1 -> (holder as MetricsCollector).playbackSession.reportPlaybackStateEvent(arg as PlaybackStateEvent)
            2 -> {
                val dispatcher = holder as AudioEventDispatcher
                dispatcher.listener.player.analyticsCollector.handleEvent(arg as PlayerEvent?)
            }
            3 -> {
                val callback = holder as SessionCallback
                val request: SessionRequest = arg as SessionRequest
                // request.index addresses the manager's sessions, reached through the callback's
                // handler and its owner.
                val session = callback.handler.owner.manager.sessions[request.index]
                session.release(true)
            }
            4 -> (holder as CredentialSession).callback.onError(arg as CredentialFailure?)
            // Only the exception message is kept; it is wrapped with FailureType(0) into a
            // CustomRetrievalFailure for the controller's callback.
            5 -> (holder as CredentialController).callback.onError(
                CustomRetrievalFailure(
                    FailureType(0),
                    (arg as JSONException).message
                )
            )
            // holder and arg are passed through unchanged.
            6 -> FlutterFirebaseMessagingPlugin.b(
                holder as FlutterFirebaseMessagingPlugin?,
                arg as TaskCompletionSource<*>?
            )
            7 -> (holder as ProgressivePeriod).applySeekMap(arg as SeekMap?)
            8 -> (holder as CredentialCallback<CredentialResponse?, *>).onResult(arg as CredentialResponse?)
            9 -> {
                val dispatcher = holder as VideoEventDispatcher
                val owner: PlayerImpl = dispatcher.listener.player
                val size = arg as VideoDimensions?
                owner.videoSize = size
                owner.listeners.sendEvent(25, EventDispatcher(size, 2))
            }
            else -> {
                val receiver: PushPlugin.MessageReceiver = holder as PushPlugin.MessageReceiver
                val channel: MethodChannel = receiver.owner.channel
                val message: UpMessage = arg as UpMessage
                // Six fixed keys are filled from the UpMessage fields as they stand, and the map
                // is sent as the onMessage argument.
                val upMessage: MutableMap<String, Any?> = MessageMap()
                upMessage.put("title", message.title)
                upMessage.put("description", message.description)
                upMessage.put("msgid", message.msgId)
                upMessage.put("platform", message.platform)
                upMessage.put("payload", message.payload)
                upMessage.put("passThrough", message.passThrough)
                channel.invokeMethod("onMessage", upMessage)
            }
        }
    }
}
