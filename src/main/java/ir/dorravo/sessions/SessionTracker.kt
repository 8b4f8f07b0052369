/*
 * Declares SessionTracker, a memberless class shared through SessionTrackerProvider.
 */
package ir.dorravo.sessions

internal class SessionTracker
