// Stand-in for the routing system's atg.search.routing.SearchEnvironmentStatus: whether a search
// environment serves an index. Constants, so callers compare them with ==.
package atg.search.routing;

public enum SearchEnvironmentStatus {
  /** No index is deployed to the environment. */
  STOPPED,
  /** The environment serves its current index. */
  RUNNING
}
