/*
 * Loads every theme from a JSON asset once, at construction, into a map keyed by theme name, and
 * serves the selected one. setTheme only records the name, so the lookup happens on each read of
 * currentTheme.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context

import java.io.InputStream
import java.nio.charset.StandardCharsets

import org.json.JSONObject

class ThemeManagerImpl(context: Context, private val jsonFileName: String): ThemeManager {
    private lateinit var themesList: HashMap<String, CATheme>
    private var currentThemeName: String = "toolbox"

    init {
        readThemesFile(context.assets.open(jsonFileName))
    }

    private fun getThemes(json: JSONObject): HashMap<String, CATheme> {
        val themesJsonArray = json.getJSONArray("themes")
        val themes = HashMap<String, CATheme>()
        (0 until themesJsonArray.length()).forEach {
            val themeJson = themesJsonArray.getJSONObject(it)
            val catheme = CATheme(themeJson)
            // A later theme with the same name replaces an earlier one.
            themes[catheme.name] = catheme
        }
        return themes
    }

    private fun readThemesFile(inputStream: InputStream) {
        inputStream.use {
            val size = it.available()
            val buffer = ByteArray(size)
            it.read(buffer)
            val json = String(buffer, StandardCharsets.UTF_8)
            val jsonObject = JSONObject(json)
            themesList = getThemes(jsonObject)
        }
    }

    override val currentTheme: CATheme
        get() {
            // An unknown name falls back to toolbox. If toolbox is also absent, the !! throws
            // NullPointerException.
            return themesList[currentThemeName] ?: themesList["toolbox"]!!
        }

    override fun setTheme(name: String) {
        currentThemeName = name
    }
}
