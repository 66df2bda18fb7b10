/*
 * Finds every generated binding class by listing the .class files in the folder of
 * ActivityMainBinding, then calls each class's static inflate(LayoutInflater, ViewGroup, boolean)
 * by reflection, with no parent. An inflate that throws arrives as InvocationTargetException, and
 * its cause is collected under the class name, so a single run reports every failing binding at
 * once.
 */
package com.weltania.cloudmemory.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.weltania.cloudmemory.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class inflates its layout: each view it binds is there, with the class it casts to. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test fun everyBindingInflatesFromItsLayout() {
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Requiring at least 56 classes keeps an empty or wrong folder from passing with nothing
        // checked.
        assertTrue(names.size >= 56)
        // Inflating through the app theme lets the theme attributes the layouts use resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val failures = names.sorted().mapNotNull { name ->
            val inflate = Class.forName("com.weltania.cloudmemory.databinding.$name").getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                inflate.invoke(null, inflater, null, false)
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Comparing the joined failures with an empty string puts each failing class and its
        // exception into the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
