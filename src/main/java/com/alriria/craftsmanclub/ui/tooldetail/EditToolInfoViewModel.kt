/*
 * Edits one field of a Thing (purchase date, serial number or display name) on the server and
 * reports progress and outcome through two LiveData streams. Each saveOrUpdate method compares the
 * new value with the Thing's current one. A missing or different value goes to updateThing. That
 * method posts true to requestStatus, sends a one-entry map to the repository in viewModelScope,
 * and on success reads the Thing again through a thingId search. An unchanged value skips the
 * network and posts the held Thing as success.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.StringFilterCondition
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.ThingResponses
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.utils.Utils
import kotlinx.coroutines.launch

class EditToolInfoViewModel(val thing: Thing, val thingRepository: ThingRepository) : ViewModel() {

	private val _requestStatus = MutableLiveData<Boolean>()
	val requestStatus : LiveData<Boolean> = _requestStatus

	/**
	 * Result of a save or update. On success it holds the Thing returned by the searchThing api,
	 * or the unchanged Thing when nothing had to be updated.
	 */
	private val _updateResult = MutableLiveData<DataCallback<Thing>>()
	val updateResult : LiveData<DataCallback<Thing>> = _updateResult

	/**
	 * Builds a filter with a single string condition on thing.thingId, sorted by created date.
	 * getUpdatedThing uses only the first match.
	 */
	private fun getSearchByThingIdFilter(thingId: String): SearchFilter {
		val searchFilterFieldsList = ArrayList<Any>()
		val thingIdFilterCondition = StringFilterCondition("thing.thingId", thingId)
		searchFilterFieldsList.add(thingIdFilterCondition)

		return SearchFilter(
			1,
			2,
			Utils.createSortBy(SearchFilter.SortByOptions.CREATED_DATE, true),
			searchFilterFieldsList.toTypedArray()
		)
	}

	/**
	 * Calling this function will get an updated thing from server.
	 */
	private suspend fun getUpdatedThing() {
		// thingId is force-unwrapped, so a Thing without an id throws here, inside the coroutine
		// launched by updateThing.
		val searchByThingIdFilter = getSearchByThingIdFilter(thing.thingId!!)
		val thingSearchCallback = thingRepository.searchThing(searchByThingIdFilter)
		// An empty result and a failed search both post success with null data. Any other status
		// posts nothing, which leaves requestStatus at true.
		when (thingSearchCallback.status) {
			Status.SUCCESS -> {
				val updatedThing = thingSearchCallback.data?.things?.firstOrNull()
				if (updatedThing == null) {
					_requestStatus.postValue(false)
					_updateResult.postValue(DataCallback.success(null))
				}
				else {
					_requestStatus.postValue(false)
					_updateResult.postValue(DataCallback.success(updatedThing))
				}
			}
			Status.ERROR -> {
				_requestStatus.postValue(false)
				_updateResult.postValue(DataCallback.success(null))
			}
			else -> {}
		}
	}

	private fun updateThing(c: Map<String, String>) {
		// Posted before launching, so observers see the busy state before the repository call
		// starts.
		_requestStatus.postValue(true)
		viewModelScope.launch {
			// The map holds one field name mapped to its string value, for example "serialNumber"
			// to "A1".
			val updateThingCallback = thingRepository.updateThing(thing.thingId!!, c)
			when (updateThingCallback.status) {
				Status.SUCCESS -> {
					getUpdatedThing()
				}
				Status.ERROR -> {
					_requestStatus.postValue(false)
					_updateResult.postValue(DataCallback.error(updateThingCallback.message, null))
				}
				else -> {}
			}
		}
	}

	fun saveOrUpdatePurchaseDate(newDate: Long) {
		val currentDate = thing.purchaseDate
		// A null current value means the field was never set, so it is always sent.
		if (currentDate == null) { // Save
			updateThing(mapOf("purchaseDate" to newDate.toString()))
		}
		else { // update
			// purchaseDate is held as a string, so the Long is compared through toString(). For
			// example, a stored "1234" with newDate 1234L sends no request.
			if (currentDate != newDate.toString()) {
				updateThing(mapOf("purchaseDate" to newDate.toString()))
			}
			else {
				// This path never touches requestStatus, so no busy state is shown.
				_updateResult.postValue(DataCallback.success(thing))
			}
		}
	}

	fun saveOrUpdateSerialNumber(newSerialNumber: String) {
		val currentSerialNumber = thing.serialNumber
		if (currentSerialNumber == null) { // Save
			updateThing(mapOf("serialNumber" to newSerialNumber))
		}
		else { // update
			if (currentSerialNumber != newSerialNumber) {
				updateThing(mapOf("serialNumber" to newSerialNumber))
			}
			else {
				_updateResult.postValue(DataCallback.success(thing))
			}
		}
	}

	fun saveOrUpdateToolName(newToolName: String) {
		val currentName = thing.displayName
		if (currentName == null) { // Save
			updateThing(mapOf("displayName" to newToolName))
		}
		else { // update
			if (currentName != newToolName) {
				updateThing(mapOf("displayName" to newToolName))
			}
			else {
				_updateResult.postValue(DataCallback.success(thing))
			}
		}
	}
}
