// Stand-in for com.jyn.vcview.VerificationCodeView (a verification-code entry view, not served):
// a plain field for the digits of an SMS code.
package com.jyn.vcview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class VerificationCodeView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /** Told of each change of the code typed, and once all its digits (android:maxLength, else 6) are in. */
    interface OnCodeFinishListener {
        fun onTextChange(view: View, content: String)
        fun onComplete(view: View, content: String)
    }

    private var codeFinishListener: OnCodeFinishListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                val listener = codeFinishListener ?: return
                listener.onTextChange(this@VerificationCodeView, content)
                val digits = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 6
                if (content.length == digits) listener.onComplete(this@VerificationCodeView, content)
            }
        })
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener?) {
        codeFinishListener = listener
    }

    /** Clears the code typed, for another try. */
    fun setEmpty() {
        text?.clear()
    }
}
