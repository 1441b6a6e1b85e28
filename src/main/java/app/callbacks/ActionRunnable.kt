/*
 * Runs one of three unrelated deferred actions picked by aid, casting task, obj and holder to the
 * types that branch needs. aid 0 reports a format change to a playlist owner's event listener, aid
 * 1 hands a Flutter method call to an SqlDatabase, and any other value ends a view transition. A
 * mismatched argument fails with a cast exception only when run() executes.
 */
package app.callbacks

import android.util.Pair
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.d_2

import operations.MethodCallOperation
import sqlite.SqlDatabase
import app.channel.tasks.TaskAction
import app.playlist.PlaylistListener
import app.source.LoadData
import app.source.MediaSource

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ActionRunnable(
    @JvmField val task: Any?,
    @JvmField val obj: Any?,
    @JvmField val holder: Any?,
    @JvmField val aid: Int
) : Runnable {
    override fun run() {
        when (aid) {
            0 -> {
                val listener = (task as PlaylistListener).owner.eventListener
                val pair = obj as Pair<*, *>
                // pair.first must be a non-null Int; the period id and holder may be null.
                listener.onFormatChanged(pair.first as Int, pair.second as MediaSource.PeriodId?, holder as LoadData?)
            }
            1 -> {
                val call = task as MethodCall?
                val result = obj as MethodChannel.Result?
                val request = MethodCallOperation(call, result)
                val database = holder as SqlDatabase
                // The same request object is handed both to the database and to the action.
                database.handle(request, TaskAction(7, database, request))
            }
            else -> {
                val group = task as ViewGroup
                val effect = holder as d_2.a_2
                group.endViewTransition(obj as View?)
                effect.c.a.c(effect)
            }
        }
    }
}
