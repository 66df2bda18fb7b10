// Stand-in for com.jyn.vcview.VerificationCodeView (a verification-code entry view, not served):
// a plain field for the digits of an SMS code.
package com.jyn.vcview

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class VerificationCodeView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
