/*
 * Declares ApplicationInfoHelper, a memberless class shared through its _Provider object.
 */
package ir.dorravo.internal.utils.common

class ApplicationInfoHelper
