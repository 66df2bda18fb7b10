package click

import android.os.SystemClock
import android.view.View
import com.weltania.cloudmemory.R

/** Time a view ignores further clicks after one has gone through. */
const val LAZY_CLICK_INTERVAL = 500L

/**
 * A click listener that lets one click of a view through and drops the quick repeats after it,
 * then hands the click on to onLazyClick.
 */
interface ViewLazyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        if (v != null && v.passesLazyClick()) onLazyClick(v)
    }

    fun onLazyClick(v: View)
}

/** True when the view's last passed click is at least LAZY_CLICK_INTERVAL ago; marks this one. */
private fun View.passesLazyClick(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = getTag(R.id.lazy_click_time) as Long?
    if (last != null && now - last < LAZY_CLICK_INTERVAL) return false
    setTag(R.id.lazy_click_time, now)
    return true
}

/** Runs block on a click of this view, dropping quick repeats. */
fun View.lazyClick(block: (View) -> Unit) {
    setOnClickListener(object : ViewLazyClickListener {
        override fun onLazyClick(v: View) = block(v)
    })
}
