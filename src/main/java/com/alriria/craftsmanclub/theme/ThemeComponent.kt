/*
 * Pairs a component name with its states, read from JSON key attributes.
 */
package com.alriria.craftsmanclub.theme

import com.google.gson.annotations.SerializedName

class ThemeComponent(val name: String,
                     @SerializedName("attributes")
                     val states: ComponentStates)
