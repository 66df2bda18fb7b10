// [stand-in] The banner ad service (its SDK is not served here). Shows no ad: loadAd reports
// through the callback that no ad is available, and destroy releases nothing.
package ad

import android.app.Activity
import android.view.ViewGroup

class BannerAdHelper(
    activity: Activity,
    private val container: ViewGroup,
    adSlotId: String,
    marginDp: Int,
    intervalSec: Int,
    private val callback: BannerAdCallback,
) {

    interface BannerAdCallback {
        fun onAdLoaded()
        fun onAdClicked()
        fun onAdError(errorCode: Int, errorMsg: String)
        fun recordAdView(adSlotId: String)
        fun onCountdownFinished()
    }

    fun loadAd() {
        container.removeAllViews()
        callback.onAdError(-1, "no ad service here")
    }

    fun destroy() {}
}
