/*
 * Keeps one ReferrerRepository: the first get call builds it from its data source and session
 * storage; later calls return it and ignore their arguments.
 */
package ir.dorravo.repository

import ir.dorravo.installreferrer.ReferrerDataSource
import ir.dorravo.sessions.SessionStorage

internal object ReferrerRepositoryHolder {
    private var instance: ReferrerRepository? = null

    fun get(dataSource: ReferrerDataSource, sessionStorage: SessionStorage): ReferrerRepository =
            if (instance != null) instance!!
            else ReferrerRepository(dataSource, sessionStorage).also { instance = it }
}
