/*
 * Forwards each animation frame from a ValueAnimator to the static handler of one of two owner
 * types. The constructor that is used fixes a selector recording the owner's type, and
 * onAnimationUpdate switches on it to pass the owner and the animator to that type's handler.
 */
package animation;

import android.animation.ValueAnimator;

import com.alriria.craftsmanclub.theme.CAWorkbenchCounterHeader;
import com.twitter.sdk.android.tweetui.internal.SwipeToDismissTouchListener;

/** Animator update listener that forwards updates to its owner, chosen by the selector. */
public final class WorkbenchAnimatorUpdater
    implements ValueAnimator.AnimatorUpdateListener {
  public final Object owner;
  public final int selector;

  public WorkbenchAnimatorUpdater(CAWorkbenchCounterHeader owner) {
    selector = 0;
    this.owner = owner;
  }

  public WorkbenchAnimatorUpdater(SwipeToDismissTouchListener owner) {
    selector = 1;
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // The cast cannot fail, because each constructor pairs the selector with its own owner type
    // and both fields are final.
    switch (this.selector) {
      case 0:
      {
        CAWorkbenchCounterHeader.forwardAnimatorUpdate((CAWorkbenchCounterHeader) owner, animation);
        break;
      }
      default:
      {
        SwipeToDismissTouchListener.a((SwipeToDismissTouchListener) owner, animation);
        break;
      }
    }
  }
}
