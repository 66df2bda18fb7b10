/*
 * Groups stateless Android helpers for lists, images, the clipboard, package and process lookup,
 * price text, the soft keyboard and URLs behind one lazily built shared instance. Each method
 * works only on its arguments and the passed Context, and none keeps state between calls.
 * getAppPackageName relies on the private getPackageInfo. Process names come by two routes:
 * reading /proc for a given pid, or scanning the ActivityManager's running processes for this
 * process's own pid. Callers reach the methods through InstanceHolder.instance.
 */
package app.util

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.FileReader
import java.io.IOException
import java.text.DecimalFormat

class AppUtils {

    /**
     * Reads this app's own PackageInfo with GET_CONFIGURATIONS; any exception from the lookup is
     * printed and turned into a null result.
     */
    private fun getPackageInfo(context: Context): PackageInfo? {
        val pi: PackageInfo?
        try {
            val pm = context.packageManager
            pi = pm.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
            return pi
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * List<T>分割为多个list
     *
     * @param sourcelist   要分割的List<T>
     * @param sliceMaxNums 每个List最多允许长度
     * @return List<List   [   T   ]>
     */
    fun <T> splitList(
        sourcelist: List<T>?,
        sliceMaxNums: Int
    ): List<List<T>> {
        // The result is an empty list when the source is null or empty or sliceMaxNums is not
        // positive, so callers never get null.
        val resultList: MutableList<List<T>> =
            ArrayList()
        if (sourcelist == null || sourcelist.isEmpty() || sliceMaxNums <= 0) {
            return resultList
        }
        // A list that already fits is added as the single element itself, not copied.
        if (sourcelist.size <= sliceMaxNums) {
            resultList.add(sourcelist)
            return resultList
        }
        val slicenums: Int
        // Ceiling division: 10 items with sliceMaxNums 3 give 10 / 3 + 1 = 4 slices, while 9 items
        // give exactly 3.
        slicenums = if (sourcelist.size % sliceMaxNums == 0) {
            sourcelist.size / sliceMaxNums
        } else {
            sourcelist.size / sliceMaxNums + 1
        }
        for (i in 0 until slicenums) {
            var subList: List<T>
            // Every slice but the last spans exactly sliceMaxNums items and the last ends at size,
            // so 10 by 3 yields [0,3), [3,6), [6,9), [9,10); subList returns views backed by
            // sourcelist rather than copies.
            subList = if (i < slicenums - 1) {
                sourcelist.subList(i * sliceMaxNums, (i + 1) * sliceMaxNums)
            } else {
                sourcelist.subList(i * sliceMaxNums, sourcelist.size)
            }
            resultList.add(subList)
        }
        return resultList
    }

    /**
     * 把bitmap装换成byte[]的类型
     * @param bitmap
     */
    fun bitmapToJpegBytes(bitmap: Bitmap): ByteArray {
        // The in-memory stream grows as needed, and toByteArray copies out whatever the JPEG
        // encoder wrote at quality 100.
        val out = ByteArrayOutputStream()
        //参数1 图片格式，参数2 图片质量，参数3 输出流
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

        return out.toByteArray()

    }
    /**     * 复制内容到系统粘贴板剪切板内容     * @param context    上下文     * @param string 复制内容     */
    fun copyToClipboard(context: Context,string: String) {
        val cm: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text under the fixed label "Label".
        val clipData: ClipData = ClipData.newPlainText("Label", string)
        cm.setPrimaryClip(clipData)
    }

    /**获取包名*/
    fun getAppPackageName(context: Context): String {
        val info: PackageInfo? = getPackageInfo(context)
        // If getPackageInfo returns null, the !! throws.
        return info!!.packageName
    }

    /**
     * 获取进程名
     * @param pid 进程id
     * @return 进程名称
     */
    fun getProcessName(pid: Int): String? {
        // Declared outside the try so the finally block can close it even when opening or reading
        // throws.
        var reader: BufferedReader? = null
        return try {
            // /proc/<pid>/cmdline holds the command line with NUL separators and no newline, so
            // readLine returns the whole content, or null when the file is empty.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // The predicate strips every leading and trailing char at or below space, which
                // includes NUL, so trailing NUL bytes are removed.
                processName = processName.trim { it <= ' ' }
            }
            processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
    }

    //获取当前进程名
    fun getCurrentProcessName(context: Context): String? {
        val am: ActivityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may be null, hence the nullable type and the check; the loop returns
        // the first entry whose pid equals this process's pid, or null if none matches.
        val processInfos: List<ActivityManager.RunningAppProcessInfo>? =
            am.runningAppProcesses
        if (processInfos != null) {
            for (i in processInfos) {
                if (i.pid == Process.myPid()) {
                    return i.processName
                }
            }
        }
        return null
    }

    /**
    *
    * 格式化黄金价格
    *
    *
    * 格式为 黄金价格除10000 保留两位小数点
    *
    * @param glodContent  金价
    */
    fun formatGoldPrice(glodContent: String): String {
        val price: Double = glodContent.toDouble()  //把字符串转成double类型
        val df = DecimalFormat("0.00")     //格式化小数，不足补0
        // The pattern "0.00" always prints two decimals: "123456" becomes 12.3456 and prints as
        // "12.35", and "5000" becomes 0.5 and prints as "0.50".
        return df.format(price/10000)            //返回的是String类型  保留2位小数
    }


   /**     * 调出软键盘的方法  放到需要弹出输入的地方可立即弹出     *     * @param view 获得焦点的View*/

   fun showSoftKeyboard(context: Context, view: EditText) {
       val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
       imm.showSoftInput(view, 0)
   }


    /**根据URl启动本地浏览器     * @param url    */
    fun openUrl(context: Context, url: String) {
        val uri: Uri = Uri.parse(url)
        // Any activity registered for ACTION_VIEW on the parsed URI handles it, not only a
        // browser.
        context.startActivity(Intent(Intent.ACTION_VIEW,uri))
    }
    //单例
    companion object InstanceHolder{
        /**
         * lazy in its default mode synchronizes the first access, so concurrent callers all get
         * the same AppUtils built by AppUtilsFactory.
         */
        private val instanceLazy: Lazy<AppUtils> =  lazy(AppUtilsFactory)
        val instance: AppUtils get() = instanceLazy.value
    }
    private object AppUtilsFactory : Function0<AppUtils>{
        override fun invoke(): AppUtils {
            return AppUtils()
        }
    }

}
