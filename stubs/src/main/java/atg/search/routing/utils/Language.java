// Stand-in for the search engine's atg.search.routing.utils.Language: the languages a document,
// an options set or a term-weight list can be in. Known by a lower-case name ("english", the main
// name used in language configurations) and an ISO 639 code ("en"). The languages are those of
// the shipped engine language configuration (atgsearchengine/languageConfiguration.xml).
package atg.search.routing.utils;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Language implements Serializable {
  private static final long serialVersionUID = 1L;

  private static final List<Language> sAll = new ArrayList<>();

  public static final Language ENGLISH = new Language("english", "en");
  public static final Language FRENCH = new Language("french", "fr");
  public static final Language GERMAN = new Language("german", "de");

  private final String mName;
  private final String mCode;

  private Language(String pName, String pCode) {
    mName = pName;
    mCode = pCode;
    sAll.add(this);
  }

  /** The lower-case language name, e.g. "english". */
  public String getName() {
    return mName;
  }

  /** Every known language, in a fixed order. */
  public static List<Language> getLanguages() {
    return Collections.unmodifiableList(sAll);
  }

  /**
   * The language with this name or code, ignoring case and surrounding blanks ("english",
   * "ENGLISH", "en"); null for null or an unknown name.
   */
  public static Language valueOf(String pName) {
    if (pName == null)
      return null;
    String name = pName.trim();
    for (Language lang : sAll) {
      if (lang.mName.equalsIgnoreCase(name) || lang.mCode.equalsIgnoreCase(name))
        return lang;
    }
    return null;
  }

  /** The language of the locale (its language part only); null for null or an unknown one. */
  public static Language valueOf(Locale pLocale) {
    if (pLocale == null)
      return null;
    return valueOf(pLocale.getLanguage());
  }

  /** Keeps one instance per language across Java serialization. */
  private Object readResolve() throws ObjectStreamException {
    Language lang = valueOf(mName);
    return lang == null ? this : lang;
  }

  @Override
  public String toString() {
    return mName;
  }
}
