/*
 * Builds an in-memory theme from a JSON object. The init block reads the "components" array into
 * ThemeComponent objects keyed by their name. It also turns the "colors" object into ARGB ints and
 * copies the "fonts" and "assets" objects into string maps. Views look up a component, read a
 * color name from its state, then resolve that name through colors. A missing "components" or
 * "colors" key makes the constructor throw JSONException.
 */
package com.alriria.craftsmanclub.theme

import android.graphics.Color
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CATheme(jsonTheme: JSONObject) {
    var name: String = jsonTheme.optString("name")
    var components: HashMap<String, ThemeComponent>
    var colors:HashMap<String, Int>
    /**
     * Null when the JSON has no usable "fonts" object, as opposed to an empty map for an empty
     * one.
     */
    private var fonts:HashMap<String, String>?
    var assets:HashMap<String,String>
    /**
     * Must be declared above the init block, because initializers run in order and
     * getThemeComponents needs gson already set.
     */
    val gson: Gson = Gson()
    //Constructor and initializer block
    init {
        components = getThemeComponents(jsonTheme)
        colors = getThemeColors(jsonTheme)
        fonts = getThemeFonts(jsonTheme)
        assets = getThemeAssets(jsonTheme)
    }

    private fun getThemeAssets(jsonTheme: JSONObject): HashMap<String, String> {
        val assets = HashMap<String,String>()
        // If "assets" is absent, the catch swallows the error and an empty map is returned, so
        // assets is never null.
        try {
            val assetsJson: JSONObject = jsonTheme.getJSONObject("assets")
            for (key in assetsJson.keys()) {
                val titleId = assetsJson.getString(key)
                assets.put(key, titleId)
            }
        }catch (e: JSONException ){
        }

        return assets
    }

    @Throws(JSONException::class)
    private fun getThemeColors(jsonTheme: JSONObject): HashMap<String, Int> {
        val colorsJson: JSONObject = jsonTheme.getJSONObject("colors")
        val colorsMap = HashMap<String, Int>()
        val keys: Iterator<*> = colorsJson.keys()

        while(keys.hasNext()){
            val valueName = keys.next() as String
            val hexColorCode = colorsJson.getString(valueName)
            // Accepts forms like "#RRGGBB" or "#AARRGGBB", so "#FF0000" becomes 0xFFFF0000 with
            // full alpha. An unparseable value throws IllegalArgumentException, which is not
            // caught and escapes the constructor.
            val argb = Color.parseColor(hexColorCode)
            colorsMap[valueName] = argb
        }

        return colorsMap
    }

    @Throws(JSONException::class)
    private fun getThemeComponents(jsonTheme: JSONObject): HashMap<String, ThemeComponent> {
        val componentsJSONArray: JSONArray = jsonTheme.getJSONArray("components")
        val components = HashMap<String, ThemeComponent>()
        val jsonArrayLength = componentsJSONArray.length()
        // The guard is needed because do-while runs its body once before testing. Without it, an
        // empty array would make getJSONObject(0) throw.
        if (jsonArrayLength > 0) {
            var i = 0

            do {
                val nextJsonObject = componentsJSONArray.getJSONObject(i)
                val nextJsonObjectString = nextJsonObject.toString()
                val component = gson.fromJson(nextJsonObjectString, ThemeComponent::class.java)

                component!!.name
                val name = component!!.name
                // Components sharing a name overwrite each other, so the last one in the array
                // wins.
                components.put(name, component)

                ++i
            } while (i < jsonArrayLength)
        }

        return components
    }



    private fun getThemeFonts(jsonTheme: JSONObject): HashMap<String, String>? {
        var themeFonts: HashMap<String, String>?
        try {
            val themeFontsJson: JSONObject = jsonTheme.getJSONObject("fonts")
            themeFonts = HashMap()
            for (key in themeFontsJson.keys()) {
                val fontName = themeFontsJson.getString(key)
                        themeFonts[key] = fontName
            }
        } catch (e: JSONException) {
            //encompasses null as well
            themeFonts = null
        }
        return themeFonts
    }

}
