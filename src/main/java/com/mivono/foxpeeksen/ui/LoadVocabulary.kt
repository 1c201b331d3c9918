/*
 * Reads the tag state's current value, which may be null, and suspends while the repository
 * returns the matching vocabulary.
 */
package com.mivono.foxpeeksen.ui

import androidx.compose.runtime.MutableState
import com.mivono.foxpeeksen.data.ContentRepository
import com.mivono.foxpeeksen.data.VocabularyWord

internal suspend fun loadVocabulary(repository: ContentRepository, tagId: MutableState<Int?>): List<VocabularyWord> {
    return repository.vocabulary(tagId.value)
}
