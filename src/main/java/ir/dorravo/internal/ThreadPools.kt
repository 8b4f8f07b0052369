/*
 * Holds shared executors: single-threaded computation, a two-thread IO pool, and a main-thread
 * executor.
 */
package ir.dorravo.internal

internal object ThreadPools {
    val computationThread: NamedExecutor = NamedExecutor("computation thread")
    val ioThread: NamedExecutor = NamedExecutor("io thread", 2)
    val uiThread: MainThreadExecutor = MainThreadExecutor()
}
