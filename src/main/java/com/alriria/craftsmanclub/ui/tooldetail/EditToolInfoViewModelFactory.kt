/*
 * Lets ViewModelProvider build an EditToolInfoViewModel that holds the given Thing and repository.
 * A request for any other class ends in the IllegalArgumentException below.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.repository.ThingRepository

class EditToolInfoViewModelFactory(val thing: Thing, val thingRepository: ThingRepository) : ViewModelProvider.Factory {
	override fun <T : ViewModel?> create(modelClass: Class<T>): T {
		if (modelClass.isAssignableFrom(EditToolInfoViewModel::class.java)) {
			@Suppress("UNCHECKED_CAST")
			return EditToolInfoViewModel(thing, thingRepository) as T
		}
		throw IllegalArgumentException("Unknown ViewModel class")
	}
}
