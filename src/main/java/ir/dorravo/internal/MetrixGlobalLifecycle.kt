/*
 * Declares MetrixGlobalLifecycle, a memberless class passed to ServerConfig and exposed by
 * MetrixInternalComponent.
 */
package ir.dorravo.internal

class MetrixGlobalLifecycle
