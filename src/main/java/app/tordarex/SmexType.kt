package app.tordarex

/** What a [SmexManipulation] did to the stored smex entries: the shell offers an undo for a removal. */
enum class SmexType { REMOVE }
