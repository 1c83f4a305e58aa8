// Stand-in for the search module's atg.search.adapter.loader.AcquireSessionMode: whether a source
// sends all its documents (complete) or only the changes since its last indexing (incremental).
package atg.search.adapter.loader;

public enum AcquireSessionMode {
  EComplete,
  EIncremental
}
