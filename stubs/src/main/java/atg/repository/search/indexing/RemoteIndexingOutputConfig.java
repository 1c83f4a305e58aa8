// Stand-in for the repository indexing framework's
// atg.repository.search.indexing.RemoteIndexingOutputConfig: the RMI interface of an indexing output
// configuration in another VM. It calls back the submitter and session registered under the given
// keys at the given RMI location. No implementation or RMI server exists here.
package atg.repository.search.indexing;

import atg.search.index.IndexInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteIndexingOutputConfig extends Remote {
  LoaderResults bulkLoad(String pSubmitterKey, String pSessionKey, String pRmiLocation, IndexInfo pIndexInfo)
      throws RemoteException, IndexingException;

  LoaderResults processQueuedIncrementalUpdates(String pSubmitterKey, String pSessionKey, String pRmiLocation,
      IndexInfo pIndexInfo) throws RemoteException, IndexingException;

  void cancelBulkLoad() throws RemoteException;

  void cancelIncrementalUpdate() throws RemoteException;

  void postIndexingCleanup(boolean pSuccess, LoaderResults pResults) throws IndexingException, RemoteException;
}
