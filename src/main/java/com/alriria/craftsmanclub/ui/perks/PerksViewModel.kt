/*
 * Serves raffle and progress-step data to a perks screen as LiveData, fetched from two
 * repositories in viewModelScope coroutines. Each public action posts true to the shared loading
 * flag, launches a coroutine, and reads a result whose status picks one of three outcomes: publish
 * the data, post an error, or do nothing. It posts false when that coroutine ends. Errors and play
 * results go through SingleLiveEvent, while the raffle lists and steps are plain MutableLiveData.
 * loadRaffles fetches the current raffle and then the next ones, one after the other in the same
 * coroutine.
 */
package com.alriria.craftsmanclub.ui.perks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.model.ConsumerRaffle
import com.alriria.craftsmanclub.model.ConsumerRaffleResponse
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.repository.RaffleRepository
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class PerksViewModel(
    private val raffleRepository: RaffleRepository,
    val thingRepository: ThingRepository
) : ViewModel() {
    /**
     * Shared by getPerks, loadRaffles and playRaffle. Each posts true on entry and false only when
     * its own coroutine finishes.
     */
    private val _isLoadingObservable = MutableLiveData<Boolean>()
    val isLoadingObservable: LiveData<Boolean> get() = _isLoadingObservable

    private val _currentRaffle = MutableLiveData<List<ConsumerRaffle>>()
    val currentRaffle: LiveData<List<ConsumerRaffle>> get() = _currentRaffle

    private val _nextRaffles = MutableLiveData<List<ConsumerRaffle>>()
    val nextRaffles: LiveData<List<ConsumerRaffle>> get() = _nextRaffles

    /**
     * A null value stands for a generic failure. Only playRaffle posts specific RafflePlayStatus
     * values.
     */
    private val _errorObservable = SingleLiveEvent<RaffleRepository.RafflePlayStatus>()
    val errorObservable: LiveData<RaffleRepository.RafflePlayStatus> get() = _errorObservable

    private val _rafflePlayModel = SingleLiveEvent<ConsumerRaffleResponse.ConsumerRafflePlayModel>()
    val rafflePlayModel: LiveData<ConsumerRaffleResponse.ConsumerRafflePlayModel> get() = _rafflePlayModel

    private val _steps = MutableLiveData<PerksResponse>()
    val steps: LiveData<PerksResponse> get() = _steps

    fun getPerks() {
        _isLoadingObservable.postValue(true)

        viewModelScope.launch {
            val callback = thingRepository.getProgressSteps()

            when(callback.status)
            {

                // A SUCCESS with null data posts nothing, so steps keeps its previous value.
                Status.SUCCESS -> callback.data?.let {
                    _steps.postValue(it)
                }
                Status.ERROR -> _errorObservable.postValue(null)
                else -> {}
            }

            _isLoadingObservable.postValue(false)
        }
    }

    fun loadRaffles() {
        _isLoadingObservable.postValue(true)

        viewModelScope.launch {
            val currentRaffleRet = getCurrentRaffle()
            // Wrapped as a one-element list, or an empty list when the raffle is missing or
            // failed, so observers always receive a list they can redraw from.
            if (currentRaffleRet != null) {
                _currentRaffle.postValue(arrayListOf(currentRaffleRet))
            }
            else {
                val empty = arrayListOf<ConsumerRaffle>()
                _currentRaffle.postValue(empty)
            }

            val nextRaffleRet = getNextRaffles()
            // Unlike the current raffle, a null result leaves nextRaffles unchanged.
            nextRaffleRet?.let {
                _nextRaffles.postValue(it)
            }

            _isLoadingObservable.postValue(false)



        }
    }

    fun playRaffle(raffle: ConsumerRaffle) {
        _isLoadingObservable.postValue(true)
        viewModelScope.launch {
            val callback = raffleRepository.playRaffle(raffle)
            when (callback.status) {
                Status.SUCCESS -> callback.data?.let {
                    _rafflePlayModel.postValue(it)
                }
                Status.ERROR -> {
                    // The repository carries the failure reason as the enum's toString text in
                    // message. For example, message "NONE_LEFT" maps back to
                    // RafflePlayStatus.NONE_LEFT, and any other text maps to null.
                    when (callback.message) {
                        RaffleRepository.RafflePlayStatus.NONE_LEFT.toString() -> _errorObservable.postValue(
                            RaffleRepository.RafflePlayStatus.NONE_LEFT
                        )
                        RaffleRepository.RafflePlayStatus.ALREADY_WON.toString() -> _errorObservable.postValue(
                            RaffleRepository.RafflePlayStatus.ALREADY_WON
                        )
                        else -> _errorObservable.postValue(null)
                    }
                }
                else -> {}
            }
            _isLoadingObservable.postValue(false)
        }
    }

    /**
     * Unwraps a nested response: callback.data is a wrapper whose own data field holds the raffle.
     * Returns null on ERROR (after posting a null error), on any other non-success status, or when
     * either level is null.
     */
    private suspend fun getCurrentRaffle(): ConsumerRaffle? {
        var currentRaffleRet: ConsumerRaffle? = null
        val callback = raffleRepository.getCurrentRaffle()
        when (callback.status) {
            Status.SUCCESS -> callback.data?.let {
                currentRaffleRet = it.data
            }
            Status.ERROR -> _errorObservable.postValue(null)
            else -> {}
        }
        return currentRaffleRet
    }

    /**
     * Unwraps the upcoming-raffle list the same way as getCurrentRaffle. If both calls fail, two
     * null errors are posted in sequence.
     */
    private suspend fun getNextRaffles(): List<ConsumerRaffle>? {
        var nextRaffleRet: List<ConsumerRaffle>? = null
        val callback = raffleRepository.getNextRaffle()
        when (callback.status) {
            Status.SUCCESS -> callback.data?.let {
                nextRaffleRet = it.data
            }
            Status.ERROR -> _errorObservable.postValue(null)
            else -> {}
        }
        return nextRaffleRet
    }
}
