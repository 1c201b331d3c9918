package com.mivono.foxpeeksen.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a page's repository load and resumes on the main thread. On a device the pages' effects run
 * there already; the Compose test host runs them on an unconfined dispatcher, which would go on
 * (and draw a frame) on the IO thread that finished the query.
 */
internal suspend fun <T> onMain(load: suspend () -> T): T = withContext(Dispatchers.Main.immediate) { load() }
