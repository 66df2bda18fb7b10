package com.weltania.cloudmemory.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager that swiping doesn't move: pages change only through setCurrentItem. */
class NoScrollViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
}
