// Stand-in for the licence service's atg.service.dynamo.LangLicense: no language licence exists
// here, so it grants nothing.
package atg.service.dynamo;

import java.util.Locale;

public final class LangLicense {
  private LangLicense() {
  }

  /**
   * There is no licensed locale, so this always throws.
   *
   * @throws IllegalStateException always
   */
  public static Locale getLicensedDefault() {
    throw new IllegalStateException("no language is licensed");
  }
}
