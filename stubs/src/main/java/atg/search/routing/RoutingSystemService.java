// Stand-in for the routing system's atg.search.routing.RoutingSystemService: manages the search
// indexes, their logical partitions and the search environments (items of the routing repository
// /atg/search/routing/repository/SearchConfigurationRepository, through the routing beans), builds
// and deploys indexes, and owns the search engine stand-in (atg.search.routing.engine.SearchEngine)
// that holds each partition's documents and data. Register it at /atg/search/routing/RoutingSystemService:
// the "local" search client connection finds it there.
//
// Index life: a sync clones the project's index (cloneIndexFor*), deploys the clone to the
// indexing environment (deployIndexSynchronously: deployment status "indexing"), sends it the
// indexing requests (RoutingIndexService), estimates it (estimateIndex), saves it
// (finishIndexFromEstimate: status "indexed") and deploys it to the target environments
// (deployIndex: status "deployed"). cancelIndexing gives an environment still "indexing" its
// previous index back.
package atg.search.routing;

import atg.datamodel.DataModelException;
import atg.nucleus.GenericService;
import atg.repository.search.routing.beans.DeploymentHistory;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchEnvironmentDeployType;
import atg.repository.search.routing.beans.SearchEnvironmentEnvType;
import atg.repository.search.routing.beans.SearchEnvironmentHost;
import atg.repository.search.routing.beans.SearchEnvironmentRollbackPolicyType;
import atg.repository.search.routing.beans.SearchIndex;
import atg.repository.search.routing.beans._DeploymentHistoryHome_ReposImpl;
import atg.repository.search.routing.beans._LogicalPartitionHome_ReposImpl;
import atg.repository.search.routing.beans._SearchEnvironmentHome_ReposImpl;
import atg.repository.search.routing.beans._SearchEnvironmentHostHome_ReposImpl;
import atg.repository.search.routing.beans._SearchIndexHome_ReposImpl;
import atg.search.routing.engine.SearchEngine;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class RoutingSystemService extends GenericService {
  /** Deployment status: the index is being built in the (indexing) environment. */
  public static final String STATUS_INDEXING = "indexing";
  /** Deployment status: the index was built and saved in the environment. */
  public static final String STATUS_INDEXED = "indexed";
  /** Deployment status: the environment serves the index. */
  public static final String STATUS_DEPLOYED = "deployed";
  /** Deployment status: indexing was cancelled and the environment went back to its previous index. */
  public static final String STATUS_CANCELLED = "cancelled";

  private final SearchEngine mSearchEngine = new SearchEngine();
  private final RoutingIndexingEventService mRoutingIndexingEventService = new RoutingIndexingEventService();
  private int mDocumentsPerPhysicalPartition = 100000;

  private _SearchIndexHome_ReposImpl mIndexHome;
  private _LogicalPartitionHome_ReposImpl mPartitionHome;
  private _SearchEnvironmentHome_ReposImpl mEnvironmentHome;
  private _SearchEnvironmentHostHome_ReposImpl mHostHome;
  private _DeploymentHistoryHome_ReposImpl mDeploymentHome;

  /** The engine stand-in that holds the partitions' content. */
  public SearchEngine getSearchEngine() {
    return mSearchEngine;
  }

  public RoutingIndexingEventService getRoutingIndexingEventService() {
    return mRoutingIndexingEventService;
  }

  /** Makes the homes of the routing beans on first use; they need the routing repository registered. */
  private synchronized void initHomes() throws RoutingRepositoryException {
    if (mDeploymentHome != null)
      return;
    try {
      mIndexHome = new _SearchIndexHome_ReposImpl();
      mPartitionHome = new _LogicalPartitionHome_ReposImpl();
      mEnvironmentHome = new _SearchEnvironmentHome_ReposImpl();
      mHostHome = new _SearchEnvironmentHostHome_ReposImpl();
      mDeploymentHome = new _DeploymentHistoryHome_ReposImpl();
    } catch (DataModelException e) {
      throw new RoutingRepositoryException("The routing repository is not available: " + e.getMessage(), e);
    }
  }

  /** initHomes for the methods that may not throw the checked exception. */
  private void initHomesUnchecked() {
    try {
      initHomes();
    } catch (RoutingRepositoryException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  @Override
  public void doStartService() {
    initHomesUnchecked();
  }

  // ------------------------------------------------------------------------------------------
  // Indexes

  /** A new, stored index without partitions. */
  public SearchIndex createSearchIndex() throws RoutingRepositoryException {
    initHomes();
    try {
      return mIndexHome.create();
    } catch (CreateException e) {
      throw new RoutingRepositoryException("Can't create a search index: " + e.getMessage(), e);
    }
  }

  /** Stores the index's changes (they are written through already; this stores a new one). */
  public void updateSearchIndex(SearchIndex pIndex) {
    pIndex.writeInstance();
  }

  public SearchIndex getSearchIndex(String pId) throws RoutingRepositoryException {
    initHomes();
    try {
      return mIndexHome.findByPrimaryKey(pId);
    } catch (FinderException e) {
      throw new RoutingRepositoryException("No search index " + pId, e);
    }
  }

  /**
   * Removes the index, its partitions and their content in the engine. Refused while a search
   * environment still has it as its current index.
   */
  public void deleteSearchIndex(SearchIndex pIndex) throws RoutingRepositoryException {
    if (pIndex == null || pIndex.isRemoved())
      return;
    Collection<SearchEnvironment> users = getSearchEnvironmentsUsingIndex(pIndex);
    if (!users.isEmpty()) {
      List<String> names = new ArrayList<>();
      for (SearchEnvironment env : users)
        names.add(env.getEnvName());
      throw new RoutingRepositoryException("Search index " + pIndex.getId() + " is deployed in " + names);
    }
    for (LogicalPartition lp : pIndex.getLogicalPartitions())
      mSearchEngine.removePartition(lp.getId());
    remove(pIndex, "search index " + pIndex.getId());
  }

  /**
   * A new index with a copy of each partition of the source (same name, description, label and
   * shared id, in the same order), without their content; a new empty index for null.
   */
  public SearchIndex cloneIndex(SearchIndex pIndex) throws RoutingRepositoryException {
    SearchIndex index = createSearchIndex();
    if (pIndex != null)
      for (LogicalPartition lp : pIndex.getLogicalPartitions())
        copyPartition(index, lp);
    return index;
  }

  /**
   * A new index for a full build: a copy of each partition of the source (same name, description,
   * label, shared id and order), empty. pOldToNew gets source index to new index and each source
   * partition to its copy.
   */
  public SearchIndex cloneIndexForFull(SearchIndex pIndex, Map pOldToNew) throws RoutingRepositoryException {
    checkSource(pIndex);
    SearchIndex index = createSearchIndex();
    put(pOldToNew, pIndex, index);
    for (LogicalPartition lp : pIndex.getLogicalPartitions())
      put(pOldToNew, lp, copyPartition(index, lp));
    return index;
  }

  /**
   * A new index for an incremental build from the index in use: like cloneIndexForFull, but each
   * copy keeps the source partition's documents and data. The environment is the one the source
   * index was built in.
   */
  public SearchIndex cloneIndexForIncremental(SearchEnvironment pEnvironment, SearchIndex pIndex, Map pOldToNew)
      throws RoutingRepositoryException {
    return cloneIndexForCustom(pEnvironment, pIndex, null, pOldToNew);
  }

  /**
   * A new index built from the index in use by a plan. Each source partition is matched to the
   * plan by shared id and copied: FULL gives an empty copy, INCREMENTAL (and partitions the plan
   * doesn't name, unless its default type says otherwise) a copy with the documents and data, DELETE
   * no copy. Planned partitions whose shared id is not in the source (partitions added to the
   * project) are added as empty copies at the end. pOldToNew gets the source index and every
   * copied source or planned partition.
   */
  public SearchIndex cloneIndexForCustom(SearchEnvironment pEnvironment, SearchIndex pIndex, CustomIndexingPlan pPlan,
      Map pOldToNew) throws RoutingRepositoryException {
    checkSource(pIndex);
    SearchIndex index = createSearchIndex();
    put(pOldToNew, pIndex, index);
    List<String> sourceSharedIds = new ArrayList<>();
    for (LogicalPartition lp : pIndex.getLogicalPartitions()) {
      sourceSharedIds.add(lp.getSharedId());
      LogicalPartition planned = pPlan == null ? null : findBySharedId(pPlan.getLogicalPartitions(), lp.getSharedId());
      CustomIndexingPlan.Type type = pPlan == null ? null : pPlan.get(planned != null ? planned : lp);
      if (type == null)
        type = CustomIndexingPlan.Type.INCREMENTAL;
      if (type == CustomIndexingPlan.Type.DELETE)
        continue;
      LogicalPartition copy = copyPartition(index, lp);
      if (type == CustomIndexingPlan.Type.INCREMENTAL)
        mSearchEngine.copyPartition(lp.getId(), copy.getId());
      put(pOldToNew, lp, copy);
      if (planned != null)
        put(pOldToNew, planned, copy);
    }
    if (pPlan != null)
      for (LogicalPartition planned : pPlan.getLogicalPartitions())
        if (!sourceSharedIds.contains(planned.getSharedId()) && pPlan.get(planned) != CustomIndexingPlan.Type.DELETE)
          put(pOldToNew, planned, copyPartition(index, planned));
    return index;
  }

  private static void checkSource(SearchIndex pIndex) throws RoutingRepositoryException {
    if (pIndex == null || pIndex.isRemoved())
      throw new RoutingRepositoryException("No search index to clone" + (pIndex == null ? "" : ": " + pIndex.getId()));
  }

  private static LogicalPartition findBySharedId(Collection<LogicalPartition> pPartitions, String pSharedId) {
    for (LogicalPartition lp : pPartitions)
      if (lp.getSharedId() != null && lp.getSharedId().equals(pSharedId))
        return lp;
    return null;
  }

  @SuppressWarnings("unchecked")
  private static void put(Map pOldToNew, Object pOld, Object pNew) {
    if (pOldToNew != null)
      pOldToNew.put(pOld, pNew);
  }

  // ------------------------------------------------------------------------------------------
  // Logical partitions

  /** A new partition at the end of the index; its shared id is its own id. */
  public LogicalPartition createLogicalPartition(SearchIndex pIndex) throws RoutingRepositoryException {
    LogicalPartition lp = newPartition(pIndex);
    lp.setSharedId(lp.getId());
    pIndex.getLogicalPartitions().add(lp);
    return lp;
  }

  /** A copy of the partition (same name, description, label and shared id) at the end of the target index. */
  public LogicalPartition cloneLogicalPartition(SearchIndex pTargetIndex, LogicalPartition pPartition)
      throws RoutingRepositoryException {
    return copyPartition(pTargetIndex, pPartition);
  }

  private LogicalPartition copyPartition(SearchIndex pTargetIndex, LogicalPartition pPartition)
      throws RoutingRepositoryException {
    LogicalPartition lp = newPartition(pTargetIndex);
    lp.setName(pPartition.getName());
    lp.setDescription(pPartition.getDescription());
    lp.setContentLabel(pPartition.getContentLabel());
    lp.setSharedId(pPartition.getSharedId());
    pTargetIndex.getLogicalPartitions().add(lp);
    return lp;
  }

  private LogicalPartition newPartition(SearchIndex pIndex) throws RoutingRepositoryException {
    if (pIndex == null || pIndex.isRemoved())
      throw new RoutingRepositoryException("No search index to add a logical partition to");
    initHomes();
    try {
      LogicalPartition lp = mPartitionHome.create();
      lp.setParentIndex(pIndex);
      return lp;
    } catch (CreateException e) {
      throw new RoutingRepositoryException("Can't create a logical partition: " + e.getMessage(), e);
    }
  }

  /** Stores the partition's changes (they are written through already). */
  public void updateLogicalPartition(LogicalPartition pPartition) {
    pPartition.writeInstance();
  }

  public LogicalPartition getLogicalPartition(String pId) throws RoutingRepositoryException {
    initHomes();
    try {
      return mPartitionHome.findByPrimaryKey(pId);
    } catch (FinderException e) {
      throw new RoutingRepositoryException("No logical partition " + pId, e);
    }
  }

  /** Removes the partition from its index, and its content from the engine. */
  public void deleteLogicalPartition(String pPartitionId, String pProjectId) throws RoutingRepositoryException {
    LogicalPartition lp = getLogicalPartition(pPartitionId);
    SearchIndex index = lp.getParentIndex();
    if (index != null && !index.isRemoved())
      index.getLogicalPartitions().remove(lp);
    mSearchEngine.removePartition(lp.getId());
    remove(lp, "logical partition " + pPartitionId);
    if (isLoggingDebug())
      logDebug("Deleted logical partition " + pPartitionId + " of project " + pProjectId);
  }

  // ------------------------------------------------------------------------------------------
  // Environments

  /** A new, stored environment without hosts or index; its name must be free. */
  public SearchEnvironment createSearchEnvironment(String pName, SearchEnvironmentEnvType pType,
      SearchEnvironmentDeployType pDeployType, SearchEnvironmentRollbackPolicyType pRollbackPolicyType)
      throws RoutingRepositoryException {
    initHomes();
    if (pName == null || pName.isEmpty())
      throw new RoutingRepositoryException("A search environment needs a name");
    if (getSearchEnvironmentByName(pName) != null)
      throw new RoutingRepositoryException("A search environment named '" + pName + "' exists already");
    try {
      SearchEnvironment env = mEnvironmentHome.create();
      env.setEnvName(pName);
      env.setEnvType(pType);
      env.setDeployType(pDeployType);
      env.setRollbackPolicyType(pRollbackPolicyType);
      return env;
    } catch (CreateException e) {
      throw new RoutingRepositoryException("Can't create search environment " + pName + ": " + e.getMessage(), e);
    }
  }

  /** Adds a host to the environment; the host name must resolve. */
  public SearchEnvironmentHost createSearchEnvironmentHost(String pHostName, SearchEnvironment pEnvironment)
      throws UnknownHostException, RoutingRepositoryException {
    if (pHostName == null || pHostName.trim().isEmpty())
      throw new UnknownHostException("No host name");
    InetAddress.getByName(pHostName);
    return addHost(pHostName, pEnvironment);
  }

  private SearchEnvironmentHost addHost(String pHostName, SearchEnvironment pEnvironment)
      throws RoutingRepositoryException {
    initHomes();
    try {
      SearchEnvironmentHost host = mHostHome.create();
      host.setHostName(pHostName);
      host.setEnvironment(pEnvironment);
      pEnvironment.getHosts().add(host);
      return host;
    } catch (CreateException e) {
      throw new RoutingRepositoryException("Can't create host " + pHostName + ": " + e.getMessage(), e);
    }
  }

  /** Stores the environment's changes (they are written through already). */
  public void updateSearchEnvironment(SearchEnvironment pEnvironment) {
    pEnvironment.writeInstance();
  }

  /** Removes the environment and its hosts (its index stays). */
  public void deleteSearchEnvironment(SearchEnvironment pEnvironment) throws RoutingRepositoryException {
    if (pEnvironment == null)
      throw new RoutingRepositoryException("No search environment to delete");
    remove(pEnvironment, "search environment " + pEnvironment.getEnvName());
  }

  private static void remove(EJBLocalObject pBean, String pWhat) throws RoutingRepositoryException {
    try {
      pBean.remove();
    } catch (RemoveException e) {
      throw new RoutingRepositoryException("Can't remove " + pWhat + ": " + e.getMessage(), e);
    }
  }

  /** The environment with the name, or null. */
  public SearchEnvironment getSearchEnvironmentByName(String pName) {
    initHomesUnchecked();
    try {
      Collection<SearchEnvironment> found = mEnvironmentHome.find("envName = ?0", pName);
      return found.isEmpty() ? null : found.iterator().next();
    } catch (FinderException e) {
      throw new IllegalStateException("Can't look up search environment " + pName + ": " + e.getMessage(), e);
    }
  }

  /** The environments whose current index is the index. */
  public Collection<SearchEnvironment> getSearchEnvironmentsUsingIndex(SearchIndex pIndex)
      throws RoutingRepositoryException {
    initHomes();
    try {
      return mEnvironmentHome.find("currentIndex = ?0", pIndex);
    } catch (FinderException e) {
      throw new RoutingRepositoryException("Can't look up the environments of index " + pIndex.getId(), e);
    }
  }

  /** RUNNING when the environment has a current index, else STOPPED. */
  public SearchEnvironmentStatus getSearchEnvironmentStatus(SearchEnvironment pEnvironment) {
    SearchIndex index = pEnvironment.isRemoved() ? null : pEnvironment.getCurrentIndex();
    return index == null || index.isRemoved() ? SearchEnvironmentStatus.STOPPED : SearchEnvironmentStatus.RUNNING;
  }

  /**
   * A new environment like the given one (type, policies, hosts, project), named after it, whose
   * current index is a clone of the index for a partial build: by the plan (cloneIndexForCustom),
   * or incremental without one. Delete it with deleteSearchEnvironment when done.
   */
  public SearchEnvironment cloneEnvironmentForParallel(SearchEnvironment pEnvironment, SearchIndex pIndex,
      CustomIndexingPlan pPlan, Map<Object, Object> pOldToNew) throws RoutingRepositoryException {
    SearchIndex index = cloneIndexForCustom(pEnvironment, pIndex, pPlan, pOldToNew);
    String name;
    int n = 1;
    do {
      name = pEnvironment.getEnvName() + " (parallel " + n++ + ")";
    } while (getSearchEnvironmentByName(name) != null);
    SearchEnvironment env = createSearchEnvironment(name, pEnvironment.getEnvType(), pEnvironment.getDeployType(),
        pEnvironment.getRollbackPolicyType());
    for (SearchEnvironmentHost host : pEnvironment.getHosts())
      addHost(host.getHostName(), env);
    env.setParentProject(pEnvironment.getParentProject());
    env.setParentProjectName(pEnvironment.getParentProjectName());
    env.setCurrentIndex(index);
    return env;
  }

  // ------------------------------------------------------------------------------------------
  // Building and deploying

  /**
   * Estimates the index built in the environment, per partition (see
   * SearchEngine.estimate). The index's summary shows the estimation running until the index is
   * saved (finishIndexFromEstimate) or its indexing cancelled. Fails (with the reason as first
   * exception) unless the environment's current index is the index.
   */
  public IndexEstimationResult estimateIndex(SearchEnvironment pEnvironment, SearchIndex pIndex) {
    List<SaveLogicalPartitionResult> results = new ArrayList<>();
    Throwable failure = null;
    try {
      if (pIndex == null || pIndex.isRemoved())
        throw new IllegalStateException("No search index to estimate");
      if (pEnvironment == null || pEnvironment.isRemoved() || !pIndex.equals(pEnvironment.getCurrentIndex()))
        throw new IllegalStateException("Search index " + pIndex.getId() + " is not deployed in environment "
            + (pEnvironment == null ? null : pEnvironment.getEnvName()));
      pIndex.getIndexingSummary().setEstimationRunning(true);
      for (LogicalPartition lp : pIndex.getLogicalPartitions())
        results.add(new SaveLogicalPartitionResult(lp,
            mSearchEngine.estimate(lp.getId(), mDocumentsPerPhysicalPartition)));
    } catch (RuntimeException e) {
      failure = e;
    }
    return new IndexEstimationResult(pEnvironment, pIndex, results, failure);
  }

  /**
   * Saves the estimated index: each partition gets the recommended number of physical partitions
   * and counts as unchanged from then on; the environment's indexing deployment becomes "indexed".
   */
  public SaveIndexResult finishIndexFromEstimate(SearchEnvironment pEnvironment, IndexEstimationResult pEstimation) {
    if (pEstimation == null)
      return new SaveIndexResult(null, 0, new IllegalArgumentException("No estimation"));
    SearchIndex index = pEstimation.getIndex();
    if (!pEstimation.isSuccess())
      return new SaveIndexResult(index, 0, pEstimation.getFirstException());
    try {
      if (index.isRemoved())
        throw new IllegalStateException("Search index " + index.getId() + " was removed");
      int physical = 0;
      for (Object o : pEstimation.getLogicalPartitionSaveResults()) {
        SaveLogicalPartitionResult result = (SaveLogicalPartitionResult) o;
        int count = Math.max(1, result.getEstimation().getRecommendedPhysicalPartitionCount());
        mSearchEngine.save(result.getLogicalPartition().getId(), count);
        physical += count;
      }
      index.getIndexingSummary().setEstimationRunning(false);
      DeploymentHistory deployment = pEnvironment == null ? null : pEnvironment.getCurrentDeployment();
      if (deployment != null && index.equals(deployment.getIndex()) && STATUS_INDEXING.equals(deployment.getDeploymentStatus()))
        deployment.setDeploymentStatus(STATUS_INDEXED);
      return new SaveIndexResult(index, physical, null);
    } catch (RuntimeException e) {
      return new SaveIndexResult(index, 0, e);
    }
  }

  /** Makes the index the environment's current index; the deployment is done when this returns. */
  public DeploymentHistory deployIndex(SearchEnvironment pEnvironment, SearchIndex pIndex)
      throws IndexDeploymentException {
    return deploy(pEnvironment, pIndex, STATUS_DEPLOYED);
  }

  /** Returns once the deployment is over; deployments here are over when deployIndex returns. */
  public void waitOnDeployment(DeploymentHistory pDeployment) {
    if (isLoggingDebug())
      logDebug("Deployment " + pDeployment.getId() + " is " + pDeployment.getDeploymentStatus());
  }

  /** Deploys the index to the environment to be built there (deployment status "indexing"). */
  public void deployIndexSynchronously(SearchEnvironment pEnvironment, SearchIndex pIndex)
      throws IndexDeploymentException {
    deploy(pEnvironment, pIndex, STATUS_INDEXING);
  }

  private DeploymentHistory deploy(SearchEnvironment pEnvironment, SearchIndex pIndex, String pStatus)
      throws IndexDeploymentException {
    if (pEnvironment == null || pEnvironment.isRemoved())
      throw new IndexDeploymentException("No search environment to deploy to");
    if (pIndex == null || pIndex.isRemoved())
      throw new IndexDeploymentException("No search index to deploy to " + pEnvironment.getEnvName());
    try {
      initHomes();
      DeploymentHistory deployment = mDeploymentHome.create();
      deployment.setEnvironment(pEnvironment);
      deployment.setIndex(pIndex);
      deployment.setPreviousIndex(pEnvironment.getCurrentIndex());
      deployment.setDeploymentStatus(pStatus);
      pEnvironment.setCurrentIndex(pIndex);
      pEnvironment.setCurrentDeployment(deployment);
      return deployment;
    } catch (RoutingRepositoryException | CreateException e) {
      throw new IndexDeploymentException("Can't deploy index " + pIndex.getId() + " to " + pEnvironment.getEnvName(), e);
    }
  }

  /**
   * Stops the indexing going on in the environment: a deployment still "indexing" is cancelled and
   * the environment gets its previous index back. Anything else is left as it is.
   */
  public void cancelIndexing(SearchEnvironment pEnvironment) {
    if (pEnvironment == null || pEnvironment.isRemoved())
      return;
    DeploymentHistory deployment = pEnvironment.getCurrentDeployment();
    if (deployment == null || !STATUS_INDEXING.equals(deployment.getDeploymentStatus()))
      return;
    deployment.setDeploymentStatus(STATUS_CANCELLED);
    SearchIndex index = deployment.getIndex();
    if (index != null && !index.isRemoved())
      index.getIndexingSummary().setEstimationRunning(false);
    SearchIndex previous = deployment.getPreviousIndex();
    pEnvironment.setCurrentIndex(previous == null || previous.isRemoved() ? null : previous);
    if (isLoggingInfo())
      logInfo("Cancelled indexing of index " + (index == null ? null : index.getId()) + " in " + pEnvironment.getEnvName());
  }
}
