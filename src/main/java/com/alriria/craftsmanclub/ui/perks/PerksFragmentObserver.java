/*
 * Passes values emitted to a lifecycle Observer into PerksFragment handlers, one per caseIndex:
 * the perks response, the current and upcoming raffle lists, the loading flag, the raffle play
 * status and a scratch-off play model. Each case casts the value to the type its handler takes, so
 * the index given at construction must match the observed source.
 */
package com.alriria.craftsmanclub.ui.perks;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.ConsumerRaffleResponse;
import com.alriria.craftsmanclub.model.PerksResponse;
import com.alriria.craftsmanclub.repository.RaffleRepository;

import java.util.List;

public final class PerksFragmentObserver implements Observer {
  // Selects which PerksFragment handler this observer forwards to.
  public final int caseIndex;

  public final PerksFragment fragment;

  public PerksFragmentObserver(PerksFragment fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    // Cases 1 and 2 both cast to a raw List, so if those two indexes are swapped the cast still
    // passes and each list goes to the other handler.
    switch (caseIndex) {
      case 0:
        PerksFragment.handlePerksResponse(fragment, (PerksResponse)value);
        break;
      case 1:
        PerksFragment.showCurrentRaffles(fragment, (List)value);
        break;
      case 2:
        PerksFragment.showUpcomingRaffles(fragment, (List)value);
        break;
      case 3:
        PerksFragment.showLoading(fragment, (Boolean)value);
        break;
      case 4:
        PerksFragment.handlePlayStatus(fragment, (RaffleRepository.RafflePlayStatus)value);
        break;
      default:
        // Every index outside 0 to 4 ends here.
        PerksFragment.openScratchOff(fragment, (ConsumerRaffleResponse.ConsumerRafflePlayModel)value);
        break;
    }
  }
}
