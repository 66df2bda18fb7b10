/*
 * Exercises the file and album calls of FileViewModel and its coroutine helpers against a stub
 * server signed in as one member. Resources are uploaded straight through the file service, then
 * queried, bound to an album, favoured and unfavoured, and deleted. Albums are created, listed
 * with PictureFetch and deleted. Each result is awaited from its LiveData or run blocking, and the
 * stub server's state is checked where the API alone cannot show the effect.
 */
package com.weltania.cloudmemory.network

import androidx.lifecycle.liveData
import app.util.LoginStateManager
import app.file.viewmodel.AlbumDetailCoroutine
import app.file.viewmodel.AllCloudResourcesCoroutine
import app.file.viewmodel.FavorResourcesCoroutine
import app.file.viewmodel.FileViewModel
import app.file.viewmodel.PictureFetch
import app.file.viewmodel.ResourceBindCoroutine
import com.weltania.cloudmemory.entity.CommonEntity
import com.weltania.cloudmemory.entity.ResourceEntity
import com.weltania.cloudmemory.network.request.ResultData
import com.weltania.cloudmemory.testing.StubServerRule
import com.weltania.cloudmemory.testing.awaitResult
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileViewModelTest {
    @get:Rule val stub = StubServerRule()
    /**
     * A getter, so each use asks the shared provider rather than holding one instance.
     */
    private val vm get() = FileViewModel.viewModelProvider.get(FileViewModel::class.java)

    @Before fun signIn() {
        val token = stub.server.signIn("13900000002")
        LoginStateManager.token = token
    }

    /**
     * Sends a form with a resource_name field and a two-byte jpeg part named after it, the shape
     * uploadSingle takes.
     */
    private fun upload(name: String) = runBlocking {
        val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("resource_name", name)
            .addFormDataPart("file", "$name.jpg", RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(7, 8)))
            .build().parts()
        assertTrue(FileViewModel.fileService().uploadSingle(parts)!!.success)
    }

    private fun names(result: ResultData<ResourceEntity>) = result.data!!.data!!.map { it.resource_name }

    @Test fun albumsCreateListAndDelete() {
        assertTrue(vm.albumCreate(body("album_name" to "旅行")).awaitResult().data!!.success)
        // PictureFetch suspends, so it is run blocking; its data is the member's album list.
        val listed = runBlocking { PictureFetch() }.data!!
        assertEquals(listOf("旅行"), listed.map { it.album_name })
        val code = listed[0].album_code

        assertTrue(vm.albumDelete(body("album_code" to code)).awaitResult().data!!.success)
        assertTrue(runBlocking { PictureFetch() }.data!!.isEmpty())
    }

    @Test fun resourcesQueryBindFavourAndDelete() {
        upload("a")
        upload("b")
        // The coroutine helpers are wrapped in liveData so their results can be awaited like the
        // view model's own calls.
        val all = liveData { AllCloudResourcesCoroutine(vm, body()) }.awaitResult().data!!.data!!
        assertEquals(setOf("a", "b"), all.map { it.resource_name }.toSet())
        // Codes are looked up by name because the listing order is not fixed.
        val (a, b) = listOf("a", "b").map { name -> all.single { it.resource_name == name }.resource_code }

        vm.albumCreate(body("album_name" to "家")).awaitResult()
        val album = runBlocking { PictureFetch() }.data!!.single().album_code
        val bind = liveData<ResultData<CommonEntity>> { ResourceBindCoroutine(vm, body("album_code" to album, "resource_code_list" to listOf(a))) }
        assertTrue(bind.awaitResult().data!!.success)
        assertEquals(listOf("a"), names(liveData { AlbumDetailCoroutine(vm, body("album_code" to album)) }.awaitResult()))
        // Binding one resource raises the album's photo count to 1.
        assertEquals(1, runBlocking { PictureFetch() }.data!!.single().album_photo_number)

        // Favours both, then unfavours b, so filtering by collection 1 leaves only a.
        assertTrue(vm.favorResources(body("collect" to true, "resource_code_list" to listOf(a, b))).awaitResult().data!!.success)
        val unfavour = liveData<ResultData<CommonEntity>> { FavorResourcesCoroutine(vm, body("collect" to false, "resource_code_list" to listOf(b))) }
        assertTrue(unfavour.awaitResult().data!!.success)
        assertEquals(listOf("a"), names(liveData { AllCloudResourcesCoroutine(vm, body("collection" to 1)) }.awaitResult()))

        // Deleting a removes it from the stub's store and leaves only b in the listing.
        assertTrue(vm.deleteResources(body("resource_code_list" to listOf(a))).awaitResult().data!!.success)
        assertNull(stub.server.resources[a])
        assertEquals(listOf("b"), names(liveData { AllCloudResourcesCoroutine(vm, body()) }.awaitResult()))
    }
}
