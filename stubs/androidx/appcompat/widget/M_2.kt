// Stand-in for an appcompat widget's posted action (androidx.appcompat.widget.M_2): a() asks its view for a new layout.
package androidx.appcompat.widget

import android.view.View

class M_2(@JvmField val view: View) {
    fun a() {
        view.requestLayout()
    }
}
