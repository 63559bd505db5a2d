package updater

/**
 * Held by PreferencesUseCase; none of its callers use a member of it (the updates themselves are
 * applied by PreferencesUseCase.updatePreferences).
 */
class PreferenceUpdater
