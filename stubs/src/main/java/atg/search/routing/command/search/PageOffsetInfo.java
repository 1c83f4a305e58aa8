// Stand-in for the search engine's atg.search.routing.command.search.PageOffsetInfo: paging state
// the engine handed out with an earlier page of results and takes back to find the next page. The
// module only passes it through, so it holds nothing here.
package atg.search.routing.command.search;

import java.io.Serializable;

public class PageOffsetInfo implements Serializable {
  private static final long serialVersionUID = 1L;
}
