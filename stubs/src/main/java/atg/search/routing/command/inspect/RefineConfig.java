// Stand-in for the search engine's atg.search.routing.command.inspect.RefineConfig: shows one
// refinement configuration (facet set) by name.
package atg.search.routing.command.inspect;

public class RefineConfig extends InspectRequest {
  private static final long serialVersionUID = 1L;

  private String mName;

  public String getName() { return mName; }
  public void setName(String pName) { mName = pName; }
}
