/*
 * Wraps the frame list serialized as a stack trace's frames.
 */
package ir.dorravo.internal.sentry.model

data class StackTraceModel(val frames: List<FrameModel>)
