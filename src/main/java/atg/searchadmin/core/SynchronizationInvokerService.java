package atg.searchadmin.core;

import atg.dtm.TransactionDemarcation;
import atg.dtm.TransactionDemarcationException;
import atg.nucleus.GenericService;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchEnvironmentEnvType;
import atg.search.SearchAdminException;
import atg.search.core.SynchronizationInvoker;
import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ExtraConfig;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.service.ServiceFactory;
import atg.searchadmin.repository.service.exception.PersistenceException;
import atg.searchadmin.utils.ExtraConfigUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * Finds the sync task definitions that match a CA deployment target, an indexing type and
 * an indexing output config, and starts or enqueues the corresponding synchronization jobs.
 */
public class SynchronizationInvokerService
  extends GenericService
  implements SynchronizationInvoker
{
    /** The class version string. **/
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/SynchronizationInvokerService.java#2 $$Change: 651448 $";

    /**
     * Both collaborators are injected through the setters below. getIndexLoader() must be set
     * before either executeSynchronization method runs, and getJobQueueingService() before
     * executeIndexingJobsFor.
     */
    JobQueueingService mJobQueueingService;
    IndexLoader mIndexLoader;

    /**
     * Constructs a SynchronizationInvokerService instance.
     */
    public SynchronizationInvokerService() {
        super();
    }
    
    public void setJobQueueingService(JobQueueingService pJobQueueingService) {
        mJobQueueingService = pJobQueueingService;
    }
    
    public JobQueueingService getJobQueueingService() {
        return mJobQueueingService;
    }
    
    public void setIndexLoader(IndexLoader pIndexLoader) {
        mIndexLoader = pIndexLoader;
    }
    
    public IndexLoader getIndexLoader() {
        return mIndexLoader;
    }
    
    /**
     * returns the content source with the given id.
     * 
     * @param pId the id of the content source
     * @return the content source, or null if it cannot be found
     */
    public ContentSource getContentSourceById (String pId) {
        try {
            // A FinderException is logged and turned into a null return, so callers must handle
            // null rather than catch an exception.
            return ServiceFactory.getInstance().getSearchProjectService().getRepositoryHomes().getContentSourceHome().findByPrimaryKey(pId);
        }
        catch (FinderException fe) {
            logError(fe);
            return null;
        }
    }
    
    /**
     * returns a set of indexing output config paths for a ContentSource.
     *      
     * @param pContentSource the ContentSource
     * @return a Set of path Strings. There should be exactly one item in the set. 
     * If there is no repository associated with the content source, an empty set will be
     * returned
     */
    public Set<String> getIndexingOutputConfigPathsFor (ContentSource pContentSource) {
        // The set stays empty when the adapter has no extra config, or when its "Type" property is
        // anything other than exactly "repository". Only the "IndexingOutputConfigPort" property
        // is added.
        HashSet<String> result = new HashSet<String> ();
        ContentSourceAdapter csa;
        ExtraConfig ec;
        String configuration, type, repositoryPath;
        
        csa = pContentSource.getContentSourceAdapter();
        ec = csa.getExtraConfig();
        
        if (ec != null) {
            configuration = ec.getConfiguration();
            type = ExtraConfigUtils.getPropertyFromPropertiesString(configuration, "Type");
            
            if ("repository".equals(type)) {
                repositoryPath = ExtraConfigUtils.getPropertyFromPropertiesString(configuration, "IndexingOutputConfigPort");
                result.add(repositoryPath);
            }
        }
        return result;
    }
    
    /**
     * This is the union over all given sources, so an empty input set gives an empty result and
     * shared paths appear once.
     */
    public Set<String> getIndexingOutputConfigPathsFor (Set<ContentSource> pContentSources) {
        Set<String> result;
        
        result = new HashSet<String>();
        
        for (ContentSource cs : pContentSources) {
            result.addAll(getIndexingOutputConfigPathsFor (cs));
        }
        return result;
    }
    
    /**
     * retrieves all content sources associated with a sync task definition.
     * 
     * @param pProject the search project that the sync task def belongs to
     * @param pSyncTaskDefinition the sync task definition. If its base sync task includes all
     *                            content sources, all content sources of the project are returned;
     *                            otherwise the selected content sources and those of its logical partitions.
     *  @return a Set of ContentSource, which may be empty
     */
    public Set <ContentSource> getContentSourcesFor (SearchProject pProject, SyncTaskDefinition pSyncTaskDefinition) {
        Set<ContentSource> result;
        
        result = new HashSet<ContentSource> ();
        
        // Logical partitions are consulted only when the task does not include all content
        // sources.
        if (pSyncTaskDefinition.getBaseSyncTask().isIncludeAllContentSources()) {
            result.addAll((ServiceFactory.getInstance().getSearchProjectService().getContentByProject(pProject)));
        }
        else {            
            result.addAll(pSyncTaskDefinition.getBaseSyncTask().getContentSourceSetSelections());
            
            for (Iterator logIter = pSyncTaskDefinition.getBaseSyncTask().getLogicalPartitions().iterator();
                 logIter.hasNext(); ) {
                LogicalPartition logPart = (LogicalPartition)logIter.next();
                
                // A failed lookup for one partition is logged and skipped, so the result can be
                // partial without any error reaching the caller.
                try {
                    result.addAll(ServiceFactory.getInstance().getSearchProjectService().getContentSourcesByPartition(logPart));
                }
                catch(FinderException e) {
                    if (isLoggingError()) { logError(e); }
                }
            }
        }
        return result;
    }
    
    /**
     * Returning null from apply drops the item from the mapSyncTasks result.
     */
    interface SyncTaskMapFn {
        public Object apply (SearchProject pProject, SyncTaskDefinition pSyncTaskDefinition);
    }
    
    /**
     * applies a mapper to every sync task definition of every search project.
     * 
     * @param pMapper a SyncTaskMapFn to do the mapping.  The results of this mapping can be
     * anything; null results are left out.
     * @return a List of the non-null mapping results
     */
    public List mapSyncTasks (SyncTaskMapFn pMapper) {
        SearchProject project;
        Collection stds;
        Collection projects;
        Iterator stdi;
        LinkedList result;
        
        // Results keep project and definition order, and duplicates are kept; callers that need
        // uniqueness wrap the list in a set.
        result = new LinkedList();
        
        try {
            projects = ServiceFactory.getInstance().getSearchProjectService().getSearchProjects();
            
            if (projects != null) {
                for (Object o : projects) {
                    project = (SearchProject) o;
                    stds = project.getSyncTaskDefinitions();
                    stdi = stds.iterator();
                    
                    while (stdi.hasNext()) {
                        Object res = pMapper.apply(project, (SyncTaskDefinition)stdi.next());
                        if (res != null) {
                            result.addLast(res);
                        }
                    }
                }
            }
        } catch (ObjectNotFoundException onfe) {
            // Only the error is logged, so the caller gets whatever was collected before the
            // failure, possibly an empty list.
            logError("Can't find object", onfe);
        }
        
        return result;
    }
    
    /**
     * determines if the given SyncTaskDefinition targets the CA target and index type.
     * 
     * @param pSyncTaskDef a SyncTaskDefinition to check the targeting for
     * @param pCATargetName the name of the CA target
     * @param pIndexType the index type
     * @return true if the trimmed subname equals "target-type", or if the CA deployment
     * target and type of the sync task def match, ignoring case
     */
    protected boolean syncTaskDefMatchesDeploymentType(SyncTaskDefinition pSyncTaskDef, String pCATargetName, String pIndexType) {
        String stdsn, caTargetAndDepType;
        
        // A null subname never matches, because equalsIgnoreCase(null) is false. The subname is
        // trimmed, so " Production-Full " matches target "production" with type "FULL".
        stdsn = pSyncTaskDef.getBaseSyncTask().getSubname() != null ? pSyncTaskDef.getBaseSyncTask().getSubname().trim() : null;
        
        caTargetAndDepType = pCATargetName + "-" + pIndexType;
        
        if (caTargetAndDepType.equalsIgnoreCase(stdsn)) {
            vlogDebug ("syncTaskDefMatchesDeploymentType() " + "on sync task name");
            return true;
        }
        else if (pCATargetName.equalsIgnoreCase(pSyncTaskDef.getCaDeploymentTarget()) &&
                 pIndexType.equalsIgnoreCase(pSyncTaskDef.getCaDeploymentType())) {
            vlogDebug ("syncTaskDefMatchesDeploymentType() " + "matched on sync task deployment target and type");
            return true;
        }
        else {
            return false;
        }
    }
    
    protected boolean syncTaskDefMatchesRepository(SearchProject pProject, SyncTaskDefinition pSyncTaskDef, String pIOCPath) {
        // The content sources and their paths are rebuilt for every definition checked, so the
        // cost grows with projects times definitions.
        return getIndexingOutputConfigPathsFor(getContentSourcesFor(pProject, pSyncTaskDef)).contains(pIOCPath);
    }
    
    /**
     * <p>finds sync task definitions matching the arguments.</p>
     * 
     * <p>only enabled sync task definitions are returned.
     * A SyncTaskDefinition matches if it targets the CA target and index type (by its subname
     * or by its CA deployment target and type), and its content sources are associated
     * with pIOCPath.</p>
     * 
     * @param pCATargetName the name of the CA target to match a sync task definition on
     * @param pIndexType the index type to match a sync task definition on
     * @param pIOCPath the indexing output config path to match a sync task definition on.
     */
    public Set<SyncTaskDefinition> getSyncTaskDefsForIndexingOutputConfig (final String pCATargetName, 
                                                                           final String pIndexType, 
                                                                           final String pIOCPath) {
        vlogDebug("getSyncTaskDefsForIndexingOutputConfig: caTargetName: " + pCATargetName + ", indexType: " + pIndexType + ", iocPath: " + pIOCPath);
        
        // Wrapping the list in a HashSet removes any repeated definitions.
        return new HashSet<SyncTaskDefinition>(mapSyncTasks(new SyncTaskMapFn () {
            public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/SynchronizationInvokerService.java#2 $$Change: 651448 $";

            public Object apply (SearchProject pProject, SyncTaskDefinition pSyncTaskDef) {
                String stdsn;
                
                // Disabled definitions are rejected before any matching, so they never trigger the
                // content source lookups.
                if (!pSyncTaskDef.isEnabled()) {
                    vlogDebug("Skipping sync task: \"{0}\" because it is not enabled", pSyncTaskDef);
                    return null;
                }
                
                // Because of short-circuit evaluation, the costly repository check runs only for
                // definitions whose deployment type already matched.
                if (syncTaskDefMatchesDeploymentType(pSyncTaskDef, pCATargetName, pIndexType) &&
                        syncTaskDefMatchesRepository(pProject, pSyncTaskDef, pIOCPath)) {
                    
                    stdsn = pSyncTaskDef.getBaseSyncTask().getSubname() != null ? pSyncTaskDef.getBaseSyncTask().getSubname().trim() : null;
                    vlogDebug ("    matched " + stdsn);
                    
                    return pSyncTaskDef;
                }
                else {
                    vlogDebug("getSyncTaskDefsForIndexingOutputConfig: did not match indexing job for CA Target: " + pCATargetName + 
                              " and CA deployment type: " + pIndexType + " and  iocPath: " + pIOCPath);
                    return null;
                }
            }
        }));
    }
    
    public String executeSynchronizationBySyncTaskDefId (String pSyncTaskDefId)
            throws SearchAdminException {
        SyncTaskDefinition syncTaskDef;

        try {
            // A missing definition is rethrown as SearchAdminException. A null task from
            // executeSyncTask becomes a null id.
            syncTaskDef = getIndexLoader().getSyncService().getSyncTaskDefinitionById(pSyncTaskDefId);
        } catch (ObjectNotFoundException e) {
            throw new SearchAdminException(e);
        }
        SyncTask task = getIndexLoader().executeSyncTask(syncTaskDef.getBaseSyncTask(), null);
        return task != null ? task.getId() : null;
    }
    
    /**
     * @param pProjectName name of the search project that the synchronization should be part of
     * @param pSyncTaskDescription description of the new sync task
     * @param pType type of synchronization: incremental, full or postIndexCustomizationsOnly.
     * @param pTargetEnvironmentNames names of the environments the sync task should run for.
     *          If this is null, all deployment candidate environments except workbench ones will be used.
     *          This argument may be used to specify one of the search environments that is of type "Workbench"
     * 
     * @return id of the new SyncTask
     */ 
    public String executeBasicSynchronization(String pProjectName, String pSyncTaskDescription, String pType,
                                                 String[] pTargetEnvironmentNames)
        throws SearchAdminException 
    {        
        SearchProject searchProject;
        Collection collProjects;
        Collection collTargetEnvs;
        BaseSyncTask syncTaskDef;
        boolean bFinished;

        TransactionDemarcation td = new TransactionDemarcation();
        
        try {
            // The transaction covers only the project lookup and the base sync task creation.
            // Execution happens after it ends.
            td.begin (getIndexLoader().getTransactionManager(), 4);
            syncTaskDef = null;
            bFinished = false;
        }
        catch (TransactionDemarcationException e) {
            throw new IndexLoaderException(e);
        }

        try {
            try {
                try {
                    collProjects = ServiceFactory.getInstance().getSearchProjectService().getSearchProjectsByName(pProjectName);
                    // Zero projects or several projects with the same name are both errors. The
                    // first element is never picked arbitrarily.
                    if (collProjects.size() != 1)
                    {
                        throw new SearchAdminException("Did not find exactly one SearchProject with name  '" + pProjectName + "': " + pProjectName);
                    }
                    searchProject = (SearchProject) collProjects.iterator().next();
                } 
                catch (ObjectNotFoundException e) {
                    throw new IndexLoaderException("Could not find project " + pProjectName, e);
                }

                // Environment names are resolved before pType is checked, so a bad environment
                // name fails first even when the type is also unknown.
                collTargetEnvs = getSearchEnvironmentsFromProjectByNames (searchProject, pTargetEnvironmentNames);
                
                // The type must match one of the three literals exactly, including case. Any other
                // value throws before a task is created.
                if ("incremental".equals(pType)) {
                    syncTaskDef = getIndexLoader().getSyncService().createIncrementalBaseSyncTask(searchProject, pSyncTaskDescription, collTargetEnvs);
                } 
                else if ("full".equals(pType)) {
                    syncTaskDef = getIndexLoader().getSyncService().createFullBaseSyncTask(searchProject, pSyncTaskDescription, collTargetEnvs);
                } 
                else if ("postIndexCustomizationsOnly".equals(pType)) {
                    syncTaskDef = getIndexLoader().getSyncService().createPostIndexOnlyBaseSyncTask(searchProject, pSyncTaskDescription, collTargetEnvs);
                }
                else {
                    throw new SearchAdminException("Unknown synchronization type '" + pType + "'");
                }
            } catch (CreateException e) {
                throw new IndexLoaderException(e);
            } catch (PersistenceException e) {
                throw new IndexLoaderException(e);
            }
            // failing to end the transaction is only fatal once the sync task has been created
            bFinished = true;
        }
        finally {
            try {
                td.end();
            } 
            catch (TransactionDemarcationException e) {
                // If an exception is already propagating, an end failure is only logged, so the
                // original exception is not replaced.
                if (bFinished) {
                    throw new IndexLoaderException(e);
                }
                else {
                    logError (e);
                }
            }
        }
        // syncTaskDef is non-null here, because every path that leaves it null throws. The task is
        // started only after the transaction has ended.
        SyncTask task = getIndexLoader().executeSyncTask(syncTaskDef, null);
        return task != null ? task.getId() : null;
    }
    
     /**
     * retrieves a set of search environments from a 
     * search project given an array of environment names.
     * 
     * @param pProject the search project to query for the search environments
     * @param pNames the names of the search environments.  These names
     * must match the deployment candidate environments of the project, workbench ones included.
     * If it is null, all deployment candidate environments except workbench ones will be returned.
     * @return a Set of the search environments on the project whose names
     * match items in pNames
     * 
     * @throws SearchAdminException if one of the given search environment names cannot
     * be found on pProject. 
     */
    protected Set getSearchEnvironmentsFromProjectByNames (SearchProject pProject, String[] pNames) 
            throws SearchAdminException
    {
        HashSet setResult;
        Map mapAll, mapPossibilities;
        SearchEnvironment envFound;
        
        setResult = new HashSet();
    
        // Only null selects the default environments. An empty array yields an empty set, not all
        // environments.
        if (pNames == null) {
            mapAll = getDeploymentCandidateEnvsByName(pProject, false);
            setResult.addAll(mapAll.values());
        }
        else {
            mapPossibilities = getDeploymentCandidateEnvsByName(pProject, true);
            
            for (int i = 0; i < pNames.length; ++i) {
                // Lookup is by exact, case-sensitive name. The first unknown name aborts the call,
                // and repeated names add one environment.
                envFound = (SearchEnvironment) mapPossibilities.get(pNames[i]);
                if (envFound == null) {
                    throw new SearchAdminException("Did not find search envirinment named '" + pNames[i] + "'");
                }
                setResult.add(envFound);
            }
        }
        return setResult;
    }
    
    /** 
     * looks up a Map of the search environments that are valid deployment 
     * candidates in the given search project.
     * 
     * @param pProject a SearchProject
     * @param pIncludeWorkbench if true, environments of the "Workbench" type
     *          will also be included in the resulting map
     * @return a Map of available environments keyed by their names.  Indexing environments
     *          are never included
     * 
     */
    protected Map getDeploymentCandidateEnvsByName (SearchProject pProject, boolean pIncludeWorkbench) {
        SearchEnvironment env; 
        SearchEnvironmentEnvType type;
        HashMap map;  
        Iterator iterEnvs;
        
        map = new HashMap();

        iterEnvs = pProject.getSearchEnvironments().iterator();
        while (iterEnvs.hasNext()) {
            env = (SearchEnvironment) iterEnvs.next();
            type = env.getEnvType();
            // Indexing environments are always excluded. Workbench ones are excluded unless
            // pIncludeWorkbench is true.
            if (type.equals(SearchEnvironmentEnvType.getIndexing()) ||
                    (type.equals(SearchEnvironmentEnvType.getWorkbench()) && !pIncludeWorkbench))
            {
                continue;
            }
            // If two environments share a name, the later one replaces the earlier in the map.
            map.put(env.getEnvName(), env);
        }
        return map;
    }
    
    protected Set<String> getBaseSyncTaskIDsFor (String pCATargetName, String pIndexType, String pIOCPath) {
        Set<String> jobIds;
        Set<SyncTaskDefinition> stds;
        
        jobIds = new HashSet<String>();
        stds = getSyncTaskDefsForIndexingOutputConfig (pCATargetName, pIndexType, pIOCPath);
        
        for (SyncTaskDefinition std : stds) {
            // Ids go into a set, so a base task matched through several paths is enqueued once.
            jobIds.add(std.getBaseSyncTask().getId());
        }
        return jobIds;
    }

    /**
     * decides what indexing jobs need to be enqueued given the report data.
     *
     * <p>Each indexingOutputConfigPath is handled by only one of the following steps:</p>
     * <ul><li>  Step1: if the indexing type is incremental, execute incremental base sync tasks for
     *       indexingOutputConfigPaths for which incremental indexing jobs need to run</li>
     *  <li> Step2: execute full base sync tasks for indexingOutputConfigPaths for which full
     *     indexing jobs need to run and which were not covered under step1.</li>
     *   <li> Step3: execute customizations base sync tasks for indexingOutputConfigPaths which were not covered by step1
     *      or step2, and for which postindexing jobs need to run.</li>
     * </ul>
     *
     * @param pCATargetName the name of the CA target
     * @param pIndexingType the indexing type of the deployment
     * @param pAffectedItemTypes the affected item types
     * @param pAllIndexingOutputConfigPaths a Set of indexing output config paths involved in the change report
     * @param pIncrementalIndexingOutputConfigPaths a Set of indexing output config paths involved in incremental index actions
     * @param pAncillaryIndexingOutputConfigPaths a Set of indexing output config paths involved only in ancillary actions (attribute mappers, thesaurus, etc..)
     */
    public void executeIndexingJobsFor(String pCATargetName, String pIndexingType, Map<String, String> pAffectedItemTypes, Set<String> pAllIndexingOutputConfigPaths,
                                       Set<String> pIncrementalIndexingOutputConfigPaths,
                                       Set<String> pAncillaryIndexingOutputConfigPaths)
        throws SearchAdminException
    {
        Set<String> jobIds;
        Set<String> processedIocs;

        jobIds = new HashSet<String>();
        processedIocs = new HashSet<String>();

        // The indexing type is compared ignoring case. The literals passed on to
        // getBaseSyncTaskIDsFor are matched ignoring case against subnames and deployment types.
        // Example: incremental with incremental {A}, all {A,B} and ancillary {B,C} runs
        // Incremental for A, Full for B and Customizations for C.
        if ("incremental".equalsIgnoreCase(pIndexingType)) {
            for (String path : pIncrementalIndexingOutputConfigPaths) {
                jobIds.addAll(getBaseSyncTaskIDsFor(pCATargetName, "Incremental", path));
            }
            // All incremental paths are marked processed, even those with no matching task, so
            // they never fall back to a full job.
            processedIocs.addAll(pIncrementalIndexingOutputConfigPaths);
        }

        // When the type is not incremental, nothing is processed yet, so every path in the change
        // report gets full tasks.
        for (String path : pAllIndexingOutputConfigPaths) {
            if (!processedIocs.contains(path)) {
            jobIds.addAll(getBaseSyncTaskIDsFor(pCATargetName, "Full", path));
            }
        }

        // Every reported path is now covered, so only ancillary paths outside the report get
        // customization tasks.
        processedIocs.addAll(pAllIndexingOutputConfigPaths);

        for (String path : pAncillaryIndexingOutputConfigPaths) {
            if (!processedIocs.contains(path)) {
                jobIds.addAll(getBaseSyncTaskIDsFor(pCATargetName, "Customizations", path));
            }
        }

        processedIocs.addAll(pAncillaryIndexingOutputConfigPaths);

        // All collected ids are enqueued in one call, which happens even when the set is empty.
        getJobQueueingService().enqueueJobs(jobIds);
    }
}
