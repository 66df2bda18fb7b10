/*
 * Wraps the app's SharedPreferences, fetching the application context from RcApp.getAppContext()
 * on each call and doing nothing, or returning null or false, when that context is absent. Reads
 * and writes pick the typed SharedPreferences accessor from the runtime type of the default or
 * value passed in; anything other than String, Int, Boolean, Float or Long is handled as a string.
 * Five of the seven operations target the fixed FILE_NAME file, while getFromFile and putToFile
 * take any file name. Every write ends in EditorCommitter, which invokes Editor.apply()
 * reflectively and falls back to commit().
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.weltania.cloudmemory.RcApp
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object SharedPrefHelper {
    private const val FILE_NAME = "cloudmemory_shared_data"
    /**
     * Kept apart from FILE_NAME so that clear(), which only empties FILE_NAME, leaves this file's
     * data in place.
     */
    private const val BROKER_SHARED_DATA_NOT_CLEAR = "cloudmemory_data_not_clear" // 不需要清除的数据文件名。

    /**
     * shared file name.
     */
    fun getFileName(): String {
        return FILE_NAME
    }

    /**
     * shared data that should not be cleared.
     */
    fun getBrokerSharedDataNotClear(): String {
        return BROKER_SHARED_DATA_NOT_CLEAR
    }

    /**
     * clear the data.
     */
    fun clear() {
        val context = RcApp.getAppContext() ?: return
        val edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        // clear() only marks the editor; the removal of every key in FILE_NAME happens when
        // EditorCommitter applies it.
        edit.clear()
        EditorCommitter.apply(edit)
    }

    /**
     * Query whether there is a key
     */
    fun hasKey(key: String): Boolean {
        val context = RcApp.getAppContext() ?: return false
        val sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE)
        return sp.contains(key)
    }

    /**
     * The runtime type of defaultObject chooses the getter, so get("count", 0) reads an Int and
     * get("name", "") reads a String; SharedPreferences throws ClassCastException when the stored
     * value has a different type than the getter asks for.
     */
    fun get(key: String, defaultObject: Any): Any? {
        val context = RcApp.getAppContext() ?: return null
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        return when (defaultObject) {
            is String -> {
                sp.getString(key, defaultObject)
            }
            is Int -> {
                sp.getInt(key, defaultObject)
            }
            is Boolean -> {
                sp.getBoolean(key, defaultObject)
            }
            is Float -> {
                sp.getFloat(key, defaultObject)
            }
            is Long -> {
                sp.getLong(key, defaultObject)
            }
            else -> {
                // For any other default type the default is ignored and the stored string, or
                // null, comes back, which matches put storing such objects through toString().
                sp.getString(key, null)
            }
        }
    }
    /**
     * Same type dispatch as get, but against the preferences file named by filename instead of
     * FILE_NAME.
     */
    fun getFromFile(filename: String,key: String, defaultObject: Any): Any? {
        val context = RcApp.getAppContext() ?: return null
        val sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
        return when (defaultObject) {
            is String -> {
                sp.getString(key, defaultObject)
            }
            is Int -> {
                sp.getInt(key, defaultObject)
            }
            is Boolean -> {
                sp.getBoolean(key, defaultObject)
            }
            is Float -> {
                sp.getFloat(key, defaultObject)
            }
            is Long -> {
                sp.getLong(key, defaultObject)
            }
            else -> {
                sp.getString(key, null)
            }
        }
    }
    /**
     * remove key.
     *
     * @param key
     */
    fun remove(key: String) {
        val context = RcApp.getAppContext() ?: return
        val edit = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        // The key is dropped only once EditorCommitter applies the edit; removing a missing key is
        // a no-op.
        edit.remove(key)
        EditorCommitter.apply(edit)
    }

    /**
     * put key value
     *
     * @param key
     */
    fun put(key: String, obj: Any) {
        val context = RcApp.getAppContext() ?: return
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        val editor = sp.edit()
        // Smart casts let each branch hand the typed value to the matching put method, so the
        // stored type follows the argument's runtime type.
        when (obj) {
            is String -> {
                editor.putString(key, obj)
            }
            is Int -> {
                editor.putInt(key, obj)
            }
            is Boolean -> {
                editor.putBoolean(key, obj)
            }
            is Float -> {
                editor.putFloat(key, obj)
            }
            is Long -> {
                editor.putLong(key, obj)
            }
            else -> {
                // Other types are flattened to text, so put("k", 1.5) stores "1.5" and a later
                // get("k", 1.5) returns that String, not a Double.
                editor.putString(key, obj.toString())
            }
        }
        EditorCommitter.apply(editor)
    }
    /**
     * Same dispatch as put, but writing to the preferences file named by filename.
     */
    fun putToFile(filename: String,key: String, obj: Any) {
        val context = RcApp.getAppContext() ?: return
        val sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
        val editor = sp.edit()
        when (obj) {
            is String -> {
                editor.putString(key, obj)
            }
            is Int -> {
                AppLogger.e("------>$key", obj.toString())
                editor.putInt(key, obj)
            }
            is Boolean -> {
                editor.putBoolean(key, obj)
            }
            is Float -> {
                editor.putFloat(key, obj)
            }
            is Long -> {
                editor.putLong(key, obj)
            }
            else -> {
                editor.putString(key, obj.toString())
            }
        }
        EditorCommitter.apply(editor)
    }

    //Uses apply() when available, otherwise falls back to commit()
    private object EditorCommitter {
        /**
         * Resolved once, when EditorCommitter is first used, so the reflective lookup is not
         * repeated on every write.
         */
        private val applyMethod: Method? = findApplyMethod()

        /**
         * Looks up
         *
         * <pre class="prettyprint">
         * android.content.SharedPreferences.Editor.apply()
        </pre> *
         *
         * @return the apply() method, or null if it does not exist.
         */
        private fun findApplyMethod(): Method? {
            try {
                val clz: Class<*> = SharedPreferences.Editor::class.java
                // getMethod finds only public methods; a NoSuchMethodException is swallowed and
                // leaves the result null.
                return clz.getMethod("apply")
            } catch (e: NoSuchMethodException) {
            }
            return null
        }

        /**
         * With a resolved method, apply() is invoked and the call returns at once; if there is
         * none, or invoking it throws one of the three caught reflection exceptions, commit()
         * writes synchronously instead and its boolean result is ignored.
         */
        fun apply(editor: SharedPreferences.Editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor)
                    return
                }
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
            editor.commit()
        }

    }
}
