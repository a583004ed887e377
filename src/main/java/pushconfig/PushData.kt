/*
 * Nested holder of three optional notification texts. Every level may be null, so readers must
 * check each step.
 */
package pushconfig

/** The push configuration: its payload's notification texts per link state. */
class PushData {
    var payload: Payload? = null

    class Payload {
        var content: PushContent? = null
    }

    class PushContent {
        var connectingText: String? = null
        var connectedText: String? = null
        var offlineText: String? = null
    }
}
