/*
 * Four audio routes, each named in lowercase as written.
 */
package co.torvavel.model

/**
 * A type of audio device; the name of each is the id of that device in the available devices.
 */
enum class AudioDeviceType {
    bluetooth,
    earpiece,
    speakerphone,
    wired,
}
