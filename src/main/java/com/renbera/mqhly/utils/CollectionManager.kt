/*
 * Keeps a list of collected comics as one JSON array in private SharedPreferences, with entries
 * matched by title. Every read parses the whole stored array, and every add or remove rewrites the
 * whole array through saveComics, so init must run before any other call.
 */
package com.renbera.mqhly.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renbera.mqhly.homepage.bean.HomeItemDataBean
import java.lang.reflect.Type

object CollectionManager {
    private const val PREF_NAME = "comic_collection"
    private const val KEY_COLLECTION = "collected_comics"
    /**
     * Set only by init; any call before it throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun getCollectedComics(): List<HomeItemDataBean> {
        val json = preferences.getString(KEY_COLLECTION, "[]")
        val type: Type = object : TypeToken<List<HomeItemDataBean>>() {}.type
        return gson.fromJson(json, type) ?: emptyList()
    }

    fun addToCollection(comic: HomeItemDataBean) {
        val currentList = getCollectedComics().toMutableList()
        // A title that is already present leaves the list unchanged, so titles stay unique when
        // added here.
        if (!isComicCollected(comic.title)) {
            currentList.add(comic)
            saveComics(currentList)
        }
    }

    fun removeFromCollection(comicName: String) {
        val currentList = getCollectedComics().toMutableList()
        // Removes every entry with that title, and rewrites the list even when nothing matched.
        currentList.removeAll { it.title == comicName }
        saveComics(currentList)
    }

    fun isComicCollected(comicName: String): Boolean {
        return getCollectedComics().any { it.title == comicName }
    }

    private fun saveComics(comics: List<HomeItemDataBean>) {
        val json = gson.toJson(comics)
        preferences.edit().putString(KEY_COLLECTION, json).apply()
    }
}
