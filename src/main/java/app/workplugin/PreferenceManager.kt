package app.workplugin

import android.content.Context

/**
 * Gives the plug-in the context whose shared preferences keep its settings.
 */
class PreferenceManager(val context: Context)
