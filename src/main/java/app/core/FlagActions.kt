package app.core

/** Sent by MemoryManager2's kind 0 when the flag it is given is set. */
data object FlagEnabledAction : AppAction()

/** Sent by MemoryManager2's kind 0 once the flag it is given has been read. */
data object FlagCheckedAction : AppAction()
