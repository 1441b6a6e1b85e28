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

/**
 * oid picks the branch, and holder and arg must have the types that branch casts to, or run throws
 * ClassCastException.
 */
class DispatchRunnable(
    @JvmField val oid: Int,
    @JvmField val holder: Any?,
    @JvmField val arg: Any?
) : Runnable {
    override fun run() {
        when (oid) {
            0 -> {
                val h = holder as PlayerImpl
                val mediaUpdate: PlayerInternal.MediaUpdate = arg as PlayerInternal.MediaUpdate
                // Each update acknowledges some pending operations; the update is applied only
                // once the count reaches zero.
                h.pendingOperationAcks -= mediaUpdate.operationAcks
                val remainingAcks: Int = h.pendingOperationAcks
                // The discontinuity is latched even when acks remain, so a later update that
                // brings the count to zero still reports it.
                if (mediaUpdate.hasDiscontinuity) {
                    h.pendingDiscontinuityReason = mediaUpdate.discontinuityReason
                    h.pendingDiscontinuity = true
                }
                if (remainingAcks == 0) {
                    val timeline: Timeline = mediaUpdate.playbackInfo.timeline
                    // When the timeline becomes empty, the masked window and position are reset.
                    if (!h.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        h.maskingWindowIndex = -1
                        h.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val flattenedTimelines: List<Timeline> = (timeline as PlaylistTimeline).timelines.asList()
                        // There is one child timeline per source holder, matched by index; a size
                        // mismatch fails here.
                        Conditions.checkState(flattenedTimelines.size == h.sourceHolders.size)
                        for (i in flattenedTimelines.indices) {
                            (h.sourceHolders.get(i) as PlayerImpl.SourceHolder).timeline = flattenedTimelines.get(i)
                        }
                    }
                    var positionDiscontinuity: Boolean = h.pendingDiscontinuity
                    var mediaItemTransition: Boolean = false
                    var mediaItemTransitionReason: Int = -1
                    val mediaItemTransitionTimeMs: Long
                    if (positionDiscontinuity) {
                        // The discontinuity holds only if both timelines are empty, or the period
                        // is unchanged and starts at the current position. Otherwise it counts as
                        // a media item transition.
                        positionDiscontinuity =
                            mediaUpdate.playbackInfo.timeline.isEmpty() && h.playbackInfo.timeline.isEmpty() ||
                                mediaUpdate.playbackInfo.periodId == h.playbackInfo.periodId &&
                                mediaUpdate.playbackInfo.startPositionUs == h.playbackInfo.positionUs
                        mediaItemTransition = !positionDiscontinuity
                        if (mediaItemTransition) {
                            mediaItemTransitionReason = h.currentWindowIndex()
                            // For a non-ad period, the time is the start position plus the
                            // period's offset in its window; for example, 5_000_000 + 2_000_000 =
                            // 7_000_000.
                            mediaItemTransitionTimeMs =
                                if (timeline.isEmpty() || mediaUpdate.playbackInfo.periodId.isAd()) mediaUpdate.playbackInfo.startPositionUs else {
                                    val period: MediaSource.PeriodId = mediaUpdate.playbackInfo.periodId
                                    timeline.getPeriodByUid(period.periodUid, h.period)
                                    mediaUpdate.playbackInfo.startPositionUs + h.period.positionInWindowUs
                                }
                        } else {
                            // Long.MIN_VALUE + 1, used whenever there is no media item transition.
                            mediaItemTransitionTimeMs = -9223372036854775807L
                        }
                    } else {
                        mediaItemTransitionTimeMs = -9223372036854775807L
                    }
                    // Cleared before updatePlaybackInfo so the next update starts without a
                    // latched discontinuity.
                    h.pendingDiscontinuity = false
                    h.updatePlaybackInfo(
                        mediaUpdate.playbackInfo,
                        1,
                        mediaItemTransition,
                        h.pendingDiscontinuityReason,
                        mediaItemTransitionTimeMs,
                        mediaItemTransitionReason
                    )
                }
            }
            1 -> (holder as MetricsCollector).playbackSession.reportPlaybackStateEvent(arg as PlaybackStateEvent)
            2 -> {
                val h0 = holder as AudioEventDispatcher
                // arg may be null and is passed on unchanged.
                h0.listener.player.analyticsCollector.handleEvent(arg as PlayerEvent?)
            }
            3 -> {
                val h1 = holder as SessionCallback
                val intentData: SessionRequest = arg as SessionRequest
                val transitionData = h1.handler.owner.manager.sessions[intentData.index]
                transitionData.release(true)
            }
            4 -> (holder as CredentialSession).callback.onError(arg as CredentialFailure?)
            5 -> (holder as CredentialController).callback.onError(
                CustomRetrievalFailure(
                    FailureType(0),
                    (arg as JSONException).message
                )
            )
            6 -> FlutterFirebaseMessagingPlugin.b(
                holder as FlutterFirebaseMessagingPlugin?,
                arg as TaskCompletionSource<*>?
            )
            7 -> (holder as ProgressivePeriod).applySeekMap(arg as SeekMap?)
            8 -> (holder as CredentialCallback<CredentialResponse?, *>).onResult(arg as CredentialResponse?)
            9 -> {
                val h2 = holder as VideoEventDispatcher
                val owner: PlayerImpl = h2.listener.player
                val size = arg as VideoDimensions?
                owner.videoSize = size
                // The size is stored on the owner before listeners are notified, so a listener
                // that reads the owner sees the new value.
                owner.listeners.sendEvent(25, EventDispatcher(size, 2))
            }
            else -> {
                // Every oid outside 0 to 9 lands here.
                val bgOwner: PushPlugin.MessageReceiver = holder as PushPlugin.MessageReceiver
                val channel: MethodChannel = bgOwner.owner.channel
                val e: UpMessage = arg as UpMessage
                // These keys are what the Dart side receives with "onMessage"; any value may be
                // null.
                val upMessage: MutableMap<String, Any?> = MessageMap()
                upMessage.put("title", e.title)
                upMessage.put("description", e.description)
                upMessage.put("msgid", e.msgId)
                upMessage.put("platform", e.platform)
                upMessage.put("payload", e.payload)
                upMessage.put("passThrough", e.passThrough)
                channel.invokeMethod("onMessage", upMessage)
            }
        }
    }
}
