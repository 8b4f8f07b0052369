/*
 * Snapshot of memory figures, where any field may be null; total is null where the platform cannot
 * report it.
 */
package ir.dorravo.internal.l

data class MemoryInfo(
    val total: Long?,
    val free: Long?,
    val lowMemory: Boolean?
)
