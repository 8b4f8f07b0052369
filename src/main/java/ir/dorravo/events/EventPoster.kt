/*
 * Declares EventPoster, a memberless class shared through EventPosterProvider and referenced by
 * EventsPosterTask.
 */
package ir.dorravo.events

internal class EventPoster
