package viewholders

/**
 * Injection target the app component declares for the view holders; it takes no members.
 */
class ViewHolderTarget
