// Stand-in for the search module's atg.search.adapter.loader.AcquireSessionStatus: the state of an
// acquisition (a source sending its documents).
package atg.search.adapter.loader;

public enum AcquireSessionStatus {
  ERunning,
  EDone,
  EError,
  ECancelling,
  ECancelled
}
