/*
 * Shows a popup below the kabob button whose edit entry reports EDIT_TOOL with the held item to
 * the listener and then closes the popup. showMenu builds and shows the window, then passes the
 * inflated view to handleContextMenuItemClick to wire the click.
 */
package com.alriria.craftsmanclub.ui.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView

import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity
import com.alriria.craftsmanclub.utils.Utils

class SimpleKabobMenu(
	private var itemData: Thing,
	private var kabobMenuImageButton: ImageButton,
	private val listener: ToolDetailActivity.OnToolMenuClickListener
) {
	/**
	 * The view must contain edit_details_menu; if it does not, the lookup yields null and setting
	 * the listener throws.
	 */
	private fun handleContextMenuItemClick(view: View,popupDialog: PopupWindow) {
		val editDetailsMenu = view.findViewById<TextView>(R.id.edit_details_menu)
		editDetailsMenu.setOnClickListener() {
			listener.onItemClick(ToolDetailActivity.ToolActions.EDIT_TOOL, itemData)
			popupDialog.dismiss()
		}
	}

	fun showMenu() {
		val layoutInflater = kabobMenuImageButton.context.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE
		) as LayoutInflater
		val popupView = layoutInflater.inflate(R.layout.layout_popup_windows,  null)
		// Half the screen width plus 100 px, e.g. 1080 px wide gives 640 px.
		val width =
			kabobMenuImageButton.context.resources.displayMetrics.widthPixels / 2 + 100
		// Room for three rows, each the button height plus 25 dp, e.g. a 60 px button and 50 px
		// padding gives 330 px.
		val height =
			(kabobMenuImageButton.height + Utils.dpToPx(kabobMenuImageButton.context.resources, 25)) * 3
		// The last argument makes the popup focusable, so it takes key input such as back.
		val popupWindow = PopupWindow(popupView, if (width <= 0) WindowManager.LayoutParams.WRAP_CONTENT else width, height, true)
		val location = IntArray(2)
		kabobMenuImageButton.getLocationOnScreen(location)
		popupWindow.showAsDropDown(kabobMenuImageButton)
		handleContextMenuItemClick(popupView, popupWindow)

	}
}
