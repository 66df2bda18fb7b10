package app.location

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.weltania.cloudmemory.RcApp

/** Reverse geocoding through the AMap search SDK. */
object GeocodeHelper {
    private const val SUCCESS_CODE = 1000

    /**
     * Looks up the address at [point] (GPS coordinates, as EXIF holds them, within 200 m) and
     * calls back once on the main thread: the address, or null when the search fails.
     */
    fun reverseGeocode(point: LatLonPoint, callBack: (RegeocodeAddress?) -> Unit) {
        val context = RcApp.getAppContext() ?: return callBack(null)
        runCatching {
            // The SDK refuses to search until the app reports that the user saw and agreed to the
            // privacy policy, which the app asks for before it is used.
            ServiceSettings.updatePrivacyShow(context, true, true)
            ServiceSettings.updatePrivacyAgree(context, true)
            val search = GeocodeSearch(context)
            search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                    callBack(if (code == SUCCESS_CODE) result?.regeocodeAddress else null)
                }

                override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {}
            })
            search.getFromLocationAsyn(RegeocodeQuery(point, 200f, GeocodeSearch.GPS))
        }.onFailure { callBack(null) }
    }
}
