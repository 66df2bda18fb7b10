/*
 * Converts Android bitmaps to and from PNG or JPEG bytes, shrinks them by quality or by subsampled
 * decoding, stacks them top to bottom, and saves them to files. All helpers live in a stateless
 * companion object and share only the pixel cap used when decoding files. Some methods recycle
 * their input bitmap when asked, so callers must not draw it afterwards. Size-limited compression
 * re-encodes at falling JPEG quality, while file decoding first reads only the bounds to pick a
 * sample size, then scales and optionally center-crops.
 */
package app.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import app.media.MediaUtils
import com.weltania.cloudmemory.RcApp
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BitmapUtils {
    companion object BitmapOps {
        /**
         * Pixel-count ceiling of 2,764,800 that decodeScaledFile raises inSampleSize against.
         */
        private val MAX_DECODE_PICTURE_SIZE: Int = 1920 * 1440

        /**
         * 将res/mipmap或res/drawable里的资源文件转为png的二进制数组
         * @param res 资源id
         */
        fun resourceToPngBytes(res: Int) = runCatching {
            // Any failure here, such as a missing app context or a resource that does not decode
            // to a bitmap, is caught by runCatching and turns into an empty array.
            var bmp = BitmapFactory.decodeResource(RcApp.getAppContext()!!.resources, res)
            val outStream = ByteArrayOutputStream()
            bmp.compress(
                Bitmap.CompressFormat.PNG,
                100,
                outStream
            )//100是数值表示无损直接转
            outStream.toByteArray()
        }.getOrDefault(byteArrayOf())

        /**
         * 将一个bmp转为png的byte数组
         * @param bmp 要转换的图片
         * @param needRecycle 是否需要回收bmp
         * @return 转换完的图片
         */
        fun toPngBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray {
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the encoder ignores the quality value 100.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
            // Recycling here does not change the result because the encoded bytes already sit in
            // the stream.
            if (needRecycle)
                bmp.recycle()
            val bytes = baos.toByteArray()
            try {
                baos.close()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return bytes
        }

        /**
         * 将图片压缩到指定尺寸, 默认120k
         * @param bmp 要转的图
         * @param assignSize 要达到的byte数
         * @param needRecycle 是否销毁图片
         * @return 转换后的byteArray
         */
        fun compressToSizeLimit(bmp: Bitmap, assignSize: Long = 120 * 1024, needRecycle: Boolean = true): ByteArray {
            var wid = bmp.width
            var hig = bmp.height
            // The working copy uses RGB_565, so alpha is dropped before JPEG encoding.
            val bitmap = Bitmap.createBitmap(wid, hig, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            while (true) {
                val rect = Rect(0, 0, wid, hig)
                canvas.drawBitmap(bmp, rect, rect, null)

                // With the default needRecycle of true, the caller's bitmap is recycled once its
                // pixels are copied.
                if (needRecycle)
                    bmp.recycle()

                val baos = ByteArrayOutputStream()
                var options = 100
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                // Quality falls by 5 per pass from 100, so at most 19 re-encodings reach the floor
                // of 5; if quality 70 is the first to fit, six passes ran. At 5 the loop stops
                // even if the bytes still exceed assignSize.
                while (baos.toByteArray().size > assignSize) {
                    //当baos大于目标尺寸时再压缩
                    options -= 5
                    if (options <= 5) {//最少给点质量
                        options = 5
                    }
                    baos.reset()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                    if (options == 5)
                        break
                }
                // The RGB_565 copy is freed before returning; only the byte array survives.
                bitmap.recycle()
                val bytes = baos.toByteArray()
                try {
                    baos.close()
                    return bytes
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    wid = bmp.width
                    hig = bmp.height
                }
            }
        }

        /**
         * Both bitmaps are left-aligned; the narrower one leaves a transparent strip to its right
         * in the ARGB_8888 result.
         */
        fun concatVertically(first: Bitmap, second: Bitmap): Bitmap {
            val image = Bitmap.createBitmap(
                maxOf(first.width, second.width),
                first.height + second.height,
                Bitmap.Config.ARGB_8888
            )
            Canvas(image).apply {
                drawColor(Color.TRANSPARENT)
                drawBitmap(first, 0f, 0f, null)
                drawBitmap(second, 0f, first.height.toFloat(), null)
            }
            return image
        }

        /**
         * Generalises concatVertically to any count; fold carries the running y offset, so each
         * bitmap starts where the previous one's height ends. With no bitmaps the width falls back
         * to 1 while the summed height is 0.
         */
        fun stackVertically(vararg bitmaps: Bitmap): Bitmap {
            val image = Bitmap.createBitmap(
                bitmaps.maxByOrNull { it.width }?.width ?: 1,
                bitmaps.sumBy { it.height },
                Bitmap.Config.ARGB_8888
            )
            Canvas(image).apply {
                bitmaps.fold(0f) { off, it ->
                    drawBitmap(it, 0f, off, null)
                    off + it.height
                }
            }
            return image
        }

        /**
         * 根据指定size压缩图片
         * @param pBitmap 原图片
         * @param targetSize 要达到的体积
         * @return 经过处理的图片
         */
        fun compressToSizeAndDecode(pBitmap: Bitmap, targetSize: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): Bitmap {
            // 创建一个字节数组输出流
            val baos: ByteArrayOutputStream
            try {
                baos = ByteArrayOutputStream()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return pBitmap
            }

            try {// 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
                var options = 100
                // targetSize limits the encoded byte count, not the decoded bitmap, which keeps
                // the original dimensions.
                pBitmap.compress(format, options, baos)
                // 循环判断压缩后图片是否超过限制大小
                while (baos.toByteArray().size > targetSize) {
                    // 重置baos即让下一次的写入覆盖之前的内容
                    options -= 5
                    // Quality steps 100, 95, and so on down to 5; when the next step would be 0,
                    // the quality-5 buffer is decoded and returned even if it is still larger than
                    // targetSize.
                    if (options <= 0)
                        return BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()))
                    baos.reset()
                    // 压缩质量每次减少5
                    pBitmap.compress(format, options, baos)
                }
                // 读字节数组输出流里的字节码数据
                // 把字节数组输入流中的字节码数据 解码成位图
                return BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()))
            } catch (e: Exception) {
                // Any exception while encoding or decoding falls back to returning the untouched
                // input bitmap.
                e.printStackTrace()
                return pBitmap
            } finally {
                try {
                    baos.close()// 关闭字节流 注意关于try catch finally的使用
                } catch (ignored: IOException) {
                }
            }
        }

        /**
         * Decodes the file into roughly width x height pixels: with crop false the image fits
         * inside the box keeping its aspect ratio, with crop true it fills the box and the center
         * is cut out.
         */
        fun decodeScaledFile(path: String?, height: Int, width: Int, crop: Boolean): Bitmap? {
            val outBitmap: Bitmap
            val opt = BitmapFactory.Options()

            try {
                opt.inJustDecodeBounds = true//构建最基础的Opt, 获取之后不解析图片
                //先看要加载的图片的实际是多少的, 判断是要按高缩放还是按宽缩放
                BitmapFactory.decodeFile(path, opt)?.recycle()//来一手回收
                // For a 4000x3000 file into 400x400 the height ratio is 7.5 and the width ratio
                // 10; with crop true sampling follows the smaller ratio, 7.5, so the decoded image
                // still covers the box, and with crop false it follows the larger, 10, so it fits
                // inside.
                val widthFirst = if (crop) opt.outHeight * 1.0 / height > opt.outWidth * 1.0 / width
                else opt.outHeight * 1.0 / height < opt.outWidth * 1.0 / width
                val inSampleSize = if (widthFirst) opt.outWidth * 1.0 / width else opt.outHeight * 1.0 / height
                // Truncation gives 7 in the crop example; the decoder may round this down to a
                // power of two, so the final scale step corrects the size.
                opt.inSampleSize = inSampleSize.toInt()
                if (opt.inSampleSize <= 1) {
                    opt.inSampleSize = 1
                }
                // The pixel count is divided by inSampleSize once, not by its square: 12,000,000 /
                // 7 is about 1.7 million, under the cap, so 7 stays.
                while (opt.outHeight * opt.outWidth / opt.inSampleSize > BitmapOps.MAX_DECODE_PICTURE_SIZE) {
                    opt.inSampleSize++
                }
                val scaledHeight: Int
                val scaledWidth: Int
                // Target sizes come from the original bounds, not the sampled decode: the crop
                // example gives 533x400, the non-crop one 400x300.
                if (crop) {
                    if (opt.outHeight * 1.0 / height > opt.outWidth * 1.0 / width) {
                        scaledWidth = width
                        scaledHeight = (width * 1.0 * opt.outHeight / opt.outWidth).toInt()
                    } else {
                        scaledHeight = height
                        scaledWidth = (height * 1.0 * opt.outWidth / opt.outHeight).toInt()
                    }
                } else {
                    if (opt.outHeight * 1.0 / height < opt.outWidth * 1.0 / width) {
                        scaledWidth = width
                        scaledHeight = (width * 1.0 * opt.outHeight / opt.outWidth).toInt()
                    } else {
                        scaledHeight = height
                        scaledWidth = (height * 1.0 * opt.outWidth / opt.outHeight).toInt()
                    }
                }
                // Must be cleared, or the second decode would again return only bounds and no
                // pixels.
                opt.inJustDecodeBounds = false

                outBitmap = BitmapFactory.decodeFile(path, opt) ?: return null
                val scaleBitmap = Bitmap.createScaledBitmap(outBitmap, scaledWidth, scaledHeight, true)
                if (scaleBitmap != null) {
                    // 尺寸不变时返回的是同一个对象, 不能回收
                    if (scaleBitmap !== outBitmap)
                        outBitmap.recycle()
                    // The crop offsets are half the overflow, so a 533-wide scaled image gives x =
                    // 66 and y = 0.
                    if (crop) {
                        val cropBitmap = Bitmap.createBitmap(
                            scaleBitmap,
                            (scaleBitmap.width - width) shr 1,
                            (scaleBitmap.height - height) shr 1,
                            width,
                            height
                        )
                        if (cropBitmap != null) {
                            if (cropBitmap !== scaleBitmap)
                                scaleBitmap.recycle()
                            return cropBitmap
                        }
                        return scaleBitmap
                    } else
                        return scaleBitmap
                } else {
                    return outBitmap
                }
            } catch (e: OutOfMemoryError) {
            }
            // Reached after an OutOfMemoryError during decoding, scaling or cropping.
            return null
        }

        /**
         * 用于解析位于drawable下的位图资源并缩放到目标宽度
         * @param targetWidth 目标宽度
         * @param res 要解析的位图资源
         * @param resources 资源对象
         * @return 解析好的位图资源
         */
        fun decodeResourceScaled(targetWidth: Int, res: Int, resources: Resources): Bitmap {
            val opt = BitmapFactory.Options()
            opt.inJustDecodeBounds = true
            BitmapFactory.decodeResource(resources, res, opt)//找到图的长宽
            opt.inJustDecodeBounds = false
            // Passing the source width as inDensity and targetWidth as inTargetDensity makes the
            // decoder scale by targetWidth / outWidth; 200 px wide to 100 gives half size on both
            // axes, keeping the aspect ratio.
            opt.inDensity = opt.outWidth
            opt.inTargetDensity = targetWidth
            return BitmapFactory.decodeResource(resources, res, opt)
        }

        fun saveBitmap(bitmap: Bitmap, savePath: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): Boolean {
            val parent = File(savePath).parent
            // Returns false without writing when the parent directory cannot be ensured, and also
            // on an IOException; use closes the stream on both paths.
            if (MediaUtils.fileOps.ensureDirectory(parent))
                try {
                    BufferedOutputStream(FileOutputStream(savePath)).use { out ->
                        bitmap.compress(format, quality, out)
                        out.flush()
                    }
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            return false
        }

        fun scaleBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {

            val width = bm.width
            val height = bm.height

            val matrix = Matrix()
            // Each axis gets its own factor, so the aspect ratio is not kept: 200x100 to 100x100
            // gives 0.5 and 1.0.
            val scaleWidth = newWidth / width.toFloat()
            val scaleHeight = newHeight / height.toFloat()

            matrix.postScale(scaleWidth, scaleHeight)

            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)

        }
    }
}
