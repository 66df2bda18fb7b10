package app.file.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The app-wide ViewModelStore: view models kept here live as long as the app. */
object AppViewModelStoreOwner : ViewModelStoreOwner {
    private val store = ViewModelStore()

    override fun getViewModelStore() = store
}
