package intent

import android.content.Context
import android.content.Intent

/** Builds the Intents the app starts its screens with. */
object IntentUtil {

    /** An Intent for cls carrying each pair as an extra of its value's type. */
    fun buildIntent(context: Context, cls: Class<*>, vararg params: Pair<String, Any?>): Intent {
        val intent = Intent(context, cls)
        params.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value?.javaClass?.name}")
            }
        }
        return intent
    }
}
