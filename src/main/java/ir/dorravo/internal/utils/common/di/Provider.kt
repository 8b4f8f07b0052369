/*
 * Generic supplier whose get returns a T, implemented by objects like DispatcherProvider.
 */
package ir.dorravo.internal.utils.common.di

interface Provider<T> {
    fun get(): T
}
