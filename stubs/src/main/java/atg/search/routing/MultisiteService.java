// Stand-in for the routing system's atg.search.routing.MultisiteService: the content labels
// (labels that tie content sets to sites) the module can give its content sets. Here they are a
// configured list (property contentLabels).
package atg.search.routing;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MultisiteService extends GenericService {
  private List<String> mContentLabels = new ArrayList<>();

  /** Sets the known content labels, in order (null: none). */
  public void setContentLabels(String[] pContentLabels) {
    mContentLabels = pContentLabels == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(pContentLabels));
  }

  /**
   * A fresh, mutable copy of the known content labels, in order: callers may change it. The routing
   * repository exception is part of the contract; this stand-in, whose labels are configured, has
   * no repository to fail.
   */
  public Collection<String> getContentLabels() throws RoutingRepositoryException {
    return new ArrayList<>(mContentLabels);
  }
}
