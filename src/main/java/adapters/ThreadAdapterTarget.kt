package adapters

/**
 * Injection target the app component declares for the thread adapters; it takes no members.
 */
class ThreadAdapterTarget
