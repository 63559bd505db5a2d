package app.state

/**
 * What AppEventCollector hands the values of its other kinds to: the controller keeps the state
 * and updates itself from the data that the state carries.
 */
interface StateController {
    /**
     * Replaced as a whole, since ControllerState and its Payload expose only read-only fields.
     */
    var state: ControllerState

    fun updateState(data: Any?, scope: UpdateScope)
}

/** A state and the data it carries. */
class ControllerState(val payload: Payload) {
    class Payload(val data: Any?)
}

/** How far an update reaches. */
enum class UpdateScope { GENERAL }
