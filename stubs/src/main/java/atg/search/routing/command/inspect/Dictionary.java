// Stand-in for the search engine's atg.search.routing.command.inspect.Dictionary: shows the
// dictionary loaded for a language.
package atg.search.routing.command.inspect;

public class Dictionary extends InspectRequest {
  private static final long serialVersionUID = 1L;

  private String mLanguage;

  /** The language's name ("english"); null for the index's default language. */
  public String getLanguage() { return mLanguage; }
  public void setLanguage(String pLanguage) { mLanguage = pLanguage; }
}
