/*
 * Holds one visual state's theme settings. Each is an optional key that is looked up in the
 * theme's colour map, as the header does with backgroundColor and progressBackgroundColor.
 */
package com.alriria.craftsmanclub.theme

import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties each property to its snake_case JSON key. Any key absent from the JSON
 * leaves its property null.
 */
class ComponentStateAttribute(@SerializedName("background_color")
                              val backgroundColor: String?,
                              @SerializedName("background_overlay_color")
                              val backgroundOverlayColor: String?,
                              @SerializedName("text_color")
                              val textColor: String?,
                              @SerializedName("secondary_text_color")
                              val secondaryTextColor: String?,
                              @SerializedName("tertiary_text_color")
                              val tertiaryTextColor: String?,
                              @SerializedName("outline_color")
                              val outlineColor: String?,
                              @SerializedName("progress_background_color")
                              val progressBackgroundColor: String?)
