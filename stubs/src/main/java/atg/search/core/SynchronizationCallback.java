// Stand-in for the search module's atg.search.core.SynchronizationCallback: told how an indexing
// run ends. On success every callback is prepared, then committed; otherwise rolled back.
package atg.search.core;

import atg.search.SearchAdminException;

public interface SynchronizationCallback {
  void prepare() throws SearchAdminException;
  void commit() throws SearchAdminException;
  void rollback() throws SearchAdminException;
}
