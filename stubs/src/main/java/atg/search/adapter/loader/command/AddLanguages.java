// Stand-in for the search module's atg.search.adapter.loader.command.AddLanguages: the LoadLanguage
// the indexer sends with the default language configuration when a project selects none. Being a
// customization command of type LANGUAGE_CONFIGURATION, it is cached and replayed with the
// project's other pre-index customizations.
package atg.search.adapter.loader.command;

public class AddLanguages extends LoadLanguage {
  private static final long serialVersionUID = 1L;

  public AddLanguages() {
    super(null);
  }
}
