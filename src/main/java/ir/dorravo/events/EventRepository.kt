/*
 * Declares EventRepository, a class with no members, shared through EventRepositoryProvider.
 */
package ir.dorravo.events

internal class EventRepository
