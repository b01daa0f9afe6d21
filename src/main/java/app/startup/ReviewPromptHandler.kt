package app.startup

import de.zenbetro.info.AppActivity

/** Handler that calls [AppActivity.tryShowReviewPrompt]. */
fun reviewPromptHandler(activity: AppActivity): () -> Unit = { activity.tryShowReviewPrompt() }
