// Stand-in for the search engine's atg.search.routing.command.inspect.RefineView: lists the
// refinement configurations loaded in the index.
package atg.search.routing.command.inspect;

public class RefineView extends InspectRequest {
  private static final long serialVersionUID = 1L;
}
