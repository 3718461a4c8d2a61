/*
 * Forwards a view touch to a static handler picked by the constructor used. Each of the four
 * constructors pairs a fixed kind from 0 to 3 with a target of matching type. onTouch casts target
 * back to that type before calling the handler. The handler's boolean result is returned as-is, so
 * it decides whether the framework treats the touch as consumed.
 */
package com.alriria.craftsmanclub.ui.activitymain;

import android.view.MotionEvent;
import android.view.View;

import com.alriria.craftsmanclub.ui.tutorial.TutorialAllDoneFragment;
import com.twitter.sdk.android.tweetui.BaseTweetView;
import com.twitter.sdk.android.tweetui.internal.SpanClickHandler;

public final class DelegatingOnTouchListener implements View.OnTouchListener {
  public final Object target;

  // Tells which type target has and so which handler is called.
  public final int kind;

  public DelegatingOnTouchListener(MainActivity target) {
    this.kind = 0;
    this.target = target;
  }

  public DelegatingOnTouchListener(TutorialAllDoneFragment target) {
    this.kind = 1;
    this.target = target;
  }

  public DelegatingOnTouchListener(BaseTweetView target) {
    this.kind = 2;
    this.target = target;
  }

  public DelegatingOnTouchListener(SpanClickHandler target) {
    this.kind = 3;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View view,MotionEvent event) {
    switch(kind) {
      case 0: {
          return MainActivity.onAddToolTouch((MainActivity)target,view,event);
      }
      case 1: {
          return TutorialAllDoneFragment.onTouchContainer((TutorialAllDoneFragment)target,view,event);
      }
      case 2: {
          return BaseTweetView.h((BaseTweetView)target,view,event);
      }
    }
    // Kind 3 matches no case and reaches this line; the cast holds because only the
    // SpanClickHandler constructor sets 3.
    return SpanClickHandler.a((SpanClickHandler)target,view,event);
  }
}
