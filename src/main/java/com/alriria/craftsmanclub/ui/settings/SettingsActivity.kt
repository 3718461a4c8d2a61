/*
 * Hosts the settings layout, records the theme ThemeManager reports at creation and sends the
 * on-screen back button through normal back handling.
 */
package com.alriria.craftsmanclub.ui.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.theme.CATheme
import com.alriria.craftsmanclub.theme.ThemeManager
import javax.inject.Inject

class SettingsActivity : AppCompatActivity() {
    @Inject
    lateinit var themeManager: ThemeManager

    lateinit var currentTheme: CATheme

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as CraftsmanClubApplication).component.inject(this)
        // Injection happens before super.onCreate, so themeManager is already set when the layout
        // is inflated below.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // Keeps the reference read here; if ThemeManager later switches to another theme object,
        // this field still holds the old one.
        this.currentTheme = themeManager.currentTheme

        // Delegates to onBackPressed so the button behaves the same as the system back action.
        findViewById<AppCompatImageButton>(R.id.btnBack).setOnClickListener {
            this.onBackPressed()
        }
    }
}
