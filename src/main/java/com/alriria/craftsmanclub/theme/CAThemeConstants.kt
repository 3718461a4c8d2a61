/*
 * Names shared between views and theme JSON. Each value must equal a component's "name" or a key
 * of the "colors" object for lookups in CATheme to find it.
 */
package com.alriria.craftsmanclub.theme

class CAThemeConstants {
    companion object {
        const val PRIMARY = "primary"
        const val TOOLBOX = "toolbox"
        const val ON_PRIMARY = "on_primary"
        const val CRAFTSMAN = "craftsman"
        const val DEWALT = "dewalt"
        const val PROGRESS_FILLED = "progress_filled"
        const val WELCOME_BANNER_INFO_SECTION = "welcome_banner_info_section"
        const val POWER_UP_BANNER = "power_up_banner"
        const val BUTTON_COMPONENT_NAME = "button"
        const val WORKBENCH_COUNTER_HEADER_VIEW = "workbench_counter_header_view"
        const val QR_CODE_SELECTED = "add_tool_qr_code_selected"
        const val MANUALLY_SELECTED = "add_tool_manually_selected"
        const val WHITE = "white"
        const val RED_3 = "red_3"
        /**
         * Holds the same string as TOOLBOX.
         */
        const val DEFAULT_THEME_NAME = "toolbox"
        const val GRAY_6 = "gray_6"
        const val GRAY_4 = "gray_4"
        const val PRIMARY_HIGHLIGHT = "primary_highlight"
    }
}
