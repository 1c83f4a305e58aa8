// Stand-in for the routing system's indexing event service (reached through
// RoutingSystemService.getRoutingIndexingEventService()): keeps the listeners registered per
// (search environment, logical partition) pair and hands them the events of that pair.
package atg.search.routing;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoutingIndexingEventService {
  private final Map<String, List<RoutingIndexingEventListener>> mListeners = new ConcurrentHashMap<>();

  /** The key of a pair: "<environment id>/<partition id>". */
  public static String getSubscriptionKey(SearchEnvironment pEnvironment, LogicalPartition pPartition) {
    return pEnvironment.getId() + "/" + pPartition.getId();
  }

  /** Registers the listener for the pair (once; adding it again does nothing) and tells it its key. */
  public void addIndexingEventListener(SearchEnvironment pEnvironment, LogicalPartition pPartition,
      RoutingIndexingEventListener pListener) {
    String key = getSubscriptionKey(pEnvironment, pPartition);
    pListener.setSubscriptionKey(key);
    mListeners.compute(key, (k, listeners) -> {
      List<RoutingIndexingEventListener> result = listeners == null ? new CopyOnWriteArrayList<>() : listeners;
      if (!result.contains(pListener))
        result.add(pListener);
      return result;
    });
  }

  /** Stops the listener receiving the pair's events. */
  public void removeIndexingEventListener(SearchEnvironment pEnvironment, LogicalPartition pPartition,
      RoutingIndexingEventListener pListener) {
    mListeners.computeIfPresent(getSubscriptionKey(pEnvironment, pPartition), (k, listeners) -> {
      listeners.remove(pListener);
      return listeners.isEmpty() ? null : listeners;
    });
  }

  /** Hands the event to every listener of its pair. */
  void fireIndexingEvent(RoutingIndexingEvent pEvent) {
    List<RoutingIndexingEventListener> listeners = mListeners.get(pEvent.getSubscriptionKey());
    if (listeners != null)
      for (RoutingIndexingEventListener listener : listeners)
        listener.indexingEvent(pEvent);
  }
}
