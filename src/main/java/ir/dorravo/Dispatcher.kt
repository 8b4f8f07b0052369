/*
 * Declares Dispatcher, an internal class with no members, which DispatcherProvider instantiates.
 */
package ir.dorravo

internal class Dispatcher
