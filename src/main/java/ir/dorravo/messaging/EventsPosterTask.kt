/*
 * Has a lateinit EventPoster that must be assigned before it is first read, or Kotlin throws.
 */
package ir.dorravo.messaging

import ir.dorravo.events.EventPoster

internal class EventsPosterTask {
    lateinit var eventPoster: EventPoster
}
