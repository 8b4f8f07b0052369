package ir.dorravo.internal

/**
 * Example: "Linux; Ü Android" becomes "Linux;  Android". Tabs and newlines are dropped as well.
 */
internal object PersistedItem {
    /**
     * Keeps only printable ASCII, the characters an HTTP header value may hold.
     */
    fun sanitize(value: String): String = value.filter { it in ' '..'~' }
}
