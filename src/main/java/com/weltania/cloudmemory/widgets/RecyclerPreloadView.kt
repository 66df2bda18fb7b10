package com.weltania.cloudmemory.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The RecyclerView of the picture lists. */
class RecyclerPreloadView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs)
