// Stand-in for the barcode library's capture manager (com.journeyapps.barcodescanner.a_2) and its scan-result callback (a).
package com.journeyapps.barcodescanner

import android.app.Activity

/** Holds the scanner's activity; a base class, since in a_2 itself the name "a" is taken by the callback class. */
open class CaptureHost(@JvmField val a: Activity)

class a_2(activity: Activity) : CaptureHost(activity) {
    /** Whether the result also carries the scanned frame saved as an image. */
    @JvmField
    var d = false

    /** Closes the scanner. */
    fun a() {
        a.finish()
    }

    /** Gets the decoded results of [outer]'s scanner. */
    class a(@JvmField val outer: a_2)
}
