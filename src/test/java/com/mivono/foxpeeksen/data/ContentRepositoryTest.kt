/*
 * Runs ContentRepository against the bundled content database. The tests cover list order and
 * nested child rows, detail lookups that return null for unknown ids, translations chosen per call
 * by the current language, and grouped search with literal wildcards. The repository takes a
 * lambda that reads the mutable language field, so a test can switch languages between calls
 * without building a new repository.
 */
package com.mivono.foxpeeksen.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs the real repository over the content.db built from src/main/sql/content.sql. */
@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {
    /**
     * The repository's lambda reads this on every call; tests reassign it.
     */
    private var language = "zh-Hans"
    /**
     * lazy delays construction until a test first uses the repository, when Robolectric's
     * application context is ready.
     */
    private val repo by lazy { ContentRepository(ApplicationProvider.getApplicationContext()) { language } }

    @Test
    fun listsComeInSortOrderWithTheirChildren() = runBlocking<Unit> {
        // The first letter carries its pronunciations in order; the second has a null sound file.
        val letters = repo.letters()
        assertEquals(26, letters.size)
        assertEquals(
            Letter(1, "A", "a", listOf(LetterPronunciation(1, "/æ/", "apple", "a.wav"), LetterPronunciation(2, "/eɪ/", "cake", null))),
            letters.first()
        )
        assertEquals("Z", letters.last().uppercase)
        val phonics = repo.phonics()
        // Phonics come back in stored sort order, not alphabetically.
        assertEquals(listOf("sh", "ch", "th", "ee", "oo"), phonics.map { it.spelling })
        assertEquals(PhonicsSound(1, "/ʃ/", "sh.wav", listOf("ship", "fish", "shop")), phonics[0].sounds.single())
        assertEquals(listOf("/θ/", "/ð/"), phonics[2].sounds.map { it.ipa })
        // A null tag returns all twelve words.
        assertEquals((1..12).toList(), repo.vocabulary(null).map { it.id })
        // tag 4 is "verbs"; only mapped words come back, in word order
        assertEquals(listOf("eat", "go", "run", "take"), repo.vocabulary(4).map { it.word })
        assertEquals(listOf("animals", "daily life", "food", "verbs"), repo.tags().map { it.name })
        assertEquals((1..6).toList(), repo.phrases().map { it.id })
        val grammar = repo.grammar()
        assertEquals((1..6).toList(), grammar.map { it.id })
        // distinct keeps first-seen order, so this also checks that each category's rows come back
        // together and in this order.
        assertEquals(listOf("Verb tenses", "Nouns and articles"), grammar.map { it.categoryName }.distinct())
        assertEquals(listOf("My Family", "A Day at the Park", "Breakfast Time"), repo.readings().map { it.title })
    }

    @Test
    fun detailsCarryTheirRowsAndMissingIdsGiveNull() = runBlocking<Unit> {
        // Definitions carry their own examples, and phrasals carry definitions that hold examples
        // in turn.
        val take = repo.vocabularyDetail(11)!!
        assertEquals(listOf(13, 14), take.definitions.map { it.id })
        assertEquals(listOf(VocabularyExample("The trip takes two hours.")), take.definitions[1].examples)
        assertEquals(listOf("take off", "take care of"), take.phrasals.map { it.phrase })
        assertEquals(listOf("Please take off your shoes.", "He took off his coat."), take.phrasals[0].definitions[0].examples)
        assertEquals(listOf("verbs"), take.tags.map { it.name })
        val excuse = repo.phraseDetail(4)!!
        assertEquals(2, excuse.meanings.size)
        // A dialogue can mix a line with a null speaker among lines labelled "A" and "B".
        assertEquals(
            listOf(PhraseLine(null, "On a crowded bus."), PhraseLine("A", "Excuse me, this is my stop."), PhraseLine("B", "Oh, sorry!")),
            excuse.meanings[1].examples.single().lines
        )
        assertEquals(listOf("a dog", "an apple", "an hour"), repo.grammarDetail(5)!!.examples)
        assertEquals(listOf("family", "teacher", "brother"), repo.readingDetail(1)!!.highlights.map { it.word })
        // Ids with no row give null for every detail kind.
        assertNull(repo.vocabularyDetail(99))
        assertNull(repo.phraseDetail(99))
        assertNull(repo.grammarDetail(99))
        assertNull(repo.readingDetail(99))
    }

    @Test
    fun translationsFollowTheCurrentLanguage() = runBlocking<Unit> {
        // Each reassignment applies from the next repository call onwards.
        language = "ja"
        assertEquals("食べ物", repo.tags().first { it.name == "food" }.translatedName)
        language = "ko"
        assertEquals("음식", repo.tags().first { it.name == "food" }.translatedName)
        language = "zh-Hans"
        assertEquals("一般现在时", repo.grammarDetail(1)!!.translatedName)
        language = "zh-Hant"
        assertEquals("一般現在式", repo.grammar().first().translatedName)
        language = "fr"
        // A language with no translation rows leaves translatedDefinition null.
        assertNull(repo.vocabularyDetail(1)!!.definitions[0].translatedDefinition)
    }

    @Test
    fun searchGroupsHitsAndMatchesWildcardsLiterally() = runBlocking<Unit> {
        // The query is trimmed, so " a " searches for "a", and hits come back grouped by content
        // kind.
        val hits = repo.search(" a ")
        assertEquals(listOf("A"), hits.letters.map { it.uppercase })
        assertEquals(listOf("apple", "bread", "cat", "eat", "take", "water"), hits.vocabulary.map { it.word })
        assertEquals(listOf(2, 3, 5, 6), hits.phrases.map { it.id })
        assertEquals(listOf(3, 4, 5, 6), hits.grammar.map { it.id })
        // A grammar search hit carries a null translatedName.
        assertNull(hits.grammar[0].translatedName)
        assertEquals(3, hits.readings.size)
        // A query of only spaces gives an empty result.
        assertTrue(repo.search("   ").isEmpty())
        // Unescaped, "%" and "_" would match every row; no content contains them.
        assertTrue(repo.search("%").isEmpty())
        // "_" is likewise matched literally.
        assertTrue(repo.search("_").isEmpty())
    }
}
