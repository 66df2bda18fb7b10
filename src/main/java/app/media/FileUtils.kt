package app.media

import java.io.InputStream
import java.io.OutputStream

object FileUtils {

    /**
     * Copies all of input to output; true once done (a failure throws).
     */
    fun copyStream(output: OutputStream, input: InputStream): Boolean {
        input.copyTo(output)
        return true
    }
}
