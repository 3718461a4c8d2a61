/*
 * Lets one ViewPager2.PageTransformer type serve three screens whose page transforms are static
 * methods. Each static field is a shared instance with a fixed selector. transformPage passes the
 * page and its position straight to that screen's method, so this class adds no animation logic of
 * its own.
 */
package signinup;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity;
import com.alriria.craftsmanclub.ui.spaceselector.SpaceSelectorActivity;
import com.alriria.craftsmanclub.ui.tutorial.TutorialMenuPagerFragment;

/** Page transformer that forwards to a screen's page transform chosen by the selector. */
public final class SpaceTutorialPageTransformer
    implements ViewPager2.PageTransformer {

  public static final SpaceTutorialPageTransformer signInUpTransformer =
      new SpaceTutorialPageTransformer(0);
  public static final SpaceTutorialPageTransformer spaceSelectorTransformer =
      new SpaceTutorialPageTransformer(1);
  public static final SpaceTutorialPageTransformer tutorialTransformer =
      new SpaceTutorialPageTransformer(2);

  public final int selector;

  public SpaceTutorialPageTransformer(int selector) {
    this.selector = selector;
  }

  /**
   * ViewPager2 calls this for each attached page as it scrolls. Position is relative to the
   * current page, so 0 is centered and -1 or 1 is one page width off to either side.
   */
  @Override
  public final void transformPage(View page, float position) {
    switch (selector) {
      case 0:
        SignInUpActivity.transformPage(page, position);
        break;

      case 1:
        SpaceSelectorActivity.transformPage(page, position);
        break;

      // Selector 2, and any other value that is not 0 or 1, uses the tutorial transform.
      default:
        TutorialMenuPagerFragment.transformPage(page, position);
    }
  }
}
