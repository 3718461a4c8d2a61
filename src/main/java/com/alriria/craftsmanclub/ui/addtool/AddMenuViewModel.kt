/*
 * Holds no state; both add-menu fragments get it from ViewModelProvider.
 */
package com.alriria.craftsmanclub.ui.addtool

import androidx.lifecycle.ViewModel

class AddMenuViewModel : ViewModel() {

}
