/*
 * Declares ReferrerTracker, a memberless class shared through ReferrerTrackerProvider.
 */
package ir.dorravo.installreferrer

internal class ReferrerTracker
