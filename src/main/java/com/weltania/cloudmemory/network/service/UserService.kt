/*
 * Declares Retrofit endpoints for member login, profile and cancellation, SMS sending, version
 * checks, feedback, payment orders and goods. Every call uses POST except getGoods. Suspend
 * methods return parsed entities directly. memberUpdate is the only method that returns a Call, so
 * its multipart request is sent only once the caller executes or enqueues it.
 */
package com.weltania.cloudmemory.network.service

import com.weltania.cloudmemory.bean.GoodsBean
import com.weltania.cloudmemory.entity.AlbumEntity
import com.weltania.cloudmemory.entity.AppUpdateEntity
import com.weltania.cloudmemory.entity.CommonEntity
import com.weltania.cloudmemory.entity.MemberInfoEntity
import com.weltania.cloudmemory.entity.PayOrderEntity
import com.weltania.cloudmemory.entity.UserInfoEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

interface UserService {
    @POST("member/login")
    suspend fun userLogin(@Body requestBody: RequestBody): UserInfoEntity


    @POST("member/get")
    suspend fun memberGet(): MemberInfoEntity

    @POST("member/cancel")
    suspend fun memberDelete(): CommonEntity

    @Multipart
    @POST("member/update")
    fun memberUpdate(@Part body: List<MultipartBody.Part>): Call<AlbumEntity?>


    @POST("sms/send")
    suspend fun smsSend(@Body requestBody: RequestBody): CommonEntity

    @POST("version/get")
    suspend fun appUpdate(): AppUpdateEntity?

    @POST("general/problem/create")
    suspend fun feedBack(@Body requestBody: RequestBody): PayOrderEntity

    @POST("pay/order")
    suspend fun payOrder(@Body requestBody: RequestBody): PayOrderEntity

    /**
     * This is the only GET in the interface. Its response is parsed into a GoodsBean rather than
     * an entity type.
     */
    @GET("calendar/otherFunction/getOnlineSpecialGoods")
    suspend fun getGoods(): GoodsBean

}
