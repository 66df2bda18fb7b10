/*
 * Fetches picture categories straight from the file service, with no LiveData wrapping.
 */
package app.file.viewmodel

import com.weltania.cloudmemory.entity.PictureCategoryEntity

suspend fun PictureFetch(): PictureCategoryEntity {
    return FileViewModel.fileService().getPicture()
}
