/*
 * Checks that creating MetrixInitProvider under Robolectric wires the SDK together. It checks that
 * the internal component becomes reachable through MetrixInternals, that a CrashHandler-based
 * default exception handler is installed, and that MetrixComponent's providers and injectors work.
 * Both tests rely on what the @Before step sets up.
 */
package ir.dorravo.internal.init

import ir.dorravo.component.ComponentRegistry
import ir.dorravo.component.MetrixComponent
import ir.dorravo.internal.CrashHandler
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.session.SessionEndDetectorTask
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MetrixInitProviderTest {
    @Before
    fun start() {
        // Robolectric builds the provider and runs its onCreate, which performs the initialisation
        // these tests inspect.
        Robolectric.setupContentProvider(MetrixInitProvider::class.java)
    }

    @Test
    fun startRegistersTheInternalComponentAndInstallsTheCrashHandler() {
        assertSame(ComponentRegistry.metrixInternalComponent, MetrixInternals.getComponent(MetrixInternalComponent::class.java))
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        // The prefix match also accepts nested or anonymous classes declared inside CrashHandler.
        assertTrue(handler.javaClass.name, handler.javaClass.name.startsWith(CrashHandler::class.java.name))
    }

    @Test
    fun metrixComponentResolvesEveryDependencyAndFillsTasks() {
        val component = MetrixInternals.getComponent(MetrixComponent::class.java)!!
        MetrixComponent::class.java.methods.filter { it.parameterCount == 0 }.forEach {
            // Each no-argument accessor is called twice, and both results must be the very same
            // instance.
            assertSame(it.name, it.invoke(component), it.invoke(component))
        }

        val eventsPosterTask = EventsPosterTask()
        component.injectEventsPosterTask(eventsPosterTask)
        assertNotNull(eventsPosterTask.eventPoster)
        val sessionEndDetectorTask = SessionEndDetectorTask()
        component.injectSessionEndDetectorTask(sessionEndDetectorTask)
        // Injection must hand the task the shared instances, not fresh copies.
        assertSame(component.sessionTracker(), sessionEndDetectorTask.sessionTracker)
        assertSame(ComponentRegistry.lifecycleComponent.appState(), sessionEndDetectorTask.appState)
    }
}
