package com.weltania.cloudmemory.loader.utils

import android.content.Context
import android.media.ExifInterface

object PictureSelectorExternalUtils {
    /** The picture's EXIF (a file path or, on Android Q and later, a content URI); null when unreadable. */
    fun getExifInterface(context: Context?, path: String?): ExifInterface? =
        com.luck.picture.lib.PictureSelectorExternalUtils.getExifInterface(context, path)

    /** The EXIF GPS position as [longitude, latitude]; [0.0, 0.0] when there is none. */
    fun getLatLng(exif: ExifInterface?): DoubleArray {
        val latLong = FloatArray(2)
        if (exif?.getLatLong(latLong) != true) return doubleArrayOf(0.0, 0.0)
        return doubleArrayOf(latLong[1].toDouble(), latLong[0].toDouble())
    }
}
