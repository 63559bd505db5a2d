package resource

/**
 * A value as a repository loads it: the data so far (null while none has arrived), or the error
 * that ended the load.
 */
sealed class ResourceState<T>(val data: T?)

class DataState<T>(data: T?) : ResourceState<T>(data)

/**
 * An error never carries data, even when some had loaded before it.
 */
class ErrorState<T>(val message: String?) : ResourceState<T>(null)
