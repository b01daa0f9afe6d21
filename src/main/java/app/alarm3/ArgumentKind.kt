package app.alarm3

/** How a disturbance-alarm (LantaTro) screen was opened: a new alarm, editing one, or from the onboarding. */
enum class ArgumentKind { ADD, EDIT, ONBOARDING }
