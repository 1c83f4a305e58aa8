// Stand-in for the search engine's atg.search.routing.command.inspect.IndexView: lists the entries
// under a path of the index's hierarchy, e.g. "/Meta Properties" (the property categories) or
// "/Meta Properties/<category>" (the property names of a category).
package atg.search.routing.command.inspect;

import atg.search.routing.command.search.SearchResponse;

import java.util.ArrayList;
import java.util.Collection;

public class IndexView extends InspectRequest {
  private static final long serialVersionUID = 1L;

  private String mPath;

  public String getPath() { return mPath; }
  public void setPath(String pPath) { mPath = pPath; }

  /** The engine's answer: the entries under the path. */
  public static class Response extends SearchResponse {
    private static final long serialVersionUID = 1L;

    private Collection<IndexViewNode> mNodes = new ArrayList<>();

    public Collection<IndexViewNode> getNodes() { return mNodes; }
    public void setNodes(Collection<IndexViewNode> pNodes) { mNodes = pNodes; }
  }
}
