/*
 * Holds the MetrixStorage it is constructed with; ReferrerRepository takes one.
 */
package ir.dorravo.sessions

import ir.dorravo.internal.MetrixStorage

internal class SessionStorage(private val metrixStorage: MetrixStorage)
