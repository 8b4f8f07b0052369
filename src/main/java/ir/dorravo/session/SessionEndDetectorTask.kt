/*
 * Has lateinit SessionTracker and AppState fields, each to be set before it is read.
 */
package ir.dorravo.session

import ir.dorravo.lifecycle.AppState
import ir.dorravo.sessions.SessionTracker

internal class SessionEndDetectorTask {
    lateinit var sessionTracker: SessionTracker
    lateinit var appState: AppState
}
