/*
 * Global slot for the ContextHolder; assign it before AppContextHolder.get is first called.
 */
package ir.dorravo.internal.i

object ContextModule {
    lateinit var contextHolder: ContextHolder
}
