// Stand-in for the search module's atg.search.adapter.loader.AcquireSession: what a content source
// or customization item sends its commands to while it is being acquired, and how it reports its
// state. The module's AcquireSessionImpl implements it over an indexing pipeline session.
package atg.search.adapter.loader;

import atg.search.core.SynchronizationCallback;
import atg.search.index.IndexInfo;

public interface AcquireSession {
  /** Sends a command through the pipeline; the response, or null if the command failed. */
  LoaderCommandResponse processCommand(LoaderCommand pCommand);

  /** Sets the acquisition's state (the source calls it with EDone or EError when finished). */
  void notify(AcquireSessionStatus pStatus);

  AcquireSessionStatus getStatus();

  AcquireSessionMode getMode();

  /** Registers a callback told when the indexing run commits or rolls back. */
  void addSynchronizationCallback(SynchronizationCallback pCallback);

  /** Id of the project's current index, or null if it has none. */
  String getProjectsCurrentIndexId();

  /** Id of the index that last took this content source's documents, or null (always in complete mode). */
  String getLastUpdatedIndexIdForContentSource();

  /** Id of the index being built. */
  String getNewIndexId();

  Object getAttribute(String pName);
  void setAttribute(String pName, Object pValue);

  /** Id of the content source being acquired, or null for a customization session. */
  String getContentSourceId();

  IndexInfo getIndexInfo();

  /** Records an error of the acquisition (pFatal stops the run) about the document, if any. */
  void notifyError(Exception pException, boolean pFatal, String pDocumentUrl);
}
