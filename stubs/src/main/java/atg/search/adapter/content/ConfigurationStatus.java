// Stand-in for the search module's atg.search.adapter.content.ConfigurationStatus: the result of
// checking an adapter's configuration: error and information messages.
package atg.search.adapter.content;

public interface ConfigurationStatus {
  String[] getErrors();
  String[] getInfos();
}
