/*
 * Keeps one SessionStorage, built from the MetrixStorage of the first get call; later arguments
 * are ignored.
 */
package ir.dorravo.sessions

import ir.dorravo.internal.MetrixStorage

internal object SessionStorageHolder {
    private var instance: SessionStorage? = null

    fun get(metrixStorage: MetrixStorage): SessionStorage =
            if (instance != null) instance!!
            else SessionStorage(metrixStorage).also { instance = it }
}
