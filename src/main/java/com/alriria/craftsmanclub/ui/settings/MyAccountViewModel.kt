/*
 * Holds loading and error flags for the account screen as LiveData, keeping the mutable holders
 * private and exposing read-only views; it also keeps the AccountRepository passed in.
 */
package com.alriria.craftsmanclub.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alriria.craftsmanclub.repository.AccountRepository

class MyAccountViewModel(
    private val accountRepository: AccountRepository
) : ViewModel() {
    /**
     * Created without an initial value, so observers get no callback until a value is set.
     */
    private val _isLoadingObservable = MutableLiveData<Boolean>()
    val isLoadingObservable: LiveData<Boolean> = _isLoadingObservable

    private val _errorObservable = MutableLiveData<Boolean>()
    val errorObservable: LiveData<Boolean> = _errorObservable
}
