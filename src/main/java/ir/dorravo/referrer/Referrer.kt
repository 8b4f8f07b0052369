/*
 * Declares Referrer, a memberless class shared through ReferrerProvider.
 */
package ir.dorravo.referrer

internal class Referrer
