// [stub] The app's backend server on this machine's loopback (see the class comment below and README).
package com.weltania.cloudmemory.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.weltania.cloudmemory.bean.GoodsBean
import com.weltania.cloudmemory.entity.MemberInfoEntity
import com.weltania.cloudmemory.entity.PayOrderEntity
import com.weltania.cloudmemory.entity.PictureCategoryEntity
import com.weltania.cloudmemory.entity.ResourceEntity
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the app's backend server (it can't be had here): a small HTTP server on this
 * machine's loopback (JDK com.sun.net.httpserver) that keeps its state in memory. It answers every
 * endpoint of network/service/FileService.kt and UserService.kt as JSON in the app's entity shapes
 * ({success, message, data}; wrong input gets success false and the reason), the policy pages
 * general/page/{ugent,private,logoff}.html, files at their oss_uri (files/...), and what the OSS
 * SDK needs for AliOssHelper: STS credentials at sts and object PUT/GET at {bucket}/{object}.
 * Payment goes to WeChat, which isn't here: orders are created and stay unpaid.
 * Start: StubServer().start(); point the app at baseUrl with -Dcloudmemory.server=<baseUrl>.
 */
class StubServer(private val port: Int = 0) {

    class Member(val phone: String, val memberCode: String) {
        var nickname: String? = null
        var avatarUri: String? = null
        var usedBytes = 0L
        var totalBytes = 1L shl 30
    }

    class Album(val code: String, val owner: String, var name: String) {
        var coverUri: String? = null
    }

    /** params: the form fields the upload carried (resource_name, resource_type, ...). */
    class Resource(val code: String, val owner: String, val params: Map<String, String>, val ossUri: String, val size: Long) {
        var albumCode: String? = params["album_code"]
        var collection = 0
    }

    class Order(val code: String, val owner: String, val goodsCode: String, val prepayId: String) {
        val paid = false
    }

    class Feedback(val owner: String?, val contact: String, val description: String)

    class Goods(val code: String, val name: String, val price: String)

    val members = ConcurrentHashMap<String, Member>()
    /** phone -> the SMS code last sent to it, until a login uses it. */
    val smsCodes = ConcurrentHashMap<String, String>()
    /** login token -> phone */
    val tokens = ConcurrentHashMap<String, String>()
    val albums = ConcurrentHashMap<String, Album>()
    val resources = ConcurrentHashMap<String, Resource>()
    val orders = CopyOnWriteArrayList<Order>()
    val feedback = CopyOnWriteArrayList<Feedback>()
    val goods = CopyOnWriteArrayList(listOf(Goods("vip_month", "月度会员", "9.90"), Goods("vip_year", "年度会员", "99.00")))
    /** Files kept and served: path under the base URL ("files/...", "{bucket}/{object}") -> bytes. */
    val files = ConcurrentHashMap<String, ByteArray>()
    /** STS security tokens handed out; OSS requests must carry one. */
    val stsTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()
    var latestVersion = "1.0"

    private val gson = Gson()
    private val seq = AtomicInteger()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    lateinit var baseUrl: String
        private set

    fun start(): StubServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        executor = Executors.newCachedThreadPool()
        s.executor = executor
        s.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                runCatching { send(ex, 500, "text/plain", e.toString().toByteArray()) }
            } finally {
                ex.close()
            }
        }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    /** Makes (or finds) the member of phone and signs it in, as member/login does: the new token. */
    fun signIn(phone: String): String {
        members.getOrPut(phone) { Member(phone, "M" + seq.incrementAndGet()) }
        return UUID.randomUUID().toString().also { tokens[it] = phone }
    }

    private class Failure(message: String) : Exception(message)

    private fun fail(message: String): Nothing = throw Failure(message)

    /** One request: its JSON body or multipart parts, and the member its token names. */
    private inner class Call(val ex: HttpExchange) {
        val body: ByteArray = ex.requestBody.readBytes()
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrNull()
                ?: fail("请求参数错误")
        }
        val parts: List<Part> by lazy { parseMultipart() }
        val member: Member by lazy {
            ex.requestHeaders.getFirst("token")?.let { tokens[it] }?.let { members[it] } ?: fail("请先登录")
        }

        fun string(name: String): String? = runCatching { json.get(name)?.asString }.getOrNull()?.trim()
        fun required(name: String, message: String): String = string(name)?.takeIf { it.isNotEmpty() } ?: fail(message)
        fun codes(): List<String> = runCatching { json.getAsJsonArray("resource_code_list").map { it.asString } }
            .getOrNull()?.takeIf { it.isNotEmpty() } ?: fail("请选择资源")
        fun field(name: String): String? = parts.firstOrNull { it.name == name && it.filename == null }?.text()
        fun file(name: String): Part? = parts.firstOrNull { it.name == name && it.filename != null }

        private fun parseMultipart(): List<Part> {
            val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            if (boundary.isNullOrEmpty()) fail("请求参数错误")
            // ISO-8859-1 maps each byte to one char, so a part's bytes come back unchanged.
            val text = String(body, Charsets.ISO_8859_1)
            return text.split("--$boundary").drop(1).dropLast(1).map { chunk ->
                val head = chunk.substringBefore("\r\n\r\n")
                val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                Part(
                    Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: "",
                    Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                    content.toByteArray(Charsets.ISO_8859_1)
                )
            }
        }
    }

    class Part(val name: String, val filename: String?, val bytes: ByteArray) {
        fun text() = String(bytes, Charsets.UTF_8)
    }

    private val routes: Map<String, (Call) -> Pair<String, Any?>> = mapOf(
        "sms/send" to ::smsSend,
        "member/login" to ::login,
        "member/get" to { c -> "操作成功" to memberBean(c.member) },
        "member/update" to ::memberUpdate,
        "member/cancel" to ::memberCancel,
        "version/get" to { _ -> "当前已是最新版本 $latestVersion" to null },
        "general/problem/create" to ::feedbackCreate,
        "pay/order" to ::payOrder,
        "calendar/otherFunction/getOnlineSpecialGoods" to { _ ->
            "操作成功" to goods.map { GoodsBean.DataBean(it.code, it.name, it.price) }
        },
        "album/create" to ::albumCreate,
        "album/delete" to ::albumDelete,
        "album/query" to { c -> "操作成功" to albums.values.filter { it.owner == c.member.phone }.sortedBy { it.code.drop(1).toInt() }.map(::albumBean) },
        "album/update" to ::albumUpdate,
        "album/resource/create" to ::resourceCreate,
        "album/resource/condition/query" to ::conditionQuery,
        "album/resource/general/query" to { c ->
            val album = ownAlbum(c, c.required("album_code", "请选择相册"))
            "操作成功" to ownResources(c).filter { it.albumCode == album.code }.map(::resourceBean)
        },
        "album/resource/delete" to ::resourceDelete,
        "album/resource/collect" to ::resourceCollect,
        "album/resource/bind" to ::resourceBind,
        "upload/files" to ::uploadFiles,
    )

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        val route = routes[path]
        when {
            route != null -> answerJson(ex, route)
            path.startsWith("general/page/") -> page(ex, path.removePrefix("general/page/"))
            path == "sts" -> sts(ex)
            path.startsWith("files/") && ex.requestMethod == "GET" -> serveFile(ex, path)
            ex.requestHeaders.getFirst("Authorization")?.startsWith("OSS ") == true -> ossObject(ex, path)
            else -> send(ex, 404, "application/json", gson.toJson(mapOf("success" to false, "message" to "接口不存在")).toByteArray())
        }
    }

    private fun answerJson(ex: HttpExchange, route: (Call) -> Pair<String, Any?>) {
        val answer = try {
            val (message, data) = route(Call(ex))
            mapOf("success" to true, "message" to message, "data" to data)
        } catch (e: Failure) {
            mapOf("success" to false, "message" to e.message)
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray, headers: Map<String, String> = emptyMap()) {
        ex.responseHeaders.add("Content-Type", type)
        headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun keep(path: String, bytes: ByteArray): String {
        files[path] = bytes
        return baseUrl + path
    }

    private fun memberBean(m: Member, token: String? = null) =
        MemberInfoEntity.DataBean(token, m.phone, m.nickname, m.avatarUri, m.usedBytes, m.totalBytes)

    private fun ownResources(c: Call) = resources.values.filter { it.owner == c.member.phone }

    private fun ownAlbum(c: Call, code: String) = albums[code]?.takeIf { it.owner == c.member.phone } ?: fail("相册不存在")

    private fun albumBean(a: Album): PictureCategoryEntity.DataBean {
        val inside = resources.values.filter { it.albumCode == a.code }
        return PictureCategoryEntity.DataBean(a.code, a.name, a.coverUri ?: inside.lastOrNull()?.ossUri, inside.size)
    }

    private fun resourceBean(r: Resource) = ResourceEntity.DataBean(
        r.code, r.params["resource_name"], r.ossUri, r.collection, r.params["video_duration"]?.toLongOrNull(),
        r.params["resource_province"], resource_timestamp = r.params["resource_timestamp"]?.toLongOrNull()
    )

    private fun smsSend(c: Call): Pair<String, Any?> {
        val phone = c.string("phone") ?: ""
        if (!phone.matches(Regex("1\\d{10}"))) fail("请输入正确的手机号")
        smsCodes[phone] = (100000..999999).random().toString()
        return "验证码已发送" to null
    }

    private fun login(c: Call): Pair<String, Any?> {
        val phone = c.required("phone", "请输入手机号")
        val code = c.required("code", "请输入验证码")
        if (smsCodes[phone] != code) fail("验证码错误")
        smsCodes.remove(phone)
        val token = signIn(phone)
        return "登录成功" to memberBean(members.getValue(phone), token)
    }

    private fun memberUpdate(c: Call): Pair<String, Any?> {
        val m = c.member
        val nickname = c.field("nickName")?.trim()
        val file = c.file("file")
        if (nickname.isNullOrEmpty() && file == null) fail("请填写昵称或选择头像")
        if (!nickname.isNullOrEmpty()) m.nickname = nickname
        if (file != null) {
            m.avatarUri = keep("files/avatar/${m.memberCode}/${seq.incrementAndGet()}_${URLDecoder.decode(file.filename, "UTF-8")}", file.bytes)
        }
        return "修改成功" to null
    }

    private fun memberCancel(c: Call): Pair<String, Any?> {
        val phone = c.member.phone
        members.remove(phone)
        tokens.values.removeIf { it == phone }
        albums.values.removeIf { it.owner == phone }
        resources.values.removeIf { it.owner == phone }
        return "账号已注销" to null
    }

    private fun feedbackCreate(c: Call): Pair<String, Any?> {
        val description = c.required("problem_description", "请填写问题描述")
        val contact = c.required("contact_information", "请填写联系方式")
        val owner = c.ex.requestHeaders.getFirst("token")?.let { tokens[it] }
        feedback.add(Feedback(owner, contact, description))
        return "提交成功" to null
    }

    private fun payOrder(c: Call): Pair<String, Any?> {
        val owner = c.member.phone
        val goodsCode = c.required("goods_code", "请选择商品")
        if (goods.none { it.code == goodsCode }) fail("商品不存在")
        val order = Order("O" + seq.incrementAndGet(), owner, goodsCode, "wx" + UUID.randomUUID().toString().replace("-", ""))
        orders.add(order)
        val fields = sortedMapOf(
            "appid" to "wxstubapp", "partnerid" to "stubpartner", "prepayid" to order.prepayId, "package" to "Sign=WXPay",
            "noncestr" to UUID.randomUUID().toString().take(16), "timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
        // The WeChat way: MD5 of the sorted fields and the merchant key, upper case.
        val signed = fields.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=stubkey"
        val sign = MessageDigest.getInstance("MD5").digest(signed.toByteArray()).joinToString("") { "%02X".format(it) }
        return "下单成功" to PayOrderEntity.DataBean(
            fields["appid"], fields["partnerid"], fields["prepayid"], fields["package"], fields["noncestr"], fields["timestamp"], sign
        )
    }

    private fun albumCreate(c: Call): Pair<String, Any?> {
        val name = c.required("album_name", "请输入相册名称")
        if (albums.values.any { it.owner == c.member.phone && it.name == name }) fail("相册已存在")
        val album = Album("A" + seq.incrementAndGet(), c.member.phone, name)
        albums[album.code] = album
        return "创建成功" to null
    }

    private fun albumDelete(c: Call): Pair<String, Any?> {
        val album = ownAlbum(c, c.required("album_code", "请选择相册"))
        albums.remove(album.code)
        resources.values.filter { it.albumCode == album.code }.forEach { it.albumCode = null }
        return "删除成功" to null
    }

    private fun albumUpdate(c: Call): Pair<String, Any?> {
        val album = ownAlbum(c, c.field("album_code") ?: fail("请选择相册"))
        val name = c.field("album_name")?.trim()
        val cover = c.file("file")
        if (name.isNullOrEmpty() && cover == null) fail("请填写相册名称或选择封面")
        if (!name.isNullOrEmpty()) album.name = name
        if (cover != null) album.coverUri = keep("files/album/${album.code}/${seq.incrementAndGet()}_${cover.filename}", cover.bytes)
        return "修改成功" to null
    }

    private fun resourceCreate(c: Call): Pair<String, Any?> {
        val m = c.member
        val file = c.file("file") ?: fail("请选择文件")
        val params = c.parts.filter { it.filename == null }.associate { it.name to it.text() }
        val name = params["resource_name"]?.takeIf { it.isNotBlank() } ?: fail("缺少资源名称")
        params["album_code"]?.let { ownAlbum(c, it) }
        if (ownResources(c).any { it.params["resource_name"] == name }) fail("资源已存在")
        if (m.usedBytes + file.bytes.size > m.totalBytes) fail("存储空间不足")
        val code = "R" + seq.incrementAndGet()
        val resource = Resource(code, m.phone, params, keep("files/res/$code/${file.filename}", file.bytes), file.bytes.size.toLong())
        resources[code] = resource
        m.usedBytes += resource.size
        return "上传成功" to null
    }

    /** Filters the member's resources by any of album_code, collection, resource_type, resource_province. */
    private fun conditionQuery(c: Call): Pair<String, Any?> {
        val filters = listOf("album_code", "collection", "resource_type", "resource_province").mapNotNull { key ->
            c.string(key)?.let { key to it }
        }
        val found = ownResources(c).filter { r ->
            filters.all { (key, value) ->
                when (key) {
                    "album_code" -> r.albumCode == value
                    "collection" -> r.collection.toString() == value
                    else -> r.params[key] == value
                }
            }
        }.sortedByDescending { it.params["resource_timestamp"]?.toLongOrNull() ?: 0 }
        return "操作成功" to found.map(::resourceBean)
    }

    private fun ownCodes(c: Call): List<Resource> {
        val codes = c.codes()
        return codes.map { code -> resources[code]?.takeIf { it.owner == c.member.phone } ?: fail("资源不存在") }
    }

    private fun resourceDelete(c: Call): Pair<String, Any?> {
        ownCodes(c).forEach {
            resources.remove(it.code)
            files.remove(it.ossUri.removePrefix(baseUrl))
            c.member.usedBytes -= it.size
        }
        return "删除成功" to null
    }

    private fun resourceCollect(c: Call): Pair<String, Any?> {
        val collect = runCatching { c.json.get("collect").asBoolean }.getOrNull() ?: fail("请求参数错误")
        ownCodes(c).forEach { it.collection = if (collect) 1 else 0 }
        return (if (collect) "收藏成功" else "已取消收藏") to null
    }

    private fun resourceBind(c: Call): Pair<String, Any?> {
        val album = ownAlbum(c, c.required("album_code", "请选择相册"))
        ownCodes(c).forEach { it.albumCode = album.code }
        return "已加入相册" to null
    }

    private fun uploadFiles(c: Call): Pair<String, Any?> {
        val m = c.member
        val uploads = c.parts.filter { it.filename != null }
        if (uploads.isEmpty()) fail("请选择文件")
        uploads.forEach { keep("files/upload/${m.memberCode}/${seq.incrementAndGet()}_${it.filename}", it.bytes) }
        return "已上传${uploads.size}个文件" to null
    }

    private fun page(ex: HttpExchange, name: String) {
        val title = mapOf("ugent.html" to "用户协议", "private.html" to "隐私政策", "logoff.html" to "注销须知")[name]
            ?: return send(ex, 404, "text/html; charset=utf-8", "<html><head><title>404</title></head></html>".toByteArray())
        val html = "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>" +
            "<p>本页为本机测试服务器提供的$title。</p></body></html>"
        send(ex, 200, "text/html; charset=utf-8", html.toByteArray())
    }

    private fun serveFile(ex: HttpExchange, path: String) {
        val bytes = files[path] ?: return send(ex, 404, "text/plain", "not found".toByteArray())
        send(ex, 200, "application/octet-stream", bytes)
    }

    /** The STS answer OSSAuthCredentialsProvider reads: temporary keys for one hour. */
    private fun sts(ex: HttpExchange) {
        val token = UUID.randomUUID().toString()
        stsTokens.add(token)
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val answer = mapOf(
            "StatusCode" to 200, "AccessKeyId" to "STS.stub" + seq.incrementAndGet(), "AccessKeySecret" to UUID.randomUUID().toString(),
            "SecurityToken" to token, "Expiration" to iso.format(Date(System.currentTimeMillis() + 3_600_000))
        )
        send(ex, 200, "application/json", gson.toJson(answer).toByteArray())
    }

    /** OSS object PUT/GET, path-style ({bucket}/{object}), for requests signed with a token from sts. */
    private fun ossObject(ex: HttpExchange, path: String) {
        val requestId = UUID.randomUUID().toString()
        fun error(status: Int, code: String, message: String) = send(
            ex, status, "application/xml",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$message</Message><RequestId>$requestId</RequestId><HostId>127.0.0.1</HostId></Error>".toByteArray(),
            mapOf("x-oss-request-id" to requestId)
        )
        // Only the presence of a security token handed out by sts is checked here. OSS also
        // verifies the request signature in Authorization against the key secret and rejects a
        // mismatch.
        if (ex.requestHeaders.getFirst("x-oss-security-token") !in stsTokens) return error(403, "InvalidAccessKeyId", "The security token is not valid.")
        if (path.isEmpty() || path.endsWith("/")) return error(400, "InvalidObjectName", "The object name is not valid.")
        val body = ex.requestBody.readBytes()
        // Only PUT and GET are served, and any other method gets 405. OSS also serves HEAD, DELETE
        // and its other object operations on the same path.
        when (ex.requestMethod) {
            "PUT" -> {
                files[path] = body
                val etag = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02X".format(it) }
                send(ex, 200, "application/xml", ByteArray(0), mapOf("ETag" to "\"$etag\"", "x-oss-request-id" to requestId))
            }
            "GET" -> {
                val bytes = files[path] ?: return error(404, "NoSuchKey", "The specified key does not exist.")
                // In this stub, a GET always answers application/octet-stream. OSS answers with
                // the Content-Type stored when the object was put.
                send(ex, 200, "application/octet-stream", bytes, mapOf("x-oss-request-id" to requestId))
            }
            else -> error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.")
        }
    }
}
