/*
 * Manages search index synchronization tasks. It builds base task templates and their definitions
 * for complete, incremental, pre-index-only and post-index-only runs, then persists, reloads and
 * deletes them. It also turns a base task into a concrete SyncTask bound to a cloned or reused
 * SearchIndex. A run is produced in a fixed order: generateSyncTaskIndex fills an old-to-new map
 * while cloning or reusing the index, and generateSyncTask then uses that same map so cloned
 * content sources land in the cloned logical partitions. Scheduling is coordinated through one
 * named write lock. Only the holder registers enabled, non-manual definitions as Scheduler jobs,
 * tracked by definition id in mScheduledTaskTracker. performScheduledTask either reconciles those
 * jobs again or tries to take the lock once the post-release blackout has passed.
 */
package atg.searchadmin.repository.service;

import atg.core.exception.ContainerRuntimeException;
import atg.nucleus.PropertyValueParseException;
import atg.nucleus.ServiceException;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchEnvironmentEnvType;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.SearchAdminException;
import atg.search.adapter.customization.CustomizationType;
import atg.search.exception.ObjectNotFoundException;
import atg.search.routing.CustomIndexingPlan;
import atg.search.routing.RoutingRepositoryException;
import atg.search.routing.RoutingSystemService;
import atg.searchadmin.core.EstimationResultCallbackImpl;
import atg.searchadmin.core.IndexLoader;
import atg.searchadmin.core.SyncTaskJob;
import atg.searchadmin.core.SynchronizationOptions;
import atg.searchadmin.repository.beans.BaseCustomizationDataSelection;
import atg.searchadmin.repository.beans.BaseSyncStep;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.BaseSyncTaskBaseType;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection;
import atg.searchadmin.repository.beans.ContentSourceTargetIds;
import atg.searchadmin.repository.beans.ExtraConfig;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncStepDefinition;
import atg.searchadmin.repository.beans.SyncStepDefinitionHome;
import atg.searchadmin.repository.beans.SyncStepOption;
import atg.searchadmin.repository.beans.SyncStepOptionOptionType;
import atg.searchadmin.repository.beans.SyncStepStatus;
import atg.searchadmin.repository.beans.SyncStepStatusError;
import atg.searchadmin.repository.beans.SyncStepStatusStatus;
import atg.searchadmin.repository.beans.SyncStepType;
import atg.searchadmin.repository.beans.SyncStepTypeEnum;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.beans.SyncTaskType;
import atg.searchadmin.repository.beans.SyncTaskTypeEnum;
import atg.searchadmin.repository.service.exception.PersistenceException;
import atg.service.lockmanager.ClientLockManager;
import atg.service.lockmanager.DeadlockException;
import atg.service.lockmanager.LockManagerException;
import atg.service.lockmanager.TimeExceededException;
import atg.service.scheduler.Schedule;
import atg.service.scheduler.SchedulePropertyValueParser;
import atg.service.scheduler.ScheduledJob;
import atg.service.scheduler.Scheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/*--------------------------------------------------------------------------------------------
 * <p>This service is responsible for handling search index synchronization tasks.
 * It allows tasks to be scheduled and executed.</p>
 *
 * @see ContentService
 *
 */
@SuppressWarnings("unchecked")
public class SyncService extends SearchAdminSchedulableService
{
  //-----------------------------------------------------------------------------------------------------------------
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SyncService.java#2 $$Change: 651448 $";

  /**
   * Name of the write lock taken through the client lock manager. Only an instance holding it
   * registers sync jobs, and scheduleSyncTasks refuses to run without it.
   */
  static final String SCHEDULING_LOCK_NAME = "atg.searchadmin.repository.service.SyncService.schedulingLock";


  //-----------------------------------------------------------------------------------------------------------------
  private Scheduler mScheduler;

  /**
   * Scheduler that runs the SyncTaskJob instances. The job ids kept in ScheduledTaskInfo are the
   * ids this scheduler returned from addScheduledJob, and they are handed back to it to remove or
   * look up a job.
   */
  public Scheduler getScheduler()       { return mScheduler; }
  public void setScheduler(Scheduler pScheduler)
  {
    mScheduler = pScheduler;
  }

  //-----------------------------------------------------------------------------------------------------------------
  private RoutingSystemService mRoutingSystemService;

  /**
   * Routing service used to resolve a SearchIndex by id, to clone indexes for full, incremental or
   * custom runs, and to cancel indexing on an environment.
   */
  public void setRoutingSystemService(RoutingSystemService pRoutingSystemService)
  {
    this.mRoutingSystemService = pRoutingSystemService;
  }
  /**
   * @return the routing system service
   */
  public RoutingSystemService getRoutingSystemService()
  {
    return this.mRoutingSystemService;
  }

  //-----------------------------------------------------------------------------------------------------------------
  SearchProjectService mSearchProjectService;

  /**
   * Source of the search projects, the content sources of a project or partition, and the indexing
   * environment used when an index is cloned for incremental runs.
   */
  public void setSearchProjectService(SearchProjectService pSearchProjectService)
  {
    this.mSearchProjectService = pSearchProjectService;
  }

  public SearchProjectService getSearchProjectService()
  {
    return this.mSearchProjectService;
  }

  //-----------------------------------------------------------------------------------------------------------------
  IndexLoader mIndexLoader;

  /**
   * Index loader given to every SyncTaskJob that is built. cancelIndexingByProject also asks it to
   * stop indexing threads and to mark unfinished step statuses.
   */
  public void setIndexLoader(IndexLoader pIndexLoader)
  {
    this.mIndexLoader = pIndexLoader;
  }

  public IndexLoader getIndexLoader()
  {
    return this.mIndexLoader;
  }

  //-----------------------------------------------------------------------------------------------------------------
  ContentService mContentService;

  /**
   * Content service that clones content sources for indexing and creates the customization data
   * selections attached to cloned content and to new sync tasks.
   */
  public void setContentService(ContentService pContentService)
  {
    this.mContentService = pContentService;
  }

  public ContentService getContentService()
  {
    return this.mContentService;
  }

  //-----------------------------------------------------------------------------------------------------------------
  ClientLockManager mClientLockManager;

  /**
   * Lock manager that holds the scheduling write lock. acquireSchedulingLock and
   * releaseSchedulingLock pass this service as the lock owner.
   */
  public void setClientLockManager(ClientLockManager pClientLockManager)
  {
    mClientLockManager = pClientLockManager;
  }

  public ClientLockManager getClientLockManager()
  {
    return mClientLockManager;
  }


  //-----------------------------------------------------------------------------------------------------------------
  volatile boolean  mOwnsSchedulingLock;

  /**
   * The flag is volatile, so this unsynchronized read, used by scheduleSyncTasks and
   * performScheduledTask, sees the value last written by the synchronized acquire and release
   * methods.
   */
  public boolean getOwnsScheduleLock()
  {
    return mOwnsSchedulingLock;
  }


  //-----------------------------------------------------------------------------------------------------------------
  java.util.Date mRelinquishedSchedulingTime;

  /**
   * Time from which the reassumption blackout is measured. It is set by
   * relinquishSchedulingDuties, and by doStartService when duties are not taken at startup. A null
   * value means no blackout applies.
   */
  public void setRelinquishedSchedulingTime(java.util.Date pRelinquishedSchedulingTime)
  {
    mRelinquishedSchedulingTime = pRelinquishedSchedulingTime;
  }

  public java.util.Date getRelinquishedSchedulingTime()
  {
    return mRelinquishedSchedulingTime;
  }


  //-----------------------------------------------------------------------------------------------------------------
  int mNumMinutesPostRelinquishSchedulingReassumptionBlackout = 10;

  /**
   * Blackout length in minutes. performScheduledTask multiplies it by 60,000, so the default of 10
   * becomes 600,000 ms. A value of zero or less turns the blackout off.
   */
  public void setNumMinutesPostRelinquishSchedulingReassumptionBlackout(int pNumMinutesPostRelinquishSchedulingReassumptionBlackout)
  {
    mNumMinutesPostRelinquishSchedulingReassumptionBlackout = pNumMinutesPostRelinquishSchedulingReassumptionBlackout;
  }

  public int getNumMinutesPostRelinquishSchedulingReassumptionBlackout()
  {
    return mNumMinutesPostRelinquishSchedulingReassumptionBlackout;
  }

  //-----------------------------------------------------------------------------------------------------------------
  boolean mAssumeSchedulingDutiesAtStartup = true;

  /**
   * When true (the default), doStartService takes the scheduling lock at startup unless
   * mNeverAssumeSchedulingDuties is also set. When false, startup records a relinquish time
   * instead, which delays the first takeover by the blackout.
   */
  public void setAssumeSchedulingDutiesAtStartup(boolean pAssumeSchedulingDutiesAtStartup)
  {
    this.mAssumeSchedulingDutiesAtStartup = pAssumeSchedulingDutiesAtStartup;
  }

  public boolean isAssumeSchedulingDutiesAtStartup()
  {
    return mAssumeSchedulingDutiesAtStartup;
  }

  //-----------------------------------------------------------------------------------------------------------------
  boolean mNeverAssumeSchedulingDuties;

  /**
   * When true, neither doStartService nor performScheduledTask tries to acquire the scheduling
   * lock. assumeSchedulingDuties itself does not check this flag.
   */
  public void setNeverAssumeSchedulingDuties(boolean pNeverAssumeSchedulingDuties)
  {
    this.mNeverAssumeSchedulingDuties = pNeverAssumeSchedulingDuties;
  }

  public boolean isNeverAssumeSchedulingDuties()
  {
    return mNeverAssumeSchedulingDuties;
  }


  //-----------------------------------------------------------------------------------------------------------------
  public boolean mEnabledAutomatedIndexationPausing = true;

  /**
   * Read only by createSynchronizationOptions. It decides whether a pause requested on a base task
   * is honoured for automated runs. Manual runs honour the pause whatever this value is.
   */
  public boolean isEnabledAutomatedIndexationPausing()
  {
    return mEnabledAutomatedIndexationPausing;
  }

  public void setEnabledAutomatedIndexationPausing(boolean pEnabledAutomatedIndexationPausing)
  {
    this.mEnabledAutomatedIndexationPausing = pEnabledAutomatedIndexationPausing;
  }


  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------
  public SyncTaskType getSyncTaskType(SyncTaskTypeEnum pEnum)
  {
    try {
      // The lookup uses the enum's string form. A FinderException is rethrown as the unchecked
      // ContainerRuntimeException, so callers such as the create*BaseSyncTask methods need not
      // declare it.
      return getRepositoryHomes().getSyncTaskTypeHome().findByEnum(pEnum.toString());
    }
    catch (FinderException fe) {
      throw new ContainerRuntimeException("Can't find sync task type for enum '" + pEnum + "'", fe);
    }
  }

  //-----------------------------------------------------------------------------------------------------------------
  public SyncStepType getSyncStepType(SyncStepTypeEnum pEnum)
  {
    try {
      // Same lookup-and-wrap pattern as getSyncTaskType, applied to step type rows.
      return getRepositoryHomes().getSyncStepTypeHome().findByEnum(pEnum.toString());
    }
    catch (FinderException fe) {
      throw new ContainerRuntimeException("Can't find sync step type for enum '" + pEnum + "'", fe);
    }
  }

  //-----------------------------------------------------------------------------------------------------------------
  public SyncStepOption getSyncStepOption(SyncStepOptionOptionType pStepOptionType)
  {
    try {
      // Resolves the persisted SyncStepOption row for an option type. createBaseSyncTask uses it
      // when pGetOption is true, to turn a type into the stored option.
      return getRepositoryHomes().getSyncStepOptionHome().findByOptionType(pStepOptionType.toString());
    }
    catch (FinderException fe) {
      throw new ContainerRuntimeException("Can't find sync step option by option type '" + pStepOptionType + "'", fe);
    }
  }


  //-----------------------------------------------------------------------------------------------------------------
  public SyncStepOption getSyncStepOption(BaseSyncTask pBaseSyncTask, SyncStepType pStepType)
         throws ObjectNotFoundException
  {
    // Steps are matched on the step type enum, not the id, and the first match's option is
    // returned. If nothing matches, the task's step types are optionally logged and
    // ObjectNotFoundException is thrown.
    Collection steps = pBaseSyncTask.getSyncSteps();
    Iterator iter = steps.iterator();
    while (iter.hasNext()) {
      BaseSyncStep step = (BaseSyncStep)iter.next();
      if (pStepType.getEnum().equals(step.getSyncStepType().getEnum())) { return step.getStepOption(); }
    }

    if (isLoggingDebug()) {
      StringBuffer msg = new StringBuffer(200);
      msg.append("Synchronization task " + pBaseSyncTask.getId() + " is missing a step of type [" + pStepType.getEnum() + "](" + pStepType.getId() + ") but has steps of type:");
      iter = pBaseSyncTask.getSyncSteps().iterator();
      while (iter.hasNext()) {
        BaseSyncStep step = (BaseSyncStep)iter.next();
        msg.append("[").append(step.getSyncStepType().getEnum()).append("](" + pStepType.getId() + ")  ");
      }
      logDebug(msg.toString());
    }
    throw new atg.search.exception.ObjectNotFoundException("No sync step found of type '"+pStepType.getId()+"' in task '"+pBaseSyncTask.getId());
  }

  //-----------------------------------------------------------------------------------------------------------------
  public BaseSyncStep findSyncStepDefinitionByTaskAndStepType(BaseSyncTask pBaseSyncTask, SyncStepType pStepType)
    throws ObjectNotFoundException
  {
    // Unlike getSyncStepOption, the steps are matched on the step type id, and a missing step
    // returns null instead of throwing. The exception below is only built to carry a stack trace
    // into the debug log.
    BaseSyncStep baseStep = null;
    Collection steps = pBaseSyncTask.getSyncSteps();
    Iterator iter = steps.iterator();
    while (iter.hasNext()) {
      BaseSyncStep step = (BaseSyncStep)iter.next();
      SyncStepType nextType = step.getSyncStepType();
      if (pStepType.getId().equals(nextType.getId())) {
        baseStep = step;
        break;
      }
    }
    if (baseStep != null) return baseStep;

    if (isLoggingDebug()) {
      logDebug("",new atg.search.exception.ObjectNotFoundException("No sync step found of type '"+pStepType.getName()+"' in task '"+pBaseSyncTask.getId()));
    }
    return null;
  }


  //-----------------------------------------------------------------------------------------------------------------
  /**
   * Create a new base synch task that will sync nothing.  Clients must populate the
   * various options.  It contains one step definition per step type of the task type.
   */
  public BaseSyncTask createBaseSyncTask(SearchProject pParentProject,  SyncTaskType pTaskType)
    throws javax.ejb.EJBException, javax.ejb.CreateException
  {
    // The new base task is bound to the project and type. It then receives one fresh
    // SyncStepDefinition for each step type in the type's list, in list order. Each definition's
    // step option is left unset here.
    BaseSyncTask newBaseSyncTask = getRepositoryHomes().getBaseSyncTaskHome().create();
    newBaseSyncTask.setSearchProject(pParentProject);
    newBaseSyncTask.setTaskType(pTaskType);
    // take each step type to indicate a step definition

    List syncStepTypes = pTaskType.getSyncSteps();
    SyncStepDefinitionHome stepDefHome = getRepositoryHomes().getSyncStepDefinitionHome();
    Iterator iter = syncStepTypes.iterator();
    while (iter.hasNext()) {
      SyncStepType stepType = (SyncStepType)iter.next();
      SyncStepDefinition stepDef = stepDefHome.create();
      stepDef.setSyncStepType(stepType);
      // The definitions go into the task's own step collection. createSyncTask later walks this
      // collection to build one NotStarted status per step.
      newBaseSyncTask.getSyncSteps().add(stepDef);
    }

    return newBaseSyncTask;
  }


  //-----------------------------------------------------------------------------------------------------------------
  public BaseSyncTask createFullBaseSyncTask(SearchProject pParentProject, String pTaskName, Collection pTargetEnvs)
    throws javax.ejb.CreateException, PersistenceException
  {
    // Template for a complete rebuild: clean partition, latest pre-index customizations, build the
    // index, latest post-index customizations and the default indexing option.
    BaseSyncTask task = createBaseSyncTask(pParentProject, getSyncTaskType(SyncTaskTypeEnum.getComplete()));
    task.setSubname(pTaskName);
    task.setPartitionReuseType(SyncStepOptionOptionType.getPartitionUseCleanPartition());
    task.setPreIndexCustomization(SyncStepOptionOptionType.getPreIndexCustomizationsLoadLatest());
    task.setIndexType(SyncStepOptionOptionType.getContentBuildIndex());
    task.setPostIndexCustomization(SyncStepOptionOptionType.getPostIndexCustomizationLoadLatest());
    task.setIndexingOption(SyncStepOptionOptionType.getIndexingDefaultOption());

    // A null collection adds no environments, so the task ends up with the do-not-deploy option.
    if(pTargetEnvs != null)
    {
      Collection targetIndexingEnv = pTargetEnvs;
      Iterator envItr = targetIndexingEnv.iterator();
      while(envItr.hasNext())
      {
         SearchEnvironment env = (SearchEnvironment)envItr.next();
         // Only non-indexing environments become deployment selections. For example, [indexing,
         // staging, production] yields two selections and therefore the deploy option.
         if(!env.getEnvType().equals(SearchEnvironmentEnvType.getIndexing()))
         {
           task.getSearchEnvironmentSelections().add(env);
         }
      }
    }

    // The task is fresh, so the size counts only the environments added just above. Zero
    // selections chooses do-not-deploy.
    if (task.getSearchEnvironmentSelections().size() > 0)
      task.setDeploymentType(SyncStepOptionOptionType.getDeploymentDeployIndex());
    else
      task.setDeploymentType(SyncStepOptionOptionType.getDeploymentDoNotDeployIndex());

    return task;
  }

  //-----------------------------------------------------------------------------------------------------------------
  public SyncTaskDefinition createFullSyncTaskDefinition(SearchProject pParentProject, String pTaskName, Collection pTargetEnvs)
    throws javax.ejb.CreateException, PersistenceException
  {
    // The definition gets a null schedule. scheduleSyncTasks never registers a job for a null
    // schedule, so the definition runs only when triggered until a schedule string is stored. It
    // is created enabled.
    SyncTaskDefinition task = getRepositoryHomes().getSyncTaskDefinitionHome().create();
    BaseSyncTask baseTask = createFullBaseSyncTask(pParentProject, pTaskName, pTargetEnvs);
    task.setBaseSyncTask(baseTask);
    task.setSchedule(null);
    task.setEnabled(true);

    return task;
  }



  //-----------------------------------------------------------------------------------------------------------------
  public BaseSyncTask createPreIndexOnlyBaseSyncTask(SearchProject pParentProject, String pTaskName)
    throws javax.ejb.CreateException, PersistenceException
  {
    // Pre-index-only template: clean partition, latest pre-index customizations, no indexing.
    // Post-index customization, deployment type and environment selections are not set on this
    // task.
    BaseSyncTask task = createBaseSyncTask(pParentProject, getSyncTaskType(SyncTaskTypeEnum.getApplyPreIndexCustomizationOnly()));
    task.setSubname(pTaskName);
    task.setPartitionReuseType(SyncStepOptionOptionType.getPartitionUseCleanPartition());
    task.setPreIndexCustomization(SyncStepOptionOptionType.getPreIndexCustomizationsLoadLatest());
    task.setIndexType(SyncStepOptionOptionType.getContentDoNotIndex());
    task.setIndexingOption(SyncStepOptionOptionType.getIndexingDefaultOption());

    return task;
  }

  //-----------------------------------------------------------------------------------------------------------------
  public SyncTaskDefinition createPreIndexOnlySyncTaskDefinition(SearchProject pParentProject, String pTaskName)
    throws javax.ejb.CreateException, PersistenceException
  {
    // Wraps the pre-index-only template the same way as the complete variant, with a null schedule
    // and enabled.
    SyncTaskDefinition task = getRepositoryHomes().getSyncTaskDefinitionHome().create();
    BaseSyncTask baseTask = createPreIndexOnlyBaseSyncTask(pParentProject, pTaskName);
    task.setBaseSyncTask(baseTask);
    task.setSchedule(null);
    task.setEnabled(true);

    return task;
  }


  public BaseSyncTask createIncrementalBaseSyncTask(SearchProject pParentProject, String pTaskName, Collection pTargetEnvs)
      throws javax.ejb.CreateException, PersistenceException
    {
      // Incremental template: reuse the existing partition and pre-index customizations, build the
      // index, latest post-index customizations. Because of the existing-partition option,
      // generateSyncTaskIndex clones the project's current index for an incremental run instead of
      // doing a full clone.
      BaseSyncTask task = createBaseSyncTask(pParentProject, getSyncTaskType(SyncTaskTypeEnum.getIncremental()));
      task.setSubname(pTaskName);
      task.setPartitionReuseType(SyncStepOptionOptionType.getPartitionUseExistingPartition());
      task.setPreIndexCustomization(SyncStepOptionOptionType.getPreIndexCustomizationsUseExisting());
      task.setIndexType(SyncStepOptionOptionType.getContentBuildIndex());
      task.setPostIndexCustomization(SyncStepOptionOptionType.getPostIndexCustomizationLoadLatest());
      task.setIndexingOption(SyncStepOptionOptionType.getIndexingDefaultOption());

      // Environment filtering and the deploy decision work exactly as in createFullBaseSyncTask.
      if(pTargetEnvs != null)
      {
        Collection targetIndexingEnv = pTargetEnvs;
        Iterator envItr = targetIndexingEnv.iterator();
        while(envItr.hasNext())
        {
           SearchEnvironment env = (SearchEnvironment)envItr.next();
           if(!env.getEnvType().equals(SearchEnvironmentEnvType.getIndexing()))
           {
             task.getSearchEnvironmentSelections().add(env);
           }
        }
      }

      if (task.getSearchEnvironmentSelections().size() > 0)
        task.setDeploymentType(SyncStepOptionOptionType.getDeploymentDeployIndex());
      else
        task.setDeploymentType(SyncStepOptionOptionType.getDeploymentDoNotDeployIndex());

      return task;
    }

  public SyncTaskDefinition createIncrementalSyncTaskDefinition(SearchProject pParentProject, String pTaskName, Collection pTargetEnvs)
    throws javax.ejb.CreateException, PersistenceException
  {
    SyncTaskDefinition task = getRepositoryHomes().getSyncTaskDefinitionHome().create();
    BaseSyncTask baseTask = createIncrementalBaseSyncTask(pParentProject, pTaskName, pTargetEnvs);
    task.setBaseSyncTask(baseTask);
    // "MANUAL" is excluded by name in scheduleSyncTasks, so, like null, it keeps the definition
    // out of the Scheduler.
    task.setSchedule("MANUAL");
    task.setEnabled(true);

    return task;
  }

  //-----------------------------------------------------------------------------------------------------------------
  public BaseSyncTask createPostIndexOnlyBaseSyncTask(SearchProject pParentProject, String pTaskName, Collection pTargetEnvs)
    throws javax.ejb.CreateException, PersistenceException
  {
    // Post-index-only template: existing partition and pre-index customizations, no indexing,
    // latest post-index customizations. Environment handling matches the complete variant.
    BaseSyncTask task = createBaseSyncTask(pParentProject, getSyncTaskType(SyncTaskTypeEnum.getApplyPostIndexCustomizationOnly()));
    task.setSubname(pTaskName);
    task.setPartitionReuseType(SyncStepOptionOptionType.getPartitionUseExistingPartition());
    task.setPreIndexCustomization(SyncStepOptionOptionType.getPreIndexCustomizationsUseExisting());
    task.setIndexType(SyncStepOptionOptionType.getContentDoNotIndex());
    task.setPostIndexCustomization(SyncStepOptionOptionType.getPostIndexCustomizationLoadLatest());
    task.setIndexingOption(SyncStepOptionOptionType.getIndexingDefaultOption());

    if(pTargetEnvs != null)
    {
      Collection targetIndexingEnv = pTargetEnvs;
      Iterator envItr = targetIndexingEnv.iterator();
      while(envItr.hasNext())
      {
         SearchEnvironment env = (SearchEnvironment)envItr.next();
         if(!env.getEnvType().equals(SearchEnvironmentEnvType.getIndexing()))
         {
           task.getSearchEnvironmentSelections().add(env);
         }
      }
    }

    if (task.getSearchEnvironmentSelections().size() > 0)
      task.setDeploymentType(SyncStepOptionOptionType.getDeploymentDeployIndex());
    else
      task.setDeploymentType(SyncStepOptionOptionType.getDeploymentDoNotDeployIndex());

    return task;
  }


  public SyncTaskDefinition createPostIndexOnlySyncTaskDefinition(SearchProject pParentProject, String pTaskName, Collection pTargetEnvs)
    throws javax.ejb.CreateException, PersistenceException
  {
    SyncTaskDefinition task = getRepositoryHomes().getSyncTaskDefinitionHome().create();
    BaseSyncTask baseTask = createPostIndexOnlyBaseSyncTask(pParentProject, pTaskName, pTargetEnvs);
    task.setBaseSyncTask(baseTask);
    // Stored as "MANUAL", like the incremental definition, so the definition is never registered
    // as a job.
    task.setSchedule("MANUAL");
    task.setEnabled(true);

    return task;
  }
  //-----------------------------------------------------------------------------------------------------------------

  /**
   * Creates the unconfigured task definition that wraps the task.
   */
  public SyncTaskDefinition createSyncTaskDefinition(BaseSyncTask pBaseSyncTask)
    throws javax.ejb.CreateException
  {
    // Bare wrapper around an existing base task. Schedule, enabled flag and description keep
    // whatever defaults the new definition has.
    SyncTaskDefinition newSyncTaskDef = getRepositoryHomes().getSyncTaskDefinitionHome().create();
    newSyncTaskDef.setBaseSyncTask(pBaseSyncTask);

    return newSyncTaskDef;
  }


  public BaseSyncTask createBaseSyncTask(SyncTaskType pType, SearchProject pProject, SyncStepOptionOptionType pPartitionReuseType,
    SyncStepOptionOptionType pPreIndexCustomization,  SyncStepOptionOptionType pIndexType,
    SyncStepOptionOptionType pPostIndexCustomization,  SyncStepOptionOptionType pIndexingOption,
    SyncStepOptionOptionType pDeploymentType, String pSubname, boolean pGetOption, boolean pPauseIndexing)
    throws javax.ejb.CreateException
  {
    // pGetOption chooses how each option argument is applied. When true, a non-null option type is
    // resolved to its persisted SyncStepOption through getSyncStepOption, and a null argument
    // leaves the task's value untouched. When false, the argument is assigned as given, null
    // included.
    BaseSyncTask baseSynchTask = createBaseSyncTask(pProject, pType);
      if(pGetOption)
      {
        if (pPartitionReuseType != null)
          baseSynchTask.setPartitionReuseType(getSyncStepOption(pPartitionReuseType));
      }else{
        baseSynchTask.setPartitionReuseType(pPartitionReuseType);
      }
      if(pGetOption)
      {
        if (pPreIndexCustomization != null)
          baseSynchTask.setPreIndexCustomization(getSyncStepOption(pPreIndexCustomization));
      }else{
        baseSynchTask.setPreIndexCustomization(pPreIndexCustomization);
      }
      if(pGetOption)
      {
        // The index type is the one option assigned as the type itself, even in the resolving
        // branch.
        if (pIndexType != null)
          baseSynchTask.setIndexType(pIndexType);
      }else{
        baseSynchTask.setIndexType(pIndexType);
      }
      if(pGetOption)
      {
        if (pPostIndexCustomization != null)
          baseSynchTask.setPostIndexCustomization(getSyncStepOption(pPostIndexCustomization));
      }else{
        baseSynchTask.setPostIndexCustomization(pPostIndexCustomization);
      }
      if(pGetOption)
      {
        if (pDeploymentType != null)
          baseSynchTask.setDeploymentType(getSyncStepOption(pDeploymentType));
      }else{
        baseSynchTask.setDeploymentType(pDeploymentType);
      }
      if(pGetOption)
      {
        if (pIndexingOption != null)
          baseSynchTask.setIndexingOption(getSyncStepOption(pIndexingOption));
      }else{
        baseSynchTask.setIndexingOption(pIndexingOption);
      }
      // Subname and the pause flag are set unconditionally, whichever way the options were
      // applied.
      baseSynchTask.setSubname(pSubname);
      baseSynchTask.setPauseIndexing(pPauseIndexing);
    return baseSynchTask;
  }

  public void fillBaseSyncTask(BaseSyncTask pBaseSyncTask, SearchProject pProject,
                               String pSyncHistoryId, boolean pGetOption)
  throws ObjectNotFoundException, RoutingRepositoryException {
    // Without option resolution, every staging and production environment of the project is
    // selected for deployment. Other environment types, indexing included, are skipped.
    if (!pGetOption)
      {
        Set searchEnvs = pProject.getSearchEnvironments();
        Iterator i = searchEnvs.iterator();
        while (i.hasNext()) {
          SearchEnvironment env = (SearchEnvironment)i.next();
          if (env.getEnvType().equals(SearchEnvironmentEnvType.getStaging()) ||
              env.getEnvType().equals(SearchEnvironmentEnvType.getProduction())) {
            pBaseSyncTask.getSearchEnvironmentSelections().add(env);
          }
        }
      }
      else if( pSyncHistoryId != null)
      {
        SyncTask syncTask = null;


           // With a history id, the earlier run is loaded (ObjectNotFoundException propagates for
           // an unknown id). Its index, re-resolved through the routing service by id, becomes the
           // source index. A run with no index leaves the source index untouched.
           syncTask = getSyncTaskById(pSyncHistoryId);
           SearchIndex index = syncTask.getIndex();
           if(index != null) {
             pBaseSyncTask.setSourceIndex( getRoutingSystemService().getSearchIndex(index.getId()));
           }
      }
  }
  //-----------------------------------------------------------------------------------------------------------------

  public void fillSaveTaskDefRule(SyncTaskDefinition pSynchTaskDef, String pSubName,
    String pSourceIndexId, int pSyncBy, String pDescription, boolean pStatus,
     String pDeplType, String pDeploymentTarget, String pScheduleString,boolean pCreateAction)
     throws RoutingRepositoryException {

     // In create mode, a null source index id keeps the current source index, and an empty subname
     // keeps the current subname. pSubName must not be null here because equals is called on it.
     if(pCreateAction)
     {
       if (pSourceIndexId != null)
        pSynchTaskDef.getBaseSyncTask().setSourceIndex( getRoutingSystemService().getSearchIndex(pSourceIndexId));
     if( !pSubName.equals(""))
       pSynchTaskDef.getBaseSyncTask().setSubname(pSubName);
    }
    else
    {
      // In edit mode the subname is replaced even when it is empty.
      pSynchTaskDef.getBaseSyncTask().setSubname(pSubName);
    }
    pSynchTaskDef.setDescription(pDescription);
    pSynchTaskDef.setEnabled(pStatus);

    // pSyncBy 0 stores the given schedule string as is. A null or "MANUAL" string therefore keeps
    // the definition unscheduled on the next scheduleSyncTasks pass.
    if(pSyncBy == 0)
    {
      if(this.isLoggingDebug())
        logDebug("Schedule string from sync task schedule: " + pScheduleString);
      pSynchTaskDef.setSchedule(pScheduleString);

    }
    else
    {
      // Any other pSyncBy clears the schedule when editing. On create, the schedule from the
      // definition's construction is left in place.
      if(!pCreateAction)
        pSynchTaskDef.setSchedule(null);
      // Only pSyncBy 2 stores the deployment type and target. Every other non-zero value clears
      // both.
      if(pSyncBy == 2)
      {
        pSynchTaskDef.setCaDeploymentType(pDeplType);
        pSynchTaskDef.setCaDeploymentTarget(pDeploymentTarget);
      }
      else{
        pSynchTaskDef.setCaDeploymentType(null);
        pSynchTaskDef.setCaDeploymentTarget(null);
      }
    }
     // Writes the base task and then the definition, so changes to the subname and source index
     // are saved too.
     saveSyncTaskDef(pSynchTaskDef);
  }

  //-----------------------------------------------------------------------------------------------------------------

  public SynchronizationOptions createSynchronizationOptions(BaseSyncTask pBaseSyncTask, boolean pIsAutomated)
  {
    // A fresh options object with no estimation callback is returned for a null task, or when no
    // pause applies.
    SynchronizationOptions options = new SynchronizationOptions();

    if (pBaseSyncTask != null) {
      // pause requested
      if (pBaseSyncTask.isPauseIndexing() && (!pIsAutomated || isEnabledAutomatedIndexationPausing())) {
        // The callback is added only when pausing is requested. Example: pause on with an
        // automated run and automated pausing disabled gives no callback; the same task run
        // manually gets one.
        options.setEstimationResultCallback(new EstimationResultCallbackImpl());
      }
    }

    return options;
  }

  //-----------------------------------------------------------------------------------------------------------------
  public Set<LogicalPartition> getLogicalPartitionsToLock(BaseSyncTask pBaseSyncTask)
  {
    // Builds the union of logical partitions a run touches, for locking. The HashSet collapses a
    // partition reached both directly and through a content source.
    Set<LogicalPartition> logicalPartSet = new HashSet<LogicalPartition> ();

    if(pBaseSyncTask.isIncludeAllContentSources())
    {
      // Including all content sources locks every partition of the project's index, ignoring any
      // explicit selections.
      logicalPartSet.addAll(pBaseSyncTask.getSearchProject().getIndex().getLogicalPartitions());
    }else{
      Set<LogicalPartition> logParts = pBaseSyncTask.getLogicalPartitions();

      for (LogicalPartition logPart : logParts)
      {
        logicalPartSet.add(logPart);
      }

      Set<ContentSource> contentSets = pBaseSyncTask.getContentSourceSetSelections();
      for(ContentSource source  : contentSets)
      {
        // A selected content source contributes its parent partition even when that partition was
        // not selected itself.
        logicalPartSet.add(source.getParentLogicalPartition());
      }
    }

    return logicalPartSet;
  }

  //-----------------------------------------------------------------------------------------------------------------

  public Set<String> getLogicalPartitionIdsToLock(BaseSyncTask pBaseSyncTask)
  {
    // Same selection rules as getLogicalPartitionsToLock, but the ids are collected, so duplicates
    // collapse by string value.
    Set<String> logicalPartSet = new HashSet<String> ();

    if(pBaseSyncTask.isIncludeAllContentSources())
    {
      List<LogicalPartition> logParts = pBaseSyncTask.getSearchProject().getIndex().getLogicalPartitions();
      for (LogicalPartition logPart : logParts)
      {
        logicalPartSet.add(logPart.getId());
      }
    }else{
      Set<LogicalPartition> logParts = pBaseSyncTask.getLogicalPartitions();

      for (LogicalPartition logPart : logParts)
      {
        logicalPartSet.add(logPart.getId());
      }

      Set<ContentSource> contentSets = pBaseSyncTask.getContentSourceSetSelections();
      for(ContentSource source  : contentSets)
      {
        logicalPartSet.add(source.getParentLogicalPartition().getId());
      }
    }

    return logicalPartSet;
  }
  //-----------------------------------------------------------------------------------------------------------------
  public Set getLogicalPartitionsByBaseSyncTask(BaseSyncTask pBaseSyncTask)
  {
    Set<LogicalPartition> logicalParts = new HashSet() ;
    // Explicit partitions count only when the task's base type is the plain base sync task.
    // Parents of the selected content sources are added in every case, and the include-all flag is
    // not consulted.
    if (pBaseSyncTask.getBaseType().equals(BaseSyncTaskBaseType.getBaseSyncTask()) )
    {
      logicalParts.addAll(pBaseSyncTask.getLogicalPartitions());
    }
    Set cssSelections = pBaseSyncTask.getContentSourceSetSelections();
    for (Iterator iterator = cssSelections.iterator(); iterator.hasNext();)
    {
      ContentSource contentSource = (ContentSource) iterator.next();
      logicalParts.add(contentSource.getParentLogicalPartition());
    }
    return logicalParts;

  }



  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------
  @SuppressWarnings({"unchecked"})
  public Collection getSyncTaskHistory(SearchProject pSearchProject)
  {
    try {
    	 // A finder failure is logged and an empty list returned, so callers listing history get
    	 // no rows instead of an exception.
    	 return getRepositoryHomes().getSyncTaskHome().findByProject(pSearchProject.getId());
    }
    catch (FinderException ex) {
    	if(isLoggingError()) logError("Unexpected finder error looking up SyncTask by project id '"+pSearchProject.getId()+"'",ex);
      return Collections.EMPTY_LIST;
    }

  }

  //-----------------------------------------------------------------------------------------------------------------
  public Collection getRecentSyncTasks(SearchProject pSearchProject)
  throws ObjectNotFoundException 
  {
    try {
      // A finder failure becomes ObjectNotFoundException. cancelIndexingByProject catches that and
      // treats it as having no recent runs.
      return getRepositoryHomes().getSyncTaskHome().findRecentSyncTasks(pSearchProject.getId());
    }
    catch(FinderException e) {
      throw new ObjectNotFoundException("No sync tasks found for search project '"+pSearchProject.getId()+"'",e);
    }
  }


  //-----------------------------------------------------------------------------------------------------------------
  public SyncTask getSyncTaskById(String pId)
    throws ObjectNotFoundException
  {
    try {
      // Primary-key lookups in this group turn FinderException into ObjectNotFoundException,
      // carrying the id and an entity label.
      return getRepositoryHomes().getSyncTaskHome().findByPrimaryKey(pId);
    }
    catch (FinderException fe) {
      throw new ObjectNotFoundException("Sync Task not found",fe,pId,"SyncTask");
    }
  }

  //-----------------------------------------------------------------------------------------------------------------
  public SyncTaskDefinition getSyncTaskDefinitionById(String pId)
    throws ObjectNotFoundException
  {
    try {
      return getRepositoryHomes().getSyncTaskDefinitionHome().findByPrimaryKey(pId);
    }
    catch (FinderException fe) {
      throw new ObjectNotFoundException("Sync Task Definition not found",fe,pId,"SyncTask");
    }
  }
  //-----------------------------------------------------------------------------------------------------------------
  public BaseSyncTask getBaseSyncTaskById(String pId)
  throws ObjectNotFoundException
  {
    try {
      return getRepositoryHomes().getBaseSyncTaskHome().findByPrimaryKey(pId);
    }
    catch (FinderException fe) {
      throw new ObjectNotFoundException("Sync Task Definition not found",fe,pId,"SyncTask");
    }
  }

  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------
  public void deleteBaseSyncTask(String pBaseSyncTaskId)
    throws ObjectNotFoundException, PersistenceException
  {
    // The base task, its extra config and that config's customization selections are deleted
    // together in one deleteCollection call. A missing id throws before anything is deleted.
    BaseSyncTask baseSyncTask = getBaseSyncTaskById(pBaseSyncTaskId);
    // delete the task instance, which includes all the sub-options.
    Collection itemsToDelete = new ArrayList();
    itemsToDelete.addAll(extraConfigDeleteList(baseSyncTask.getExtraConfig()));
    itemsToDelete.add(baseSyncTask);
    getRepositoryService().deleteCollection(itemsToDelete);

  }


  //-----------------------------------------------------------------------------------------------------------------
  public void deleteSyncTask(String pSyncTaskId)
    throws ObjectNotFoundException, PersistenceException
  {
    SyncTask task = getSyncTaskById(pSyncTaskId);
    // delete the task instance, which includes all the sub-options.
    Collection itemsToDelete = new ArrayList();
    // add the audit entries and possibly errors
    itemsToDelete.addAll(task.getAuditData().values());
    // Each step status contributes its error rows, which are collected alongside the audit entries
    // before the task itself.
    Iterator stepIter = task.getSyncSteps().iterator();
    while (stepIter.hasNext()) {
      SyncStepStatus children = (SyncStepStatus)stepIter.next();
      itemsToDelete.addAll(children.getErrors());     
    }

    itemsToDelete.add(task);
    itemsToDelete.addAll(extraConfigDeleteList(task.getExtraConfig()));
    
    getRepositoryService().deleteCollection(itemsToDelete);
  }


  //-----------------------------------------------------------------------------------------------------------------
  public void deleteSyncTaskDefinition(String pSyncTaskDefId)
    throws ObjectNotFoundException, PersistenceException
  {
    // Only the definition row is deleted. The base task it wraps has to be removed separately, for
    // example with deleteBaseSyncTask.
    SyncTaskDefinition taskDef = getSyncTaskDefinitionById(pSyncTaskDefId);
    Collection itemsToDelete = new ArrayList();
    itemsToDelete.add(taskDef);
    getRepositoryService().deleteCollection(itemsToDelete);
  }

  //-----------------------------------------------------------------------------------------------------------------
  public void saveBaseSyncTask(BaseSyncTask pBaseSyncTask)
  {
    // Persists the task's current state. The save methods below follow the same pattern.
    pBaseSyncTask.writeInstance();
  }

  //-----------------------------------------------------------------------------------------------------------------
  public void saveSyncTask(SyncTask pSyncTask)
  {
    pSyncTask.writeInstance();
  }

  //-----------------------------------------------------------------------------------------------------------------
  public void saveSyncTaskDef(SyncTaskDefinition pSyncTaskDef)
  {
    // The base task is written first, then the definition that refers to it.
    saveBaseSyncTask(pSyncTaskDef.getBaseSyncTask());
    pSyncTaskDef.writeInstance();
  }

  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------

  // Sync task definition id to ScheduledTaskInfo
  Map mScheduledTaskTracker = Collections.synchronizedMap(new HashMap());


  /**
   * Value stored in mScheduledTaskTracker, a synchronized map keyed by definition id. It records
   * the Scheduler job id for removal and the schedule string the job was built from, which
   * scheduleSyncTasks compares to detect changes. Compound read-then-write steps on the map lock
   * it explicitly.
   */
  static public class ScheduledTaskInfo {
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SyncService.java#2 $$Change: 651448 $";
    public ScheduledTaskInfo(String pSyncTaskId,int pSyncTaskJobId, String pScheduleString)
    {
      mSyncTaskId = pSyncTaskId;
      mSyncTaskJobId = pSyncTaskJobId;
      mScheduleString = pScheduleString;
    }

    String mSyncTaskId;
    public String getSyncTaskId() { return mSyncTaskId; }

    int mSyncTaskJobId;
    public int getSyncTaskJobId() { return mSyncTaskJobId; }

    String mScheduleString;
    public String getScheduleString() { return mScheduleString; }
  }

  //-----------------------------------------------------------------------------------------------------------------

  interface SyncTaskOperator {
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SyncService.java#2 $$Change: 651448 $";
    /**
     * Callback applied to every definition by iterateAllSyncTaskDefinitions. Unchecked exceptions
     * it throws stop the walk and propagate to the caller.
     */
    void execute(SyncTaskDefinition pSyncTaskDef);
  }

  //-----------------------------------------------------------------------------------------------------------------


  boolean iterateAllSyncTaskDefinitions(SyncTaskOperator pOperator)
  {
    // Every definition of every project is visited. If the project lookup fails, the stack trace
    // is printed, no definition is visited and false is returned.
    SearchProjectService sps = getSearchProjectService();

    try {
      Collection projects = sps.getSearchProjects();
      Iterator projectItr = projects.iterator();
      while (projectItr.hasNext()) {
        SearchProject project = (SearchProject)projectItr.next();
        Collection syncTaskDefinitions = project.getSyncTaskDefinitions();

        if(this.isLoggingTrace())
          logTrace("iterateAllSyncTasks - project:"+project.getId()+" syncTaskCount="+syncTaskDefinitions.size());

        Iterator syncTaskItr = syncTaskDefinitions.iterator();
        while (syncTaskItr.hasNext()) {
          SyncTaskDefinition syncTaskDefinition = (SyncTaskDefinition)syncTaskItr.next();
          // Definitions are visited project by project, in the order the collections return them.
          pOperator.execute(syncTaskDefinition);
        }
      }
    }
    catch (ObjectNotFoundException e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }
  
  //-----------------------------------------------------------------------------------------------------------------

  public void scheduleSyncTasks()
  {
    // Reconciles Scheduler jobs with stored definitions. A snapshot of the tracked ids is taken,
    // and each visited definition is removed from it and then scheduled, rescheduled or
    // unscheduled. Ids still in the snapshot belong to definitions no longer found and are
    // unscheduled. Example: tracked {d1,d2}, with d1 still found and d3 newly enabled, ends with
    // d1 and d3 scheduled and d2 removed.
    if(isLoggingTrace())
    {
      logTrace("ENTER scheduleSyncTasks");
    }
    // Non-owners exit early, so only the lock holder changes jobs.
    if(!getOwnsScheduleLock())
    {
      if(this.isLoggingWarning())
      {
        logWarning("scheduleSyncTasks invoked, but we do not own scheduling lock. Ignoring.");
      }
      return;
    }

    // Previously scheduled set of sync task
    // We will remove all ids found in usage so only leftovers remain (need to be cancelled)
    final Set setPreviouslyScheduledSyncTaskDefIds = new HashSet();

    synchronized(mScheduledTaskTracker)
    {
      // Iterating the key set of a synchronized map needs the map's own lock, so the copy is taken
      // while holding it.
      setPreviouslyScheduledSyncTaskDefIds.addAll(mScheduledTaskTracker.keySet());
    }

    boolean visited = iterateAllSyncTaskDefinitions(new SyncTaskOperator() {
      public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SyncService.java#2 $$Change: 651448 $";
      public void execute(SyncTaskDefinition pSyncTaskDefinition)
      {
        if(isLoggingTrace())
        {
          logTrace("ENTER scheduleSyncTasks.SyncTaskOperator");
        }
        String syncTaskDefId = pSyncTaskDefinition.getId();
        String syncTaskScheduleString = pSyncTaskDefinition.getSchedule();

        // Remove item from the list of previously scheduled as
        // we are going to brush off the dust and try to freshly schedule this
        // (or not)
        setPreviouslyScheduledSyncTaskDefIds.remove(syncTaskDefId);

        if(isLoggingTrace())
          logTrace("syncTaskDefId="+syncTaskDefId);
        if(isLoggingTrace())
          logTrace("syncTaskScheduleString="+syncTaskScheduleString);
        // A definition is wanted in the Scheduler only when it is enabled and its schedule is
        // neither null nor "MANUAL".
        if(pSyncTaskDefinition.isEnabled() && null != syncTaskScheduleString && !"MANUAL".equals(syncTaskScheduleString))
        {
          boolean isScheduled = false;
          boolean scheduleChanged = false;
          synchronized(mScheduledTaskTracker)
          {
            // The lookup and the comparison happen under one lock. The scheduling action below
            // runs outside it, which is why scheduleSyncTask itself removes any existing job
            // first.
            ScheduledTaskInfo taskInfo = (ScheduledTaskInfo)mScheduledTaskTracker.get(syncTaskDefId);
            if(taskInfo != null)
            {
                isScheduled = true;
                // A job built from "every 1 hour" against a stored "every 2 hours" counts as
                // changed and is rebuilt. Equal strings keep the existing job and its next fire
                // time.
                scheduleChanged = !(taskInfo.getScheduleString().equals(syncTaskScheduleString));
            }

          }
          if(isScheduled && scheduleChanged)
          {
            if(isLoggingDebug())
            {
              logDebug("scheduleSyncTask, schedule has changed, unscheduling task before reschedule");
            }
            unscheduleSyncTask(pSyncTaskDefinition);
            isScheduled = false;
          }
          if(!isScheduled)
          {
            if(isLoggingTrace())
              {
                logTrace("scheduleSyncTasks.SyncTaskOperator - call scheduleSyncTask for ID"+syncTaskDefId);
              }
              scheduleSyncTask(pSyncTaskDefinition);
          }
         
        }
        else
        {
          if(isLoggingDebug()) logDebug("syncTask "+syncTaskDefId+" not enabled, or not scheduled");

         // Disabled, null-schedule or manual definitions lose any job they still have.
         boolean isScheduled = false;
          synchronized(mScheduledTaskTracker)
          {
            isScheduled = mScheduledTaskTracker.containsKey(syncTaskDefId);
          }
          if(isScheduled)
          {
            unscheduleSyncTask(pSyncTaskDefinition);

          }
        }
        if(isLoggingTrace())
        {
          logTrace("EXIT scheduleSyncTasks.SyncTaskOperator");
        }
      }
    });

    // A failed project lookup visits no definition, so existing jobs are left as they are.
    if (!visited) {
      if(isLoggingError()) logError("scheduleSyncTasks: search project lookup failed, leaving scheduled tasks unchanged");
      return;
    }

    // setPreviouslyScheduledSyncTaskDefIds should now only contain old sync task id's
    // unschedule them
    Iterator iterSyncTaskDefIds = setPreviouslyScheduledSyncTaskDefIds.iterator();
    // Ids are unscheduled by id alone, because their definitions were not found in any project.
    while(iterSyncTaskDefIds.hasNext())
    {
      String strOldSyncTaskDefId = (String)iterSyncTaskDefIds.next();
      unscheduleSyncTask(strOldSyncTaskDefId);
    }

    if(isLoggingTrace()) logTrace("EXIT scheduleSyncTasks");
  }



  /**
   * Visits the current definitions and removes the job of each one that is tracked. Tracked ids
   * whose definitions no longer appear in any project are not visited.
   */
  public void unscheduleSyncTasks()
  {
    if(isLoggingTrace())
    {
      logTrace("ENTER unscheduleSyncTasks");
    }

    iterateAllSyncTaskDefinitions(new SyncTaskOperator() {
      public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/SyncService.java#2 $$Change: 651448 $";
      public void execute(SyncTaskDefinition pSyncTaskDef)
      {
        if(isLoggingTrace())
        {
          logTrace("ENTER unscheduleSyncTasks.SyncTaskOperator");
        }
        String syncTaskDefId = pSyncTaskDef.getId();
        if(isLoggingTrace())
          logTrace("syncTaskDefId="+syncTaskDefId);
        boolean isScheduled = false;
        synchronized(mScheduledTaskTracker)
        {
          isScheduled = mScheduledTaskTracker.containsKey(syncTaskDefId);
        }
        if(isScheduled)
        {
          if(isLoggingTrace())
          {
            logTrace("unscheduleSyncTasks.SyncTaskOperator - call unscheduleSyncTask for ID"+syncTaskDefId);
          }
          unscheduleSyncTask(pSyncTaskDef);
        }
      }
    });
    if(isLoggingTrace())
    {
      logTrace("EXIT unscheduleSyncTasks");
    }
  }

  /**
   * Holds the tracker lock for the whole walk, so the map cannot change mid-iteration, and logs
   * each tracked job's next fire time.
   */
  public void debugListScheduledTasks()
  {
    if(isLoggingTrace())
    {
      logTrace("ENTER debugListScheduledTasks");
    }
    synchronized(mScheduledTaskTracker)
    {
      Set taskSet = mScheduledTaskTracker.keySet();
      if(isLoggingTrace())
      {
        logTrace("ENTER mScheduledTaskTracker.size="+taskSet.size());
      }
      Iterator iterator = taskSet.iterator();
      while(iterator.hasNext())
      {
        String syncTaskDefId = (String)iterator.next();
        ScheduledTaskInfo taskInfo = (ScheduledTaskInfo)mScheduledTaskTracker.get(syncTaskDefId);
        int jobId = taskInfo.getSyncTaskJobId();
        // The job id comes from the tracker entry, which scheduleSyncTask stores only after the
        // Scheduler accepted the job.
        ScheduledJob scheduledJob = getScheduler().findScheduledJob(jobId);

        logDebug("syncTaskDefId:"+syncTaskDefId+", jobId="+jobId+", nextTime = "
                 +new Date(scheduledJob.getNextJobTime()));

      }
    }
    if(isLoggingTrace())
    {
      logTrace("EXIT debugListScheduledTasks");
    }
  }


  /**
   * Registers one Scheduler job for the definition and records it in the tracker. An unparseable
   * schedule is logged and leaves the definition untracked, so the next reconciliation pass tries
   * again.
   */
  public void scheduleSyncTask(SyncTaskDefinition pSyncTaskDef)
  {
    if(isLoggingDebug())
    {
      logDebug("ENTER scheduleSyncTask");
    }
    String syncTaskDefId = pSyncTaskDef.getId();
    if(isLoggingDebug())
      logDebug("syncTaskDefId ="+syncTaskDefId);

    // Removing first means a repeated call replaces the job instead of leaving two jobs for one
    // definition.
    unscheduleSyncTask(pSyncTaskDef);

    String scheduleString = pSyncTaskDef.getSchedule();

    // Null is treated as empty, and an empty schedule adds no job. A definition reaching this
    // point with "MANUAL" is not filtered here; scheduleSyncTasks filters it out before calling.
    if(null == scheduleString) scheduleString = "";

    if(scheduleString.length() == 0)
    {
      if(isLoggingDebug())
      {
        logDebug("Skipping scheduling because schedule string is empty.");
      }
    }else{
      try
      {
        synchronized(mScheduledTaskTracker)
        {
          // Job creation, scheduler registration and the tracker insert share the tracker lock.
          // Other tracker users therefore never see a registered job without its entry.
          SyncTaskJob syncTaskJob = new SyncTaskJob(pSyncTaskDef.getBaseSyncTask(), this.getIndexLoader());
          Schedule schedule = (Schedule)SchedulePropertyValueParser.getInstance().parsePropertyValue(scheduleString, Schedule.class);
          ScheduledJob scheduledJob = new ScheduledJob("JOB","JOB DESCRIPTION", "SEARCH ADMIN SYNC", schedule, syncTaskJob, 2);
          int jobId = getScheduler().addScheduledJob(scheduledJob);
          // The schedule string is saved alongside the job id so later passes can tell whether the
          // definition's schedule changed.
          mScheduledTaskTracker.put(syncTaskDefId, new ScheduledTaskInfo(syncTaskDefId, jobId, scheduleString));

          if(isLoggingDebug())
          {
            logDebug("success - addedScheduledJob - jobId="+jobId+", nextTime = "+new Date(scheduledJob.getNextJobTime()));
          }

        }
      }catch(RuntimeException e)
      {
        // Parse and runtime failures are logged and the definition stays untracked. No exception
        // reaches scheduleSyncTasks, so the other definitions are still processed.
        logError("scheduleString="+scheduleString+"failed ", e);
      }
      catch (PropertyValueParseException e)
      {
        logError("scheduleString="+scheduleString+"failed ", e);
      }

      if(isLoggingDebug()) logDebug("EXIT scheduleSyncTask");
    }

  }

  /**
   * Removes the tracker entry and the Scheduler job under the tracker lock. An id that is not
   * tracked does nothing.
   */
  public void unscheduleSyncTask(String pSyncTaskDefId)
  {
    if(isLoggingDebug())
    {
      logDebug("ENTER unscheduleSyncTask");
    }
    synchronized(mScheduledTaskTracker)
    {
      boolean contains = mScheduledTaskTracker.containsKey(pSyncTaskDefId);
      if(contains)
      {
        if(isLoggingDebug())
        {
          logDebug("unscheduleSyncTask - found task in task tracker");
        }
        ScheduledTaskInfo infoScheduledTask = (ScheduledTaskInfo)mScheduledTaskTracker.remove(pSyncTaskDefId);
        if(isLoggingDebug())
        {
          logDebug("unscheduleSyncTask jobId= "+infoScheduledTask.getSyncTaskJobId());
        }
        getScheduler().removeScheduledJob(infoScheduledTask.getSyncTaskJobId());
      }
    }
    if(isLoggingDebug())
    {
      logDebug("EXIT unscheduleSyncTask");
    }
  }

  /**
   * Convenience overload keyed by the definition's id.
   */
  public void unscheduleSyncTask(SyncTaskDefinition pSyncTaskDef)
  {
    unscheduleSyncTask(pSyncTaskDef.getId());
  }

  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------
  private Collection customizationsOnExtraConfig(ExtraConfig pConfig) 
  {
  	// A null config, or a failed finder lookup, yields an empty list, so deletion continues
  	// without those selections.
  	Collection itemList = new ArrayList();
  	if(pConfig != null)
  	{
    	try
      {
        itemList = getRepositoryHomes().getBaseCustomizationDataSelectionHome().findByExtraConfig(pConfig.getId());
      } catch (FinderException fe) {
      }
  	}
  	return itemList;
  }

  private ArrayList extraConfigDeleteList(ExtraConfig pConfig) 
  {
    // The customization selections are listed before the extra config they hang off, and a null
    // config contributes nothing.
    ArrayList itemsToDelete = new ArrayList();
    if(pConfig != null)
    {
	    // Delete bcds hanging off of extra config
	  	itemsToDelete.addAll(customizationsOnExtraConfig(pConfig));
	
	  	// Delete extra config
	    itemsToDelete.add(pConfig);
    }

    return itemsToDelete;
  }


  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------

  @Override
  public void doStartService() throws ServiceException
  {
    // Not taking duties at startup counts as a release now, so performScheduledTask waits out the
    // blackout before it first tries to take the lock.
    if( !isAssumeSchedulingDutiesAtStartup()) {
      mRelinquishedSchedulingTime = new java.util.Date(System.currentTimeMillis());
    }

    super.doStartService();


    try {
      // The lock is taken only when startup assumption is on and the never flag is off. A failure
      // to get the lock returns quietly inside assumeSchedulingDuties; only a SearchAdminException
      // aborts startup.
      if(isAssumeSchedulingDutiesAtStartup()&& !isNeverAssumeSchedulingDuties())
      {
        assumeSchedulingDuties();
      }
    }
    catch (SearchAdminException e) {
      throw new ServiceException(e);
    }

    // cancel indexing tasks on all projects
    Collection projects = new ArrayList();
    // A failed project lookup leaves the list empty, so no project's indexing is cancelled.
    // Otherwise every project gets cancelIndexingByProject.
    try
    {
      projects = getSearchProjectService().getSearchProjects();
    }
    catch (ObjectNotFoundException e)
    {
    }

    for (Iterator iterator = projects.iterator(); iterator.hasNext();)
    {
      SearchProject project = (SearchProject) iterator.next();
      cancelIndexingByProject(project);
    }

  }

  @Override
  public void doStopService() throws ServiceException 
  {
    // Stopping removes this instance's jobs and releases the lock; it does not interrupt runs
    // already executing.
    try 
    {
    	relinquishSchedulingDuties();
    }
    catch (SearchAdminException e) 
    {
      throw new ServiceException(e);
    }
  }
  //-----------------------------------------------------------------------------------------------------------------
  //-----------------------------------------------------------------------------------------------------------------

  //-----------------------------------------------------------------------------------------------------------------
  /**
   * Creates and saves a synchronization task for the given index from the base sync task configuration.
   * @param pBaseSyncTask - DTO with configuration information to execute the run
   * @param pMakeContentSourceSelectionsExplicit - Content source selections should be freezed, and not use "select all" behaviour.
   * @param pIndex - index the new synchronization task is bound to
   * @return created synchronization task instance.
   * @throws atg.search.SearchAdminException
   * @throws PersistenceException
   */
  public SyncTask generateSyncTask(BaseSyncTask pBaseSyncTask,
                                   boolean pMakeContentSourceSelectionsExplicit, SearchIndex pIndex)
                                   throws SearchAdminException, PersistenceException, javax.ejb.EJBException
  {
    // Starts with an empty old-to-new map and no custom indexing plan.
    return generateSyncTask(pBaseSyncTask, pMakeContentSourceSelectionsExplicit, new HashMap(), null, pIndex);
  }

  public SyncTask generateSyncTask(BaseSyncTask pBaseSyncTask,
                                   boolean pMakeContentSourceSelectionsExplicit,
                                   Map pMapOldToNew,
                                   CustomIndexingPlan pCustomIndexingPlan,
				   SearchIndex pIndex)
    throws SearchAdminException, PersistenceException, javax.ejb.EJBException
  {
    // Sequence: create the task bound to pIndex, map base to new, clone content selections, clone
    // customization data, then save. CreateException and FinderException are wrapped in
    // SearchAdminException.
    Map oldToNewMap = pMapOldToNew;

    try {
      SyncTask newSyncTask = createSyncTask(pBaseSyncTask, pIndex);
      newSyncTask.getId();

      // populate the submap with appropriate content
      addToMap(oldToNewMap, pBaseSyncTask, newSyncTask);

      // Content cloning reads and extends the same map, so partitions cloned by
      // generateSyncTaskIndex are found when content sources are re-parented.
      generateSyncTaskContent(pBaseSyncTask, newSyncTask, pMakeContentSourceSelectionsExplicit, oldToNewMap);

      // Customization selections are cloned after content, and the task is written once at the
      // end.
      generateSyncTaskCustomData(pBaseSyncTask, newSyncTask);

      // save the change to the database
      saveSyncTask(newSyncTask);
      return newSyncTask;
    }
    catch(CreateException e) {
      throw new SearchAdminException(e);
    }
    catch (FinderException e) {
      throw new SearchAdminException(e);
    }
  }

  /**
   * Chooses the index a run writes to and fills pMapOldToNew along the way. Deploy-only and
   * deploy-historical runs reuse an existing index, existing-partition runs clone the current
   * index incrementally or by custom plan, and all other runs fully clone the project's index.
   */
  public SearchIndex generateSyncTaskIndex(BaseSyncTask pBaseSyncTask,
                                           CustomIndexingPlan pCustomIndexingPlan,
                                           Map pMapOldToNew) throws SearchAdminException, RoutingRepositoryException
  {
    // cloning index and associated lps (if deployonly or deployhistorical, it is just the index to deploy)
    boolean bDeployOnlyOrHistorical = SyncTaskTypeEnum.getDeployOnly().equals(pBaseSyncTask.getTaskType().getEnum()) ||
                                      SyncTaskTypeEnum.getDeployHistorical().equals(pBaseSyncTask.getTaskType().getEnum());
    boolean bDeployOnly = SyncTaskTypeEnum.getDeployOnly().equals(pBaseSyncTask.getTaskType().getEnum());

    SearchIndex indexOld, indexNew;
    if (bDeployOnlyOrHistorical)
    {
      // no new index to create, so the old index is used as the new one
      indexOld = pBaseSyncTask.getSourceIndex();

      // Deploy-only falls back to the project's current index when no source index is set.
      // Deploy-historical has no fallback and fails when its source index is null.
      if (bDeployOnly && indexOld == null) {
        indexOld = pBaseSyncTask.getSearchProject().getCurrentIndex();
      }

      if (indexOld == null) {
        throw new SearchAdminException("No old index, cannot deploy.");
      }

      indexNew = indexOld;
      // The index and each of its partitions map to themselves, so later content cloning resolves
      // parents to the same objects.
      addToMap(pMapOldToNew, indexOld, indexNew);

      Iterator oldLps = indexNew.getLogicalPartitions().iterator();
      while (oldLps.hasNext()) {
        LogicalPartition oldLp = (LogicalPartition) oldLps.next();
        // the old logical partitions map to themselves
        addToMap(pMapOldToNew, oldLp, oldLp);
      }
    }
    else if (SyncStepOptionOptionType.getPartitionUseExistingPartition().equals(pBaseSyncTask.getPartitionReuseType().getOptionType()))
    {
      // Existing-partition runs need a current index and fail without one.
      indexOld = pBaseSyncTask.getSearchProject().getCurrentIndex();

      if (indexOld == null) {
        throw new SearchAdminException("Not old index, cannot incrementally index.");
      }

      SearchEnvironment indexingEnv = getSearchProjectService().getIndexingEnvironmentForProject( pBaseSyncTask.getSearchProject() );
      // may need to deal with no index environment here

      if (pCustomIndexingPlan == null) {
        // A null plan picks the incremental clone, and any plan picks the custom clone. Both are
        // expected to record old-to-new pairs in the map.
        indexNew = getRoutingSystemService().cloneIndexForIncremental( indexingEnv, indexOld, pMapOldToNew );
      }
      else {
        indexNew = getRoutingSystemService().cloneIndexForCustom( indexingEnv, indexOld, pCustomIndexingPlan, pMapOldToNew );
      }
    }
    else { // full
      // Full runs start from the project's index, not its current index.
      indexOld = pBaseSyncTask.getSearchProject().getIndex();

      indexNew = getRoutingSystemService().cloneIndexForFull( indexOld,
                                                              pMapOldToNew );
    }

    // Selected content sources whose parent partition belongs to a different index than indexOld
    // only produce a warning. The index is still returned.
    if (!pBaseSyncTask.isIncludeAllContentSources() &&
        pBaseSyncTask.getContentSourceSetSelections().size() != 0)
    {
      // if user selected some content sources to sync, sanity check to
      // make sure they were from the index
      Iterator iterCSSSelected = pBaseSyncTask.getContentSourceSetSelections().iterator();
      while (iterCSSSelected.hasNext())
      {
        ContentSource csssCur = (ContentSource)iterCSSSelected.next();
        if (csssCur.getParentLogicalPartition() != null) {
          SearchIndex indexOfCSSS = csssCur.getParentLogicalPartition().getParentIndex();
          if (indexOfCSSS != null && !indexOfCSSS.equals(indexOld) && isLoggingWarning()) {
            logWarning("Selection not from project.index in cloneSyncTask (" + indexOfCSSS + " != " + indexOld +")");
          }
        }
      } //while
    }

    return indexNew;
  }


  /****************************************************************************************************************
   *   GENERATING SYNCTASK
   *****************************************************************************************************************/

  private SyncTask createSyncTask(BaseSyncTask pBaseSyncTask, SearchIndex indexNew)
    throws javax.ejb.EJBException, javax.ejb.CreateException
  {
    // The new task copies identity, project, source index, selections and flags from the base
    // task, plus one status per step definition.
    SyncTask newSyncTask = getRepositoryHomes().getSyncTaskHome().create();
    newSyncTask.setStartTime(getToday());
    newSyncTask.setIndex(indexNew);

    newSyncTask.setTaskType(pBaseSyncTask.getTaskType());
    newSyncTask.setSubname(pBaseSyncTask.getSubname());
    newSyncTask.setBaseSyncTaskId(pBaseSyncTask.getId());
    newSyncTask.setSearchProject(pBaseSyncTask.getSearchProject());
    // save off the source index used in a base sync task
    newSyncTask.setSourceIndex(pBaseSyncTask.getSourceIndex());

    newSyncTask.setLogicalPartitions(pBaseSyncTask.getLogicalPartitions());
    newSyncTask.setContentSourceSetSelections(pBaseSyncTask.getContentSourceSetSelections());
    newSyncTask.setSearchEnvironmentSelections(pBaseSyncTask.getSearchEnvironmentSelections());

    // Start time is assigned again here with the current timestamp, which is the value the task
    // keeps.
    newSyncTask.setStartTime(new java.sql.Timestamp(System.currentTimeMillis()));
    newSyncTask.setIncludeAllContentSources(pBaseSyncTask.isIncludeAllContentSources());
    newSyncTask.setIncludeAllCustomData(pBaseSyncTask.isIncludeAllCustomData());
    newSyncTask.setPauseIndexing(pBaseSyncTask.isPauseIndexing());

    // Making the step status entries based on the step definitions.

    List syncStepDefs = pBaseSyncTask.getSyncSteps();
    Iterator iter = syncStepDefs.iterator();
    while (iter.hasNext()) {
      // Each definition becomes a NotStarted status with zero errors, carrying the definition's
      // option and type. The statuses follow the definitions' order.
      SyncStepDefinition stepDef = (SyncStepDefinition)iter.next();
      // make a new SyncStepStatus with this information.  There are all required
      // that we have from the step definition.
      SyncStepStatus newStepStatus = getRepositoryHomes().getSyncStepStatusHome().create();
      newStepStatus.setSyncStepDefinition(stepDef);
      newStepStatus.setStepOption(stepDef.getStepOption());
      newStepStatus.setSyncStepType(stepDef.getSyncStepType()); // same as step definition
      newStepStatus.setStatus(SyncStepStatusStatus.getNotStarted());
      newStepStatus.setErrorCount(0);
      newSyncTask.getSyncSteps().add(newStepStatus);
    }

    return newSyncTask;
  }


  /**
   * Cloned selections are attached to the new task, so they are persisted when generateSyncTask
   * saves it.
   */
  private void generateSyncTaskCustomData(BaseSyncTask pBaseSyncTask, SyncTask newSyncTask)
    throws javax.ejb.EJBException, javax.ejb.FinderException, PersistenceException, SearchAdminException
  {
    // clone customizations.  Note there are two different structures for these.
    pBaseSyncTask.isIncludeAllCustomData();

    Collection<BaseCustomizationDataSelection> baseCustomDataSList = new ArrayList();

    // When all custom data is included, the project's selections come from a finder. Otherwise the
    // base task's explicit selections are used.
    if (pBaseSyncTask.isIncludeAllCustomData()) {
      // when pulling all, use hard-coded finder
      baseCustomDataSList = getRepositoryHomes().getProjectCustomizationDataSelectionHome().findByProject(pBaseSyncTask.getSearchProject().getId());
    }
    else {
      baseCustomDataSList = pBaseSyncTask.getCustomDataSelections();
    }
    Iterator iterBCD = baseCustomDataSList.iterator();
    while (iterBCD.hasNext()) {

      BaseCustomizationDataSelection bcdOld = (BaseCustomizationDataSelection)iterBCD.next();
      SyncTaskCustomizationDataSelection stcdNew = cloneBCDSelectToSTCDSelect(bcdOld, pBaseSyncTask);
      newSyncTask.getCustomDataSelections().add(stcdNew);
    }
  }

  /**
   * Rebuilds the new task's content source selections from scratch. They start cleared, so the
   * selections copied by createSyncTask are replaced.
   */
  private void generateSyncTaskContent(BaseSyncTask pBaseSyncTask, SyncTask newSyncTask,
                                       boolean pMakeContentSourceSelectionsExplicit,
                                       Map pMapOldToNew)
    throws SearchAdminException, FinderException
  {
    // clone the selected content sources

    newSyncTask.getContentSourceSetSelections().clear();

    // Include-all leaves the selections empty unless pMakeContentSourceSelectionsExplicit is set.
    // In that case every project content source is cloned and added.
    if (pBaseSyncTask.isIncludeAllContentSources()) {
      // if option is ALL, if we are to explicitly create the selection, do it now
      if (pMakeContentSourceSelectionsExplicit) {
        Collection collCSSAll = getSearchProjectService().getContentByProject(pBaseSyncTask.getSearchProject());
        // add them all into the selections
        Iterator iterCSSOld = collCSSAll.iterator();
        while (iterCSSOld.hasNext()) {
          ContentSource cssOld = (ContentSource)iterCSSOld.next();
          ContentSource cssNew = cloneContent(pMapOldToNew, cssOld);
          newSyncTask.getContentSourceSetSelections().add(cssNew);
        }
      }
    }
    else
    {
      // deploy tasks are handled separately below
      String typeTask = pBaseSyncTask.getTaskType().getEnum().toString();
      // The deploy types are detected by comparing the enum's string form.
      if ((!typeTask.equals("deploy_only")) &&
          (!typeTask.equals("deploy_historical")) )
      {
        // Gathers explicit selections, every source of each selected partition, and sources pulled
        // in by lossy partitions into one set, then clones each one once.
        Collection collCSSAll = getSearchProjectService().getContentByProject(pBaseSyncTask.getSearchProject());
        Set setCSSS = new HashSet();

        //add selected content sources
        setCSSS.addAll(pBaseSyncTask.getContentSourceSetSelections());

        //add content sources in all selected logical partitions
        Iterator iter = pBaseSyncTask.getLogicalPartitions().iterator();
        while (iter.hasNext()) {
          LogicalPartition logPart = (LogicalPartition) iter.next();
          Collection partContent = getSearchProjectService().getContentSourcesByPartition(logPart);
          setCSSS.addAll(partContent);
        }

        // add content sources that target lossy logical partitions
        addContentSourcesThatTargetLossyLogicalPartitions(pBaseSyncTask.getSearchProject(),
                                                          setCSSS,
                                                          collCSSAll,
                                                          setCSSS);

        Iterator iterCSSSOld = setCSSS.iterator();
        while (iterCSSSOld.hasNext()) {
          ContentSource cssOld = (ContentSource)iterCSSSOld.next();
          ContentSource cssNew = cloneContent(pMapOldToNew, cssOld);
          newSyncTask.getContentSourceSetSelections().add(cssNew);
          addToMap(pMapOldToNew, cssOld, cssNew);
        }
      }
      else // deploy_only or deploy_historical
      {
        // Deploy runs add the existing content sources of every partition in the task's index,
        // uncloned.
        SearchProjectService searchProjectService  = ServiceFactory.getInstance().getSearchProjectService();
        for (Iterator itPartition = newSyncTask.getIndex().getLogicalPartitions().iterator();
             itPartition.hasNext();)
        {
          LogicalPartition logicalPartition =(LogicalPartition)itPartition.next();
          Collection colSources = searchProjectService.getContentSourcesByPartition(logicalPartition);
          for (Iterator itColl = colSources.iterator(); itColl.hasNext();)
          {
            ContentSource contentSource = (ContentSource)itColl.next();
            newSyncTask.getContentSourceSetSelections().add(contentSource);
          }
        }
      }
    }
  }

  /**
   * Copies a base customization selection onto a new task-level selection. The adapter id, task
   * and type are passed to the content service, and shared id, extra config and members are copied
   * afterwards.
   */
  SyncTaskCustomizationDataSelection cloneBCDSelectToSTCDSelect(BaseCustomizationDataSelection bcds, BaseSyncTask pBaseSyncTask)
    throws SearchAdminException, PersistenceException, javax.ejb.EJBException, javax.ejb.FinderException
  {
    try {
      SyncTaskCustomizationDataSelection stcdsNew = getContentService().createSyncTaskCustomizationDataSelection(
        bcds.getContentSourceAdapter().getId(),
        pBaseSyncTask,
        CustomizationType.getEnumFromString(bcds.getCustomizationDataType()),
        null
        );

      stcdsNew.setSharedId(bcds.getSharedId());
      stcdsNew.setExtraConfig(bcds.getExtraConfig());
      stcdsNew.setMembers(bcds.getMembers());
      return stcdsNew;
    }
    catch (CreateException e) {
      throw new SearchAdminException(e);
    }
  }

  // add an error to the step status to inform the user that something
  // related to the step failed.
  public SyncStepStatusError createError(SyncStepStatus pStatus)
    throws SearchAdminException
  {
    // The error is linked both ways (status to error and error to status) and stamped with the
    // current time. The caller saves it.
    SyncStepStatusError error;
    try {
      error = getRepositoryHomes().getSyncStepStatusErrorHome().create();
      pStatus.getErrors().add(error);
      error.setSyncStepStatus(pStatus);
      error.setOccurredTime(new java.sql.Timestamp(System.currentTimeMillis()));
      return error;
    }
    catch (CreateException e) {
      throw new SearchAdminException(e);
    }
  }

  public SyncStepStatus getSyncStepStatusById(String pId)
    throws ObjectNotFoundException
  {
    try {
      return getRepositoryHomes().getSyncStepStatusHome().findByPrimaryKey(pId);
    }
    catch (FinderException e) {
      throw new ObjectNotFoundException("SyncStepStatus not found",e,pId,"SyncStepStatus");
    }
  }


  ContentSource cloneContent(Map pOldToNewMap, ContentSource pCSS)
    throws SearchAdminException
  {
    // return cloned cssNew if it's in the map
    ContentSource cssNew = (ContentSource)pOldToNewMap.get(pCSS);
    if (cssNew != null) { return cssNew; }

    LogicalPartition lpNew = null;

    // The clone is re-parented to the partition's counterpart in the map. A source without a
    // parent is cloned with a null partition.
    if(pCSS.getParentLogicalPartition() != null) {
      lpNew = getNewLogicalPartition(pCSS.getParentLogicalPartition(), pOldToNewMap);
      // An unchecked exception is thrown when no cloned partition matches directly or by shared
      // id.
      if (lpNew == null) { throw new RuntimeException("Failed to find cloned LogicalPartition"); }
    }

    // Create a cssNew
    try {
        cssNew = getContentService().cloneContentForIndexing(lpNew, pCSS);
        List custSelections = pCSS.getCustomizationDataSelections();
        Iterator iterCDS = custSelections.iterator();
        while (iterCDS.hasNext()) {
          ContentSourceSetCustomizationDataSelection cdsOrig = (ContentSourceSetCustomizationDataSelection)iterCDS.next();

          // use the copy of the adapter if one exists in the map
          ContentSourceAdapter csaCopy = (ContentSourceAdapter)getOrigOrCopy(pOldToNewMap, cdsOrig.getContentSourceAdapter());

          // Each customization selection is recreated on the clone. It uses the adapter's copy
          // when the map holds one, otherwise the original adapter.
          ContentSourceSetCustomizationDataSelection cdsCopy = getContentService().createContentSourceSetCustomizationDataSelection(
            csaCopy.getId(),
            cssNew.getId(),
            null,
            cdsOrig.getCustomizationDataType()
            );

          cdsCopy.getMembers().addAll(cdsOrig.getMembers());
          cdsCopy.setExtraConfig(cdsOrig.getExtraConfig());
          cdsCopy.setSharedId(cdsOrig.getSharedId());
          addToMap(pOldToNewMap, cdsOrig, cdsCopy);
        }

        // Recording the pair lets later calls and generateSyncTaskContent reuse this clone.
        addToMap(pOldToNewMap, pCSS, cssNew);
        return cssNew;
    }
    catch(PersistenceException e) {
      throw new SearchAdminException(e);
    }
    catch(FinderException e) {
      throw new SearchAdminException(e);
    }
    catch(javax.ejb.CreateException e) {
      throw new SearchAdminException(e);
    }
  }

  // This is used for creating index instances where logical partitions relationships are preserved.  When cloning
  // content, we will want to update its logical partition to the new logical partition created in the index.
  // cloning strategy should create and place the new index in the old map when doing the lp cloning, so that we can
  // retrieve it when needed.
  public LogicalPartition getNewLogicalPartition(LogicalPartition pOrigLP, Map pOldToNewMap)
  {
    // Looks the partition up directly first. If that fails, it scans the map's values for a
    // LogicalPartition with the same shared id.
    LogicalPartition lpFound = (LogicalPartition)pOldToNewMap.get( pOrigLP );

    if (lpFound == null) {
      // look for the new reuse partition.  get id of shared id of old partition, then search for
      // new incarnation.
      // this is sort of brute force in matching logical partitions but works well enough for consistent indices.
      Iterator iterNews = pOldToNewMap.values().iterator();
      String strSharedId = pOrigLP.getSharedId();
      while (iterNews.hasNext()) {
        Object objCur = iterNews.next();
        if (objCur instanceof LogicalPartition) {
          LogicalPartition lpCur = (LogicalPartition)objCur;
          // Example: an original with shared id s1 and no direct entry resolves to the first
          // mapped partition whose shared id is s1. With none, null is returned.
          if (strSharedId.equals(lpCur.getSharedId())) { lpFound = lpCur; break; }
        }
      }
    }
    return(lpFound);
  }



  /**
   * A null map silently skips recording.
   */
  private void addToMap(Map pMap, Object pOriginal, Object pCopy) {
    if (pMap != null) { pMap.put(pOriginal, pCopy); }
  }

  /**
   * Returns the mapped copy if present, else the original itself.
   */
  private Object getOrigOrCopy(Map pMap, Object pOriginal) {
    Object pFound = pMap.get(pOriginal);
    if (pFound == null) return pOriginal;
    return pFound;
  }



  /**
   * for testing functionality
   */
  public void setTestCloneById(String pSyncTaskDefId)
    throws SearchAdminException, ObjectNotFoundException, PersistenceException, javax.ejb.EJBException, RoutingRepositoryException
  {
    // Builds the index first and then the sync task with explicit selections, sharing one map so
    // cloned content finds the cloned partitions.
    SyncTaskDefinition syncTaskDef = getSyncTaskDefinitionById(pSyncTaskDefId);

    // construct the index without SyncTask for setTestCloneById() and later generate the SyncTask bound to the index
    Map mapOldToNew = new HashMap();
    SearchIndex indexNew = generateSyncTaskIndex(syncTaskDef.getBaseSyncTask(), null, mapOldToNew);
    generateSyncTask(syncTaskDef.getBaseSyncTask(), true, mapOldToNew, null, indexNew);

    return;
  }

  public String getTestCloneById() {
    return null;
  }


  //-------------------------------------------------------------------------
  // Helper method to get the ability to execute schedule ownership
  protected synchronized boolean acquireSchedulingLock() throws SearchAdminException {
    // Already holding the lock returns true without calling the lock manager.
    if(mOwnsSchedulingLock) {
      return true;
    }

    try {
      // Waits with a timeout of 10 for the write lock, owned by this service object.
      getClientLockManager().acquireWriteLock(SCHEDULING_LOCK_NAME, this, 10L);
      mOwnsSchedulingLock = true;
      return true;
    } catch (DeadlockException e) {
      throw new SearchAdminException(e);
    } catch (TimeExceededException e) {
      // A timeout means another owner holds the lock, and false lets callers simply skip
      // scheduling. A deadlock is rethrown.
      return false;
    }
  }

  // Helper method to release the ability to execute schedule ownership
  protected synchronized boolean releaseSchedulingLock() throws SearchAdminException {
    // Not holding the lock returns false and touches nothing.
    if(!mOwnsSchedulingLock) {
      return false;
    }

    try {
      getClientLockManager().releaseWriteLock(SCHEDULING_LOCK_NAME, this);
      mOwnsSchedulingLock = false;
      return true;
    } catch (LockManagerException e) {
      throw new SearchAdminException(e);
    }
  }

  /**
   * Taking the lock and then reconciling happen under the service's monitor. A lost race for the
   * lock returns before any jobs are touched.
   */
  public synchronized void assumeSchedulingDuties()  throws SearchAdminException
  {
    if(this.mOwnsSchedulingLock)
    {
      if(this.isLoggingDebug())
      {
        logDebug("Already own scheduling lock. No new duties to assume.");
      }
    }else{
      if(!acquireSchedulingLock()) return;
      if(this.isLoggingInfo())
      {
        logInfo("Assuming synchronization scheduling duties.");
      }
    }

    // Also runs when the lock was already held, so a call from a current owner refreshes the jobs.
    scheduleSyncTasks();
  }

  public synchronized  void relinquishSchedulingDuties()  throws SearchAdminException
  {
    // The time is recorded first, even when the lock is not held, which restarts the blackout.
    mRelinquishedSchedulingTime = new java.util.Date(System.currentTimeMillis());
    if (!mOwnsSchedulingLock && isLoggingDebug()) {
      logDebug("Not relinquishing scheduling duties, because not currently owned");
    }
    if (isLoggingInfo ()) {
      logInfo ("Relinqushing scheduling duties.");
    }

    // Jobs are removed before the lock is released, so a new owner will not add jobs while this
    // instance still has its own.
    unscheduleSyncTasks();
    releaseSchedulingLock();
    if (isLoggingInfo ()) {
      logInfo ("Scheduling duties relinquished. Currently executing synchronizations may still run to completion.");
    }
  }

  /**
   * Runs on this service's own schedule. An owner reconciles jobs; a non-owner tries to take over
   * unless the never flag is set or the blackout is still running. SearchAdminException is logged,
   * not thrown.
   */
  public void performScheduledTask(Scheduler pScheduler, ScheduledJob pJob)
  {
    try {
      if(getOwnsScheduleLock()) {
        scheduleSyncTasks();
      } 
      else {
        // If we should never assume scheduling duties, leave
        if(isNeverAssumeSchedulingDuties()) return;

        // Make sure the blackout period has passed
        // since relinquishing the schedule lock before we assume the role again
        java.util.Date dateRelinquished = getRelinquishedSchedulingTime();
        boolean bShouldAssume = true;

        if ((getNumMinutesPostRelinquishSchedulingReassumptionBlackout() > 0) &&
            (dateRelinquished != null)) {
          // Example: with a 10-minute blackout, a release 4 minutes ago gives 240,000 ms, which is
          // below 600,000, so takeover is skipped.
          long millisSinceRelinquish  = (System.currentTimeMillis() - dateRelinquished.getTime());
          if (millisSinceRelinquish < (getNumMinutesPostRelinquishSchedulingReassumptionBlackout() * 1000 * 60)) {
            if (isLoggingDebug()) {
              logDebug("Not assuming scheduling duties, because still in post relinquishing blackout.");
            }
            bShouldAssume = false;
          }
        }
        if(bShouldAssume) assumeSchedulingDuties();
      }

   } catch (SearchAdminException sae) {
     logError (sae);
   }
  }

  //-------------------------------------------------------------------------
  // Methods used in conjuction with all the lost partition information

  protected void addContentSourcesThatTargetLossyLogicalPartitions(SearchProject pSearchProject,
  	                                                               Collection pSourceContentSources,
                                                                   Collection pAllContentSources,
                                                                   Collection pDestContentSources)
  {
    // An empty source collection adds nothing. Otherwise, lossy partitions that are also parents
    // of source content get every content source targeting them added to pDestContentSources.
    if(pSourceContentSources.size() == 0)
    {
      return;
    }
    Set setSourceLogicalPartitions = new HashSet();
    Iterator iterSourceContentSources = pSourceContentSources.iterator();
    while(iterSourceContentSources.hasNext())
    {
      ContentSource csCur = (ContentSource)iterSourceContentSources.next();
      // The parent partitions of the source content are collected so only lossy partitions that
      // will receive content are refreshed.
      setSourceLogicalPartitions.add(csCur.getParentLogicalPartition());
    }

    List listLossyLogicalPartitions = getTargetLogicalPartitionsThatLostContentSources(pSearchProject,
                                                                                          pSourceContentSources,
                                                                                          pAllContentSources);
    if(listLossyLogicalPartitions.size() != 0)
    {
      Iterator iterLPs = listLossyLogicalPartitions.iterator();
      while(iterLPs.hasNext())
      {
        LogicalPartition lpCur = (LogicalPartition)iterLPs.next();
        // A lossy partition with no incoming source content is left alone.
        if(setSourceLogicalPartitions.contains(lpCur))
        {
          // Means this lp will receive new content, so we should refresh the
          // logical partition with content sources that target this partition.
          addContentSourcesThatTargetLogicalPartition(pAllContentSources,
                                                      pDestContentSources,
                                                      lpCur);
        }
      }
    }
  }

  protected void addContentSourcesThatTargetLogicalPartition(Collection pAllContentSources,
                                                             Collection pDestContentSources,
                                                             LogicalPartition pLogicalPartition)
  {
    Iterator iterSourceContentSources = pAllContentSources.iterator();
    // Matching is by the partition's shared id, so sources of a different partition instance with
    // the same shared id also match.
    String strSharedLPId = pLogicalPartition.getSharedId();

    while(iterSourceContentSources.hasNext())
    {
      ContentSource csCur = (ContentSource)iterSourceContentSources.next();
      if(strSharedLPId.equals(csCur.getParentLogicalPartition().getSharedId()))
      {
        // The contains check keeps a source that is already present from being added again.
        if (!pDestContentSources.contains( csCur ) )
        {
           if(isLoggingDebug())
             logDebug("Adding content source "+csCur+" because targets lossy logical partition "+pLogicalPartition);
           pDestContentSources.add(csCur);
        }
      }
    }

  }


  /**
   * Return a list of logical partitions targeted by the given content sources that are now targeted by
   * fewer content sets than the project recorded before.
   *
   * @param pSearchProject - project holding the previous content source targets.
   * @param pTargetContentSources - collection of content sources whose target partitions are checked.
   * @param pAllContentSources - collection of all content sources in the index.
   * @return list of lossy logical partitions.
   */
  public List getTargetLogicalPartitionsThatLostContentSources(SearchProject pSearchProject,
                                                               Collection pTargetContentSources,
                                                               Collection pAllContentSources)
  {
    // A partition is lossy when content sets recorded for it earlier no longer all target it.
    // Example: recorded A→{cs1,cs2} and current A→{cs1} makes A lossy; current A→{cs1,cs2,cs3}
    // does not. Each lossy partition is listed once.
    ArrayList listLossyLogicalPartitions = new ArrayList();

    // for each logical partition in the target index, it's lossy if the last one had more content sources targeting it, than the new one.

    // first construct a set of shared content source ids for each logical partition in the last index.
    // the shared content source ids are the content set identifiers.

    // shared logical partition id --> shared content set ids (previous)
    Map mapOldSharedLogicalPartitionIdToSharedContentSetIds = createSharedLogicalPartitionIdToSharedContentSetIdsMap(pSearchProject.getSharedContentSourceIdToTargetIds());
    // shared logical partition id --> shared content set ids (current)
    Map mapNewSharedLogicalPartitionIdToSharedContentSetIds = new HashMap();
    // shared logical partition id -> logical partition
    Map mapSharedLogicalParitionIdsToNewLogicalPartitions = new HashMap();

    Iterator iterContentSources = pAllContentSources.iterator();
    while(iterContentSources.hasNext())
    {
      ContentSource csCur = (ContentSource)iterContentSources.next();
      LogicalPartition lpTarget = csCur.getParentLogicalPartition();

      String strSharedLogicalPartitionId = lpTarget.getSharedId();
      // The current maps are built from all content sources, keyed by partition shared id. The
      // last partition seen for a shared id is kept.
      mapSharedLogicalParitionIdsToNewLogicalPartitions.put( strSharedLogicalPartitionId, lpTarget );

      Set setFound = (Set)mapNewSharedLogicalPartitionIdToSharedContentSetIds.get(strSharedLogicalPartitionId);
      if(setFound == null)
      {
        setFound = new HashSet();
        mapNewSharedLogicalPartitionIdToSharedContentSetIds.put(strSharedLogicalPartitionId, setFound);
      }

      // add the id of the current content source... will flesh out the map from logical partition to target
      // content source, in our target dimension.
      setFound.add(csCur.getSharedId());
    }

    // now examine each targeted content source.  See if it was lossy.  if it was, add the parent logical partition to our dest
    // collection of lossy logical partitions.
    Iterator iterTargetContentSources = pTargetContentSources.iterator();
    while(iterTargetContentSources.hasNext())
    {
      ContentSource csCur = (ContentSource)iterTargetContentSources.next();
      LogicalPartition lpTarget = csCur.getParentLogicalPartition();

      String strSharedLogicalPartitionId = lpTarget.getSharedId();

      // if the target partition is targeted by all the content sets it had last time, it is not lossy.
      Set setNewContentSets = (Set)mapNewSharedLogicalPartitionIdToSharedContentSetIds.get(strSharedLogicalPartitionId);

      Set setOldContentSets = (Set)mapOldSharedLogicalPartitionIdToSharedContentSetIds.get(strSharedLogicalPartitionId);
      // Partitions with no recorded sets are never lossy. Otherwise the partition is lossy when
      // the current set lacks any recorded set.
      if( (setOldContentSets != null) &&
          (!setOldContentSets.equals(setNewContentSets)) &&
          (!setNewContentSets.containsAll(setOldContentSets)) )
      {
        if(!listLossyLogicalPartitions.contains(lpTarget))
          listLossyLogicalPartitions.add(lpTarget);
      }
    }
    return(listLossyLogicalPartitions);
  }


  protected Map createSharedLogicalPartitionIdToSharedContentSetIdsMap(Map pSharedContentSetIdToContentSourceTargetIds)
  {
    // Inverts the project's content-set-to-target map by partition. Example: cs1→A, cs2→A, cs3→B
    // becomes A→{cs1,cs2}, B→{cs3}.
    Iterator iterEntries = pSharedContentSetIdToContentSourceTargetIds.entrySet().iterator();
    Map mapNew = new HashMap();

    while(iterEntries.hasNext())
    {
      Map.Entry entryCur = (Map.Entry)iterEntries.next();
      String strSharedContentSetId = (String)entryCur.getKey();
      ContentSourceTargetIds csti = (ContentSourceTargetIds)entryCur.getValue();
      String strSharedLogicalPartitionId = csti.getSharedLogicalPartitionId();

      Set setFound = (Set)mapNew.get( strSharedLogicalPartitionId );
      if(setFound == null)
      {
        setFound = new HashSet();
        mapNew.put( strSharedLogicalPartitionId, setFound );
      }
      setFound.add( strSharedContentSetId );
    }
    return mapNew;
  }

  //-------------------------------------------------------------------------
  /**
   * For a project, indexing tasks could in progress corresponding to the recent sync tasks.
   * Cancel them explicitly
   * @param pProject
   */
  public void cancelIndexingByProject(SearchProject pProject)
  {
    // Only when the index loader reports that it did not stop a thread for the project does this
    // fall back to the recent runs: for each run and each indexing environment, it cancels
    // indexing, marks the remaining steps Cancelled and sets the end time.
    if (!getIndexLoader().cancelIndexingThreadByProjectId(pProject.getId()))
      try
      {
        Collection tasks = getRecentSyncTasks(pProject);

        Set searchEnvs = pProject.getSearchEnvironments();
        Iterator iter = tasks.iterator();

        while(iter.hasNext())
        {
          SyncTask task = (SyncTask) iter.next();
          for (Iterator iterator = searchEnvs.iterator(); iterator.hasNext();)
          {
            SearchEnvironment searchEnv = (SearchEnvironment) iterator.next();
             // Only indexing-type environments are cancelled. Staging and production are skipped.
             if (SearchEnvironmentEnvType.getIndexing().equals( searchEnv.getEnvType() ) )
             {
              getRoutingSystemService().cancelIndexing(searchEnv);
              getIndexLoader().setRemainingSyncStepStatuses(task, SyncStepStatusStatus.getCancelled());
              task.setEndTime(new java.sql.Timestamp(System.currentTimeMillis()));
            }

          }
        }

      } catch (ObjectNotFoundException e)
      {
        //ignore, no sync tasks found
      }
  }

  public String getLossyLogicalPartitionsForProject()
  {
    return null;
  }

  public void setLossyLogicalPartitionsForProject(String pProjectId) throws ObjectNotFoundException
  {
    // Diagnostic setter: treats every project content source as both target and universe, and
    // prints the sources and the lossy partitions found.
    SearchProject searchProject = this.getSearchProjectService().getSearchProjectById(pProjectId);
    Collection contentSources = this.getSearchProjectService().getContentByProject(searchProject);
    System.out.println("contentSources = " + contentSources);
    List lossyLPs = this.getTargetLogicalPartitionsThatLostContentSources(searchProject, contentSources, contentSources);
    System.out.println("lossyLPs = " + lossyLPs);
  }
//-------------------------------------------------------------------------
  /**
   * Simple validation to confirm that a base sync task can actually execute.
   * Custom tasks are never valid.  If not all content is included, the task is only
   * valid when it uses the existing post index customizations.
   */
  public boolean isBaseSyncTaskValid(BaseSyncTask pBaseSyncTask) {

      // Custom runs are always invalid. Include-all runs are valid. Partial runs are valid only
      // with the use-existing post-index customization option, so partial content with the
      // load-latest option returns false.
      if (SyncTaskTypeEnum.getCustom().equals(pBaseSyncTask.getTaskType().getEnum())) { return false; }

      if (pBaseSyncTask.isIncludeAllContentSources()){
        // good as if we were creating a clean partition
      }
      else {
        if(!SyncStepOptionOptionType.getPostIndexCustomizationUseExisting().equals(pBaseSyncTask.getPostIndexCustomization().getOptionType())) { return false; }
        return true;
      }

      // content source sets is not being checked (too tough at this point)

      return true;
  }
}
