/*
 * Gives short access to the computation and IO executors of ThreadPools.
 */
package ir.dorravo.internal

internal fun cpuExecutor(block: () -> Unit) {
    ThreadPools.computationThread.execute(block)
}

internal fun ioExecutor(): NamedExecutor = ThreadPools.ioThread
