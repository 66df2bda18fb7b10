/*
 * Declares Retrofit endpoints for albums and their resources, all sent as POST to paths relative
 * to the client's base URL. JSON-style calls take a RequestBody built by the caller, and uploads
 * take a list of multipart parts. Suspend methods return the parsed entity directly. The two
 * methods that return Call send nothing until the caller executes or enqueues them.
 */
package com.weltania.cloudmemory.network.service

import com.weltania.cloudmemory.entity.AlbumEntity
import com.weltania.cloudmemory.entity.CommonEntity
import com.weltania.cloudmemory.entity.PictureCategoryEntity
import com.weltania.cloudmemory.entity.ResourceEntity
import com.weltania.cloudmemory.entity.UploadFileEntity
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

interface FileService {
    @POST("album/create")
    suspend fun albumCreate(@Body requestBody: RequestBody): AlbumEntity

    @POST("album/delete")
    suspend fun albumDelete(@Body requestBody: RequestBody): CommonEntity

    /**
     * Takes no arguments, so this POST carries no request body.
     */
    @POST("album/query")
    suspend fun getPicture(): PictureCategoryEntity

    @POST("album/resource/general/query")
    suspend fun getAlbumDetail(@Body requestBody: RequestBody): ResourceEntity

    @POST("album/resource/condition/query")
    suspend fun getResources(@Body requestBody: RequestBody): ResourceEntity

    @POST("album/resource/delete")
    suspend fun deleteResources(@Body requestBody: RequestBody): ResourceEntity

    @POST("album/resource/collect")
    suspend fun favorResources(@Body requestBody: RequestBody): CommonEntity

    @Multipart
    @POST("upload/files")
    suspend fun uploadMulti(@Part files: List<MultipartBody.Part>): CommonEntity?

    @POST("album/resource/bind")
    suspend fun resourceBind(@Body requestBody: RequestBody): CommonEntity

    /**
     * Uses the same path as originUploadSingle. This version suspends and returns a nullable
     * entity, while the other returns a Call for callback or blocking use.
     */
    @Multipart
    @POST("album/resource/create")
    suspend fun uploadSingle(@Part body: List<MultipartBody.Part>): UploadFileEntity?

    @Multipart
    @POST("album/resource/create")
    fun originUploadSingle(@Part body: List<MultipartBody.Part>): Call<UploadFileEntity?>

    @Multipart
    @POST("album/update")
    fun albumUpdate(@Part body: List<MultipartBody.Part>): Call<AlbumEntity?>
}
