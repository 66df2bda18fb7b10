package com.weltania.cloudmemory

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RcAppTest {
    @Test fun appContextIsTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app.applicationContext, RcApp.getAppContext())
    }
}
