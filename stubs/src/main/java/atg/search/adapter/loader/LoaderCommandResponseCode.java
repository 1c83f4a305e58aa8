// Stand-in for the search module's atg.search.adapter.loader.LoaderCommandResponseCode: the outcome
// of one loader command in the indexing pipeline.
package atg.search.adapter.loader;

public enum LoaderCommandResponseCode {
  /** No pipeline stage has reported handling the command (the initial code). */
  ENotProcessed,
  /** A stage handled the command (sent it on to the engine, queued it, or took it in). */
  EDone
}
