/*
 * Declares WorkScheduler, a memberless class that WorkSchedulerProvider creates and shares.
 */
package ir.dorravo

internal class WorkScheduler
