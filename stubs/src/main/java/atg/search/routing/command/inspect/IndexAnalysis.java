// Stand-in for the search engine's atg.search.routing.command.inspect.IndexAnalysis: shows how a text would be processed for indexing.
package atg.search.routing.command.inspect;

public class IndexAnalysis extends TextInspectRequest {
  private static final long serialVersionUID = 1L;
}
