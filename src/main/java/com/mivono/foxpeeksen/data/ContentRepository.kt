/*
 * Reads course content from a SQLite database bundled as an asset, copying it into app storage on
 * first use and opening it read-only. Every public method is a suspend function that runs its body
 * through io, which moves the work to the IO dispatcher and holds one lock, so the lazy open and
 * nested queries never run at the same time. Rows come back from query or queryOne as maps from
 * column name to string, and the text, textOrNull and int helpers convert them. Translated fields
 * are looked up row by row through translation, using the language code the lambda returns at that
 * moment.
 */
package com.mivono.foxpeeksen.data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentRepository(context: Context, private val languageCode: () -> String) {
    private val appContext = context.applicationContext
    /**
     * Guards the lazy open in db and every query, since all of them run inside io.
     */
    private val lock = Any()
    /**
     * Null until the first query opens the copy, then reused for the repository's lifetime.
     */
    private var database: SQLiteDatabase? = null

    /**
     * synchronized blocks the IO thread instead of suspending it, so a long query ties up one IO
     * worker and makes other repository calls wait their turn.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) {
        synchronized(lock) { block() }
    }

    private fun db(): SQLiteDatabase {
        database?.let { return it }
        val outFile = File(appContext.filesDir, "content.db")
        // Size is the only freshness check: a bundled asset with exactly the same byte length as
        // the existing copy is not copied again.
        val assetSize = appContext.assets.openFd("content.db").use { it.length }
        // Re-copy the bundled database when the local copy is missing or differs in size
        if (!outFile.exists() || outFile.length() != assetSize) {
            appContext.assets.open("content.db").use { input ->
                FileOutputStream(outFile).use { output -> input.copyTo(output) }
            }
        }
        return SQLiteDatabase.openDatabase(outFile.path, null, SQLiteDatabase.OPEN_READONLY).also { database = it }
    }

    suspend fun letters(): List<Letter> = io {
        // Runs one pronunciation query per letter, so N letters cost N+1 queries, all under the
        // same lock.
        query("SELECT id, uppercase, lowercase FROM letter ORDER BY sort_order").map { row ->
            val id = row.int("id")
            Letter(id, row.text("uppercase"), row.text("lowercase"), query(
                "SELECT id, ipa, example_word, sound_file FROM letter_pronunciation WHERE letter_id = ? ORDER BY sort_order",
                id.toString()
            ).map { LetterPronunciation(it.int("id"), it.text("ipa"), it.text("example_word"), it.textOrNull("sound_file")) })
        }
    }

    /**
     * Reads three levels: phonics, their sounds, and each sound's example words, with each child
     * query filtered by its parent id and ordered by sort_order.
     */
    suspend fun phonics(): List<Phonics> = io {
        query("SELECT id, spelling FROM phonics ORDER BY sort_order").map { row ->
            val id = row.int("id")
            Phonics(id, row.text("spelling"), query(
                "SELECT id, ipa, sound_file FROM phonics_sound WHERE phonics_id = ? ORDER BY sort_order",
                id.toString()
            ).map { sound ->
                val soundId = sound.int("id")
                PhonicsSound(soundId, sound.text("ipa"), sound.textOrNull("sound_file"), query(
                    "SELECT word FROM phonics_example WHERE phonics_sound_id = ? ORDER BY sort_order",
                    soundId.toString()
                ).map { it.text("word") })
            })
        }
    }

    suspend fun vocabulary(tagId: Int?): List<VocabularyWord> = io {
        // A null tagId lists all vocabulary. Otherwise only words linked to that tag through
        // vocabulary_tag_map are returned, still in vocabulary sort order.
        val rows = if (tagId == null) {
            query("SELECT id, word FROM vocabulary ORDER BY sort_order")
        } else {
            query("SELECT v.id, v.word FROM vocabulary v JOIN vocabulary_tag_map m ON v.id = m.vocabulary_id WHERE m.tag_id = ? ORDER BY v.sort_order", tagId.toString())
        }
        rows.map { VocabularyWord(it.int("id"), it.text("word")) }
    }

    suspend fun tags(): List<VocabularyTag> = io {
        // Tags are sorted alphabetically by name rather than by sort_order, and each carries its
        // translation or null.
        query("SELECT id, name FROM vocabulary_tag ORDER BY name").map { row ->
            val id = row.int("id")
            VocabularyTag(id, row.text("name"), translation("vocabulary_tag", id, "name"))
        }
    }

    suspend fun vocabularyDetail(id: Int): VocabularyDetail? = io {
        // An unknown id returns null before any child query runs.
        val row = queryOne("SELECT id, word FROM vocabulary WHERE id = ?", id.toString()) ?: return@io null
        val definitions = query("SELECT id, definition, part_of_speech FROM vocabulary_definition WHERE vocabulary_id = ? ORDER BY sort_order", id.toString()).map { definition ->
            val definitionId = definition.int("id")
            VocabularyDefinition(definitionId, definition.text("part_of_speech"), definition.text("definition"), translation("vocabulary_definition", definitionId, "definition"), query("SELECT sentence FROM vocabulary_example WHERE vocabulary_definition_id = ? ORDER BY sort_order", definitionId.toString()).map { VocabularyExample(it.text("sentence")) })
        }
        val phrasals = query("SELECT id, phrase FROM vocabulary_phrasal WHERE vocabulary_id = ? ORDER BY sort_order", id.toString()).map { phrasal ->
            Phrasal(phrasal.text("phrase"), query("SELECT id, definition FROM vocabulary_phrasal_definition WHERE vocabulary_phrasal_id = ? ORDER BY sort_order", phrasal.int("id").toString()).map { definition ->
                val definitionId = definition.int("id")
                PhrasalDefinition(definition.text("definition"), translation("vocabulary_phrasal_definition", definitionId, "definition"), query("SELECT sentence FROM vocabulary_phrasal_example WHERE vocabulary_phrasal_definition_id = ? ORDER BY sort_order", definitionId.toString()).map { it.text("sentence") })
            })
        }
        // This tag query has no ORDER BY, so the order of tags is whatever SQLite returns.
        val tags = query("SELECT t.id, t.name FROM vocabulary_tag t JOIN vocabulary_tag_map m ON t.id = m.tag_id WHERE m.vocabulary_id = ?", id.toString()).map { VocabularyTag(it.int("id"), it.text("name"), translation("vocabulary_tag", it.int("id"), "name")) }
        VocabularyDetail(row.int("id"), row.text("word"), definitions, phrasals, tags)
    }

    suspend fun phrases(): List<PhraseItem> = io {
        query("SELECT id, phrase FROM phrase ORDER BY sort_order").map { PhraseItem(it.int("id"), it.text("phrase")) }
    }

    suspend fun phraseDetail(id: Int): PhraseDetail? = io {
        val row = queryOne("SELECT id, phrase FROM phrase WHERE id = ?", id.toString()) ?: return@io null
        val meanings = query("SELECT id, meaning FROM phrase_meaning WHERE phrase_id = ? ORDER BY sort_order", id.toString()).map { meaning ->
            val meaningId = meaning.int("id")
            // Each example is a dialogue: its lines are fetched by example id, and a line's
            // speaker may be null.
            PhraseMeaning(meaning.text("meaning"), translation("phrase_meaning", meaningId, "meaning"), query("SELECT id FROM phrase_example WHERE phrase_meaning_id = ? ORDER BY sort_order", meaningId.toString()).map { example ->
                PhraseExample(query("SELECT speaker, line FROM phrase_line WHERE phrase_example_id = ? ORDER BY sort_order", example.int("id").toString()).map { PhraseLine(it.textOrNull("speaker"), it.text("line")) })
            })
        }
        PhraseDetail(row.int("id"), row.text("phrase"), meanings)
    }

    suspend fun grammar(): List<GrammarItem> = io {
        // Sorted by category first, then by item within each category.
        query("SELECT g.id, g.name, gc.name AS category_name\nFROM grammar g JOIN grammar_category gc ON g.category_id = gc.id\nORDER BY gc.sort_order, g.sort_order").map {
            val id = it.int("id")
            GrammarItem(id, it.text("name"), translation("grammar", id, "name"), it.text("category_name"))
        }
    }

    suspend fun grammarDetail(id: Int): GrammarDetail? = io {
        val row = queryOne("SELECT id, name, explanation FROM grammar WHERE id = ?", id.toString()) ?: return@io null
        // The name and explanation translations share the grammar id; only the field argument
        // tells them apart.
        GrammarDetail(row.int("id"), row.text("name"), translation("grammar", id, "name"), row.text("explanation"), translation("grammar", id, "explanation"), query("SELECT sentence FROM grammar_example WHERE grammar_id = ? ORDER BY sort_order", id.toString()).map { it.text("sentence") })
    }

    suspend fun readings(): List<ReadingItem> = io {
        query("SELECT id, title FROM reading ORDER BY sort_order").map { ReadingItem(it.int("id"), it.text("title")) }
    }

    suspend fun readingDetail(id: Int): ReadingDetail? = io {
        val row = queryOne("SELECT id, title, body FROM reading WHERE id = ?", id.toString()) ?: return@io null
        ReadingDetail(row.int("id"), row.text("title"), row.text("body"), query("SELECT id, word, definition FROM reading_highlight WHERE reading_id = ? ORDER BY sort_order", id.toString()).map { ReadingHighlight(it.text("word"), it.text("definition"), translation("reading_highlight", it.int("id"), "definition")) })
    }

    suspend fun search(raw: String): SearchResults = io {
        val trimmed = raw.trim()
        // Blank or whitespace-only input returns empty results without calling db, so the database
        // is not even opened.
        if (trimmed.isEmpty()) return@io SearchResults()
        // The same escaped pattern is bound to every LIKE; for example, "50%" becomes "%50!%%",
        // which matches a literal percent sign anywhere in the text.
        val like = like(trimmed)
        // Letters are not limited and come back with empty pronunciation lists. The other sections
        // are capped at 50, 50, 30 and 20 rows, and grammar results carry no translation.
        SearchResults(
            letters = query("SELECT id, uppercase, lowercase FROM letter WHERE uppercase LIKE ? ESCAPE '!' OR lowercase LIKE ? ESCAPE '!' ORDER BY sort_order", like, like).map { Letter(it.int("id"), it.text("uppercase"), it.text("lowercase"), emptyList()) },
            vocabulary = query("SELECT id, word FROM vocabulary WHERE word LIKE ? ESCAPE '!' ORDER BY sort_order LIMIT 50", like).map { VocabularyWord(it.int("id"), it.text("word")) },
            phrases = query("SELECT id, phrase FROM phrase WHERE phrase LIKE ? ESCAPE '!' ORDER BY sort_order LIMIT 50", like).map { PhraseItem(it.int("id"), it.text("phrase")) },
            grammar = query("SELECT g.id, g.name, gc.name AS category_name\nFROM grammar g JOIN grammar_category gc ON g.category_id = gc.id\nWHERE g.name LIKE ? ESCAPE '!'\nORDER BY g.sort_order LIMIT 30", like).map { GrammarItem(it.int("id"), it.text("name"), null, it.text("category_name")) },
            readings = query("SELECT id, title FROM reading WHERE title LIKE ? ESCAPE '!' ORDER BY sort_order LIMIT 20", like).map { ReadingItem(it.int("id"), it.text("title")) }
        )
    }

    private fun translation(table: String, id: Int, field: String): String? {
        // Maps the app's language codes to translation column names, for example zh-Hant to
        // zh_hant; any other code returns null without running a query.
        val column = when (languageCode()) {
            "ko" -> "ko"; "zh-Hans" -> "zh_hans"; "zh-Hant" -> "zh_hant"; "ja" -> "ja"; else -> return null
        }
        // A missing translation row and a NULL column both give null.
        return queryOne("SELECT $column AS value FROM translation WHERE source_table = ? AND source_id = ? AND field = ?", table, id.toString(), field)?.textOrNull("value")
    }

    private fun query(sql: String, vararg args: String): List<Map<String, String?>> {
        // use closes the cursor once every row has been copied into maps, so no open cursor leaves
        // this method.
        db().rawQuery(sql, args).use { cursor ->
            val rows = mutableListOf<Map<String, String?>>()
            while (cursor.moveToNext()) rows.add(cursor.toMap())
            return rows
        }
    }

    private fun queryOne(sql: String, vararg args: String): Map<String, String?>? {
        // Only the first row is read; further matches are ignored.
        db().rawQuery(sql, args).use { cursor -> return if (cursor.moveToFirst()) cursor.toMap() else null }
    }

    private fun like(query: String): String = likePattern(query)
}

/** Wraps the query for a LIKE match, escaping wildcards with '!'. */
fun likePattern(query: String): String {
    // "!" is doubled first so the escapes added next are not escaped again; for example, "a_b!"
    // becomes "%a!_b!!%".
    val escaped = query
        .replace("!", "!!")
        .replace("%", "!%")
        .replace("_", "!_")
    return "%$escaped%"
}

/**
 * Every value is read as a string, so an integer column arrives as its decimal text and SQL NULL
 * stays null. If two columns share a name, the later one wins.
 */
internal fun Cursor.toMap(): Map<String, String?> =
    (0 until columnCount).associate { index ->
        getColumnName(index) to if (isNull(index)) null else getString(index)
    }

/**
 * getValue throws NoSuchElementException when the column is absent; a present NULL becomes an
 * empty string.
 */
internal fun Map<String, String?>.text(column: String): String = getValue(column) ?: ""

/**
 * Unlike text, an absent column and a NULL value both give null.
 */
internal fun Map<String, String?>.textOrNull(column: String): String? = get(column)

/**
 * A NULL column becomes "" and then fails toInt with NumberFormatException.
 */
internal fun Map<String, String?>.int(column: String): Int = text(column).toInt()
