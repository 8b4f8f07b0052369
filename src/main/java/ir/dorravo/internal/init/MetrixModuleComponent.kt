/*
 * Declares MetrixModuleComponent, an internal interface with no members.
 */
package ir.dorravo.internal.init

internal interface MetrixModuleComponent
