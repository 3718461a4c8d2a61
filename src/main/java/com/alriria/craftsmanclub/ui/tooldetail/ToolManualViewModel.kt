package com.alriria.craftsmanclub.ui.tooldetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.repository.ToolManualsRepository
import java.io.File
import kotlinx.coroutines.launch

/**
 * [ToolManualViewModel] is responsible for driving the UI for the [ToolManualActivity]
 * @param manualsRepository the [ToolManualsRepository] that is used to look up the tool manual.
 */
class ToolManualViewModel internal constructor(
    private var toolModel: String?,
    private var manualURL: String?,
    private var manualsRepository: ToolManualsRepository
) : ViewModel() {

    private val _errorObservable = MutableLiveData<String>()
    val errorObservable: LiveData<String>
        get() = _errorObservable

    private val _isLoadingObservable = MutableLiveData<Boolean>()
    val isLoadingObservable: LiveData<Boolean>
        get() = _isLoadingObservable

    /**
     * Null means the lookup found no manual.
     */
    private val _toolManual = MutableLiveData<File?>()
    val toolManual: LiveData<File?>
        get() = _toolManual

    /**
     * Fetch the tool manual and post it to [toolManual] (null if none was found),
     * updating [isLoadingObservable] while the lookup runs.
     */
    fun getManual() {
        // postValue is safe from any thread, so these updates do not depend on which dispatcher
        // the repository switches to.
        viewModelScope.launch {
            _isLoadingObservable.postValue(true)
            _toolManual.postValue(manualsRepository.toolManualLookUp(toolModel, manualURL))
            // Loading is cleared only after the lookup returns, so the spinner covers the whole
            // fetch.
            _isLoadingObservable.postValue(false)
        }
    }
}
