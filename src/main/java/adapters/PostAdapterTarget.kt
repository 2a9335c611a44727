package adapters

/**
 * Injection target the app component declares for the post adapters; it takes no members.
 */
class PostAdapterTarget
