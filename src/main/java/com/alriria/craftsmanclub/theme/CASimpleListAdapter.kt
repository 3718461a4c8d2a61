/*
 * Shows a plain list of strings through ArrayAdapter and paints every row with the theme's
 * highlight drawable from ThemeUtils.
 */
package com.alriria.craftsmanclub.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class CASimpleListAdapter(
    context: Context,
    resource: Int,
    objects: List<String>,
    var themeManager: ThemeManager
) : ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getView(position, convertView, parent)
        // Set on every call, so recycled convertView rows also get the drawable.
        view.background = ThemeUtils.getHighlightDrawable(themeManager)
        return view
    }
}
