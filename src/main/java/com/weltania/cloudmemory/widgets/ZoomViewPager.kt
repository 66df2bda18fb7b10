package com.weltania.cloudmemory.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The ViewPager of the VIP goods cards. */
class ZoomViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs)
