/*
 * Lets one FilenameFilter type stand for two static checks on CrashlyticsReportPersistence. The
 * shared instances in the static fields fix the selector, and accept returns the chosen check's
 * result for the directory and name.
 */
package filters;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

/** Filename filter that routes accept calls to a report persistence check chosen by the selector. */
public final class ReportFileFilter implements FilenameFilter {
  public static final ReportFileFilter reportFilter =
      new ReportFileFilter(0);
  public static final ReportFileFilter fileFilter =
      new ReportFileFilter(1);

  public final int selector;

  public ReportFileFilter(int selector) {
    this.selector = selector;
  }

  @Override
  public final boolean accept(File file, String name) {
    switch (selector) {
      case 0:
        return CrashlyticsReportPersistence.f(file, name);
    }

    // Reached for selector 1 and for any other value besides 0.
    return CrashlyticsReportPersistence.b(file, name);
  }
}
