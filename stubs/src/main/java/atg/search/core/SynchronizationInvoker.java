// Stand-in for the search module's atg.search.core.SynchronizationInvoker: starts indexing
// (synchronization) tasks from outside the module. The module's SynchronizationInvokerService
// implements it.
package atg.search.core;

import atg.search.SearchAdminException;

import java.util.Map;
import java.util.Set;

public interface SynchronizationInvoker {
  /** Runs the task of the sync task definition; returns the new sync task's id (or null). */
  String executeSynchronizationBySyncTaskDefId(String pSyncTaskDefId) throws SearchAdminException;

  /** Creates and runs a task of the type for the named project; returns the new task's id. */
  String executeBasicSynchronization(String pProjectName, String pSyncTaskDescription, String pType,
      String[] pTargetEnvironmentNames) throws SearchAdminException;

  /** Runs the indexing jobs a deployment's change report calls for. */
  void executeIndexingJobsFor(String pCATargetName, String pIndexingType, Map<String, String> pAffectedItemTypes,
      Set<String> pAllIndexingOutputConfigPaths, Set<String> pIncrementalIndexingOutputConfigPaths,
      Set<String> pAncillaryIndexingOutputConfigPaths) throws SearchAdminException;
}
