// Stand-in for the routing system's atg.search.routing.RoutingIndexingEventListener: receives the
// indexing events of the (environment, logical partition) pairs it is registered for with the
// RoutingIndexingEventService.
package atg.search.routing;

public interface RoutingIndexingEventListener {
  /** Called once for each event of a pair the listener is registered for. */
  void indexingEvent(RoutingIndexingEvent pEvent);

  /** Told, when registered, the key of the (environment, partition) pair it now receives events for. */
  void setSubscriptionKey(String pSubscriptionKey);

  String getSubscriptionKey();
}
