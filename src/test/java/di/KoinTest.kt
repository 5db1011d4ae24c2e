/*
 * Checks the Koin helpers the app calls on its Application: the container binds that same
 * application as Context and as Application, and its scope is the root. Once Koin is stopped,
 * getKoinScope throws IllegalStateException instead of returning. Also checks the text
 * identityString builds.
 */
package di

import android.app.Application
import android.content.Context
import app.core2.identityString
import di.android.getKoin
import di.android.getKoinScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KoinTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAppModuleBindsTheApplicationAsContextAndApplication() {
        val app = RuntimeEnvironment.getApplication()
        val koin = app.getKoin()
        assertSame(app, koin.get<Context>())
        assertSame(app, koin.get<Application>())
        assertTrue(app.getKoinScope().isRoot)

        stopKoin()
        try {
            app.getKoinScope()
            // An AssertionError is not an IllegalStateException, so it escapes the catch and fails
            // the test when nothing is thrown.
            throw AssertionError("no error without Koin")
        } catch (expected: IllegalStateException) {
            assertEquals("KoinApplication has not been started", expected.message)
        }
    }

    @Test
    fun identityStringNamesTheClassAndHash() {
        assertEquals("java.lang.String@${"word".hashCode()}", "word".identityString())
    }
}
