/*
 * Exercises BitmapUtils on real pixels. NATIVE graphics mode makes Robolectric encode, decode and
 * draw bitmaps, so sizes and pixel colours can be checked. Files go into the application cache
 * dir, and solid builds single-colour ARGB_8888 bitmaps for the layout tests.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapUtilsTest {

    private val dir = RuntimeEnvironment.getApplication().cacheDir

    private fun solid(width: Int, height: Int, color: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test fun compressesToTheSizeLimitAndRecyclesTheSource() {
        val random = Random(1)
        // Seeded random pixels, with alpha forced to 0xFF by the or, give the same
        // hard-to-compress opaque picture on each run.
        val noise = Bitmap.createBitmap(IntArray(300 * 300) { random.nextInt() or -0x1000000 }, 300, 300, Bitmap.Config.ARGB_8888)
        val bytes = BitmapUtils.compressToSizeLimit(noise, 40 * 1024)
        assertTrue(bytes.size <= 40 * 1024)
        // The width stays 300, so the size limit is met without scaling the picture down.
        assertEquals(300, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        // compressToSizeLimit recycles the bitmap it is given, so a caller must not use it
        // afterwards.
        assertTrue(noise.isRecycled)
    }

    @Test fun decodeScaledFileFitsInsideOrCropsToTheTarget() {
        val file = File(dir, "wide.png")
        assertTrue(BitmapUtils.saveBitmap(solid(400, 300, Color.RED), file.path))

        val fit = BitmapUtils.decodeScaledFile(file.path, 100, 100, false)!!
        // Fitting 400x300 inside 100x100 keeps the 4:3 ratio: a scale of 0.25 gives 100x75.
        assertEquals(100 to 75, fit.width to fit.height)
        val crop = BitmapUtils.decodeScaledFile(file.path, 100, 100, true)!!
        // Cropping fills the whole 100x100 target, and the centre pixel is still the source's red.
        assertEquals(100 to 100, crop.width to crop.height)
        assertEquals(Color.RED, crop.getPixel(50, 50))
    }

    @Test fun concatAndStackPlaceBitmapsUnderEachOther() {
        val concat = BitmapUtils.concatVertically(solid(10, 5, Color.RED), solid(20, 5, Color.BLUE))
        assertEquals(20 to 10, concat.width to concat.height)
        // Widths 10 and 20 give a 20-wide result; x 15 in the first 5 rows lies past the red
        // bitmap and stays transparent, and the blue one starts below it at y 5.
        assertEquals(Color.TRANSPARENT, concat.getPixel(15, 2))
        assertEquals(Color.BLUE, concat.getPixel(15, 7))

        val stack = BitmapUtils.stackVertically(solid(4, 2, Color.RED), solid(8, 3, Color.GREEN), solid(6, 1, Color.BLUE))
        // The width is the widest input, 8, and the height is the sum 2+3+1 = 6; green fills rows
        // 2 to 4 and blue row 5, aligned to the left.
        assertEquals(8 to 6, stack.width to stack.height)
        assertEquals(Color.GREEN, stack.getPixel(7, 4))
        assertEquals(Color.BLUE, stack.getPixel(0, 5))
    }

    @Test fun saveBitmapMakesParentFoldersAndRefusesAPathWithoutOne() {
        val file = File(dir, "a/b/saved.png")
        assertTrue(BitmapUtils.saveBitmap(solid(3, 3, Color.GREEN), file.path))
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(file.path).getPixel(1, 1))
        // A bare file name has no parent folder, so saveBitmap returns false.
        assertFalse(BitmapUtils.saveBitmap(solid(3, 3, Color.GREEN), "saved.png"))
    }
}
