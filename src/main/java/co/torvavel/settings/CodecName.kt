/*
 * Two video codecs, read and written by their lowercase names.
 */
package co.torvavel.settings

import kotlinx.serialization.Serializable

/** A video codec. */
@Serializable
enum class CodecName {
    vp8,
    h264,
}
