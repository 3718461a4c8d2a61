/*
 * Routes a lifecycle Observer Boolean change to a static handler picked by the constructor used:
 * the MainActivity constructor sets kind 0 for the first-login handler, and the HomeFragment
 * constructor sets kind 1 for the loading-state handler.
 */
package com.alriria.craftsmanclub.ui.activitymain;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.ui.home.HomeFragment;

public final class DelegatingBooleanObserver implements Observer<Boolean> {
  // Tells which type target has and so which handler is called.
  public final int kind;

  public final Object target;

  public DelegatingBooleanObserver(MainActivity target) {
    this.kind = 0;
    this.target = target;
  }

  public DelegatingBooleanObserver(HomeFragment target) {
    this.kind = 1;
    this.target = target;
  }

  @Override
  public final void onChanged(Boolean value) {
    switch(kind) {
      case 0: {
          MainActivity.onFirstLoginChanged((MainActivity)target, value);
          break;
      }
      // Any kind other than 0 lands here, and the value is passed on unchanged even if null.
      default: {
          HomeFragment.handleLoadingState((HomeFragment)target, value);
      }
    }
  }
}
