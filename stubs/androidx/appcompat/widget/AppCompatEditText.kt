// Stand-in for appcompat's AppCompatEditText: the platform EditText.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class AppCompatEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs)
