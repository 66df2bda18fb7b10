package com.weltania.cloudmemory.base

import android.app.Activity

/** The screens that are open, oldest first; BaseActivity adds and removes its own. */
class ActivityStack private constructor() {

    private val activities = mutableListOf<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every open screen whose class has this simple name. */
    fun remove(simpleName: String) {
        activities.filter { it.javaClass.simpleName == simpleName }.forEach {
            activities.remove(it)
            it.finish()
        }
    }

    companion object {
        private val instance = ActivityStack()

        fun get(): ActivityStack = instance
    }
}
