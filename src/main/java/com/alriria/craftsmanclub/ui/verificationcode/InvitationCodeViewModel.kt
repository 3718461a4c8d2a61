/*
 * Exposes two invitation-code requests to the UI through LiveData: one checks whether the
 * account's code is already redeemed, the other validates a code the user entered. Each method
 * launches a coroutine in viewModelScope, so a request still running is cancelled when the
 * ViewModel is cleared. Results are published with postValue, and only validation drives the
 * loading flag.
 */
package com.alriria.craftsmanclub.ui.verificationcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.model.InvitationCodeResponses.ValidateInvitationCode
import com.alriria.craftsmanclub.model.InvitationCodeResponses.ValidateInvitationCodeResponse
import com.alriria.craftsmanclub.model.InviteCodeStatus
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.repository.InvitationCodeRepository
import kotlinx.coroutines.launch

class InvitationCodeViewModel(
    private val invitationCodeRepository: InvitationCodeRepository
) : ViewModel() {

    /**
     * Only validateCode sets this; the redeem-status check never shows loading.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoadingObservable: LiveData<Boolean>
        get() = _isLoading
    private val _redeemedStatus = MutableLiveData<Boolean>()
    val redeemedStatus: LiveData<Boolean>
        get() = _redeemedStatus

    /**
     * Updated only when validation returns non-null data, so a failed request keeps the previous
     * response here.
     */
    private val _validateCodeResponse = MutableLiveData<ValidateInvitationCodeResponse>()
    val validateCodeObservable: LiveData<ValidateInvitationCodeResponse>
        get() = _validateCodeResponse


    /**
     *  Posts true to [redeemedStatus] when the account's invitation code is redeemed,
     *  false otherwise or when the request fails.
     */
    fun checkAccountRedeemCodeStatus() {
        viewModelScope.launch {
            val result = invitationCodeRepository.checkAccountRedeemCodeStatus()
            if (result.status == Status.SUCCESS) {
                // Missing data yields a null status, which then posts false.
                val validateInvitationCode = result.data
                val inviteCodeStatus = validateInvitationCode?.data?.status
                if (inviteCodeStatus == InviteCodeStatus.REDEEMED.status) {
                    _redeemedStatus.postValue(true)
                } else {
                    _redeemedStatus.postValue(false)
                }
            } else {
                _redeemedStatus.postValue(false)
            }
        }
    }

    fun validateCode(code: String) {
        viewModelScope.launch {
            // Set true before the suspend call and back to false after it, in that order, so
            // observers see the request bracketed.
            _isLoading.postValue(true)
            // When data is null, nothing is posted and observers get no new response, but loading
            // still returns to false.
            invitationCodeRepository.validateCode(code).data?.let {
                _validateCodeResponse.postValue(it)
            }
            _isLoading.postValue(false)
        }
    }
}
