/*
 * Holds the ReferrerDataSource and SessionStorage it is constructed with.
 */
package ir.dorravo.repository

import ir.dorravo.installreferrer.ReferrerDataSource
import ir.dorravo.sessions.SessionStorage

internal class ReferrerRepository(
    private val dataSource: ReferrerDataSource,
    private val sessionStorage: SessionStorage
)
