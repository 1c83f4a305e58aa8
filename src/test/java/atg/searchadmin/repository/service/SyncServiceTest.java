/*
 * Integration tests for SyncService, run against a module that TestModule starts once in a
 * temporary folder. The services are fetched once in start and shared by all three tests, so each
 * test makes its own project and folder under a distinct name. Definitions are made through the
 * service's factory methods, saved, and then always read back by id, so the checks see stored
 * state rather than the objects in hand. The scheduling test takes the service's scheduling lock
 * away and gives it back with assumeSchedulingDuties, leaving the shared service as it found it
 * for the other tests.
 */
package atg.searchadmin.repository.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import atg.nucleus.Nucleus;
import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.TestModule;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncStepOption;
import atg.searchadmin.repository.beans.SyncStepOptionOptionType;
import atg.searchadmin.repository.beans.SyncTask;
import atg.searchadmin.repository.beans.SyncTaskDefinition;
import atg.searchadmin.repository.beans.SyncTaskTypeEnum;
import atg.service.lockmanager.ClientLockManager;
import atg.service.lockmanager.TimeExceededException;
import atg.service.scheduler.Scheduler;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Sync task definitions and their scheduling, run from the module's start. */
public class SyncServiceTest {
  /**
   * One folder for the whole class, removed by JUnit after the last test; the module's files and
   * every test's content folders live under it.
   */
  @ClassRule
  public static TemporaryFolder sFolder = new TemporaryFolder();

  /**
   * Set once by start and shared by every test; the lock manager is kept so the scheduling test
   * can compete for the service's lock as a second owner.
   */
  private static SearchProjectService sProjects;
  private static SyncService sSync;
  private static Scheduler sScheduler;
  private static ClientLockManager sLocks;

  @BeforeClass
  public static void start() throws Exception {
    Nucleus nucleus = TestModule.start(sFolder.getRoot());
    sProjects = TestModule.projects();
    sSync = TestModule.sync();
    sScheduler = TestModule.scheduler();
    // Resolved by its container path; the cast expects a ClientLockManager at that path.
    sLocks = (ClientLockManager) nucleus.resolveName("/atg/service/lockmanager/ClientLockManager");
  }

  /**
   * Unwraps a step option to its type, passing null through, because a base task leaves a step
   * option null where its task type has no such step (the pre-index-only definition has no
   * post-index or deployment option).
   */
  private static SyncStepOptionOptionType type(SyncStepOption pOption) {
    return pOption == null ? null : pOption.getOptionType();
  }

  @Test
  public void definitionsKeepTheirStepOptionsAndAreDeleted() throws Exception {
    SearchProject project = sProjects.createSearchProject("Definitions", "", false, "set", "", "definitions",
        Locale.ENGLISH);
    // These environments are the deploy targets for three of the factories; the pre-index-only
    // factory takes none.
    Collection envs = project.getSearchEnvironments();
    SyncTaskDefinition[] defs = {
        sSync.createFullSyncTaskDefinition(project, "full", envs),
        sSync.createIncrementalSyncTaskDefinition(project, "incremental", envs),
        sSync.createPreIndexOnlySyncTaskDefinition(project, "pre"),
        sSync.createPostIndexOnlySyncTaskDefinition(project, "post", envs)};
    // Saved first, because the loop below reads every definition back through the service by id.
    for (SyncTaskDefinition def : defs)
      sSync.saveSyncTaskDef(def);

    // read back by id: {schedule, task type, partition, pre-index, content, post-index, deployment}
    Object[][] expected = {
        {null, SyncTaskTypeEnum.getComplete(), SyncStepOptionOptionType.getPartitionUseCleanPartition(),
            SyncStepOptionOptionType.getPreIndexCustomizationsLoadLatest(), SyncStepOptionOptionType.getContentBuildIndex(),
            SyncStepOptionOptionType.getPostIndexCustomizationLoadLatest(), SyncStepOptionOptionType.getDeploymentDeployIndex()},
        {"MANUAL", SyncTaskTypeEnum.getIncremental(), SyncStepOptionOptionType.getPartitionUseExistingPartition(),
            SyncStepOptionOptionType.getPreIndexCustomizationsUseExisting(), SyncStepOptionOptionType.getContentBuildIndex(),
            SyncStepOptionOptionType.getPostIndexCustomizationLoadLatest(), SyncStepOptionOptionType.getDeploymentDeployIndex()},
        {null, SyncTaskTypeEnum.getApplyPreIndexCustomizationOnly(), SyncStepOptionOptionType.getPartitionUseCleanPartition(),
            SyncStepOptionOptionType.getPreIndexCustomizationsLoadLatest(), SyncStepOptionOptionType.getContentDoNotIndex(),
            null, null},
        {"MANUAL", SyncTaskTypeEnum.getApplyPostIndexCustomizationOnly(), SyncStepOptionOptionType.getPartitionUseExistingPartition(),
            SyncStepOptionOptionType.getPreIndexCustomizationsUseExisting(), SyncStepOptionOptionType.getContentDoNotIndex(),
            SyncStepOptionOptionType.getPostIndexCustomizationLoadLatest(), SyncStepOptionOptionType.getDeploymentDeployIndex()}};
    // Row i of expected belongs to defs[i]: column 0 is compared with the definition's schedule,
    // and subList(1, 7) (end exclusive) gives the six option columns compared as one list. For i =
    // 2, the last two expected values are null, which type() returns for a missing option.
    for (int i = 0; i < defs.length; i++) {
      SyncTaskDefinition def = sSync.getSyncTaskDefinitionById(defs[i].getId());
      // The base task is looked up again by its own id, so that lookup path is covered as well as
      // the definition's link.
      BaseSyncTask base = sSync.getBaseSyncTaskById(def.getBaseSyncTask().getId());
      assertEquals(expected[i][0], def.getSchedule());
      // Comparing one list reports all six values in a single failure message.
      assertEquals(Arrays.asList(expected[i]).subList(1, 7), Arrays.asList(base.getTaskType().getEnum(),
          type(base.getPartitionReuseType()), type(base.getPreIndexCustomization()), type(base.getIndexType()),
          type(base.getPostIndexCustomization()), type(base.getDeploymentType())));
      // the indexing environment is never a deploy target
      assertEquals(i == 2 ? 0 : 1, base.getSearchEnvironmentSelections().size());
    }

    // a base task built option by option, wrapped in a definition
    BaseSyncTask harvest = sSync.createBaseSyncTask(sSync.getSyncTaskType(SyncTaskTypeEnum.getHarvestOnly()), project,
        SyncStepOptionOptionType.getPartitionUseExistingPartition(), null, SyncStepOptionOptionType.getContentDoNotIndex(),
        null, SyncStepOptionOptionType.getIndexingDefaultOption(), null, "harvest", true, true);
    harvest.setAcquisitionType(SyncStepOptionOptionType.getHarvestHarvestContent());
    SyncTaskDefinition harvestDef = sSync.createSyncTaskDefinition(harvest);
    sSync.saveSyncTaskDef(harvestDef);
    // Read through the definition rather than by the base id, which checks that the saved
    // definition still points at this base task.
    BaseSyncTask read = sSync.getSyncTaskDefinitionById(harvestDef.getId()).getBaseSyncTask();
    assertEquals(SyncStepOptionOptionType.getHarvestHarvestContent(), type(read.getAcquisitionType()));
    assertEquals(SyncStepOptionOptionType.getPartitionUseExistingPartition(), type(read.getPartitionReuseType()));
    assertEquals(SyncStepOptionOptionType.getIndexingDefaultOption(), type(read.getIndexingOption()));
    assertTrue(read.isPauseIndexing());
    // The project already holds two definitions of its own, so after the four in defs and the
    // harvest one the count is 2 + 4 + 1 = 7. The count comes from the project object fetched at
    // creation, so the test expects it to reflect later saves.
    assertEquals(2 + defs.length + 1, project.getSyncTaskDefinitions().size());

    sSync.deleteSyncTaskDefinition(harvestDef.getId());
    sSync.deleteBaseSyncTask(harvest.getId());
    // Each lookup must throw ObjectNotFoundException: the empty catch is the passing path, and
    // fail runs only if the lookup returns.
    try {
      sSync.getSyncTaskDefinitionById(harvestDef.getId());
      fail("definition not deleted");
    } catch (ObjectNotFoundException expectedException) {
    }
    try {
      sSync.getBaseSyncTaskById(harvest.getId());
      fail("base task not deleted");
    } catch (ObjectNotFoundException expectedException) {
    }
    // With the harvest definition gone, the count drops back to 2 + 4 = 6.
    assertEquals(2 + defs.length, project.getSyncTaskDefinitions().size());
  }

  @Test
  public void setTestCloneByIdMakesATaskOnANewIndexWithTheProjectsContent() throws Exception {
    // newFolder throws if the name already exists under the class folder, so each test uses its
    // own name.
    File files = sFolder.newFolder("Clone");
    SearchProject project = TestModule.fileProject("Clone", "first", files, "");
    // A second content set is added so that the cloned task has to select sources from both sets,
    // not only from the project's first one.
    String secondSet = TestModule.content().createContentSet(project.getId(), "Clone second", "second", "clone2");
    TestModule.addFiles(secondSet, "second", files, "");
    SyncTaskDefinition cloned = sSync.createFullSyncTaskDefinition(project, "cloned", project.getSearchEnvironments());
    sSync.saveSyncTaskDef(cloned);

    // Nothing is returned, so the task is found in the project's history by its subname; if there
    // are several matches, the loop keeps the last.
    sSync.setTestCloneById(cloned.getId());

    SyncTask task = null;
    for (Object each : sSync.getSyncTaskHistory(project))
      if ("cloned".equals(((SyncTask) each).getSubname()))
        task = (SyncTask) each;
    assertNotNull(task);
    assertNotNull(task.getIndex());
    // The clone must run on an index of its own, not on the project's index.
    assertFalse(task.getIndex().equals(project.getIndex()));
    Set<String> selected = new HashSet<String>();
    // Names are gathered into a set, so the order of the selections doesn't matter.
    for (Object source : task.getContentSourceSetSelections())
      selected.add(((ContentSource) source).getName());
    assertEquals(new HashSet<String>(Arrays.asList("first", "second")), selected);
    try {
      sSync.setTestCloneById("no-such-definition");
      fail("an unknown definition");
    } catch (ObjectNotFoundException expected) {
    }
  }

  @Test
  public void scheduledDefinitionIsRunByTheSchedulerUntilUnscheduled() throws Exception {
    // the start took the scheduling lock
    assertTrue(sSync.getOwnsScheduleLock());
    // Any object distinct from the service serves as a second lock owner; asking for the write
    // lock with a timeout of 10 must end in TimeExceededException while the service holds it.
    Object otherNode = new Object();
    try {
      sLocks.acquireWriteLock(SyncService.SCHEDULING_LOCK_NAME, otherNode, 10);
      fail("the scheduling lock is free");
    } catch (TimeExceededException expected) {
    }

    File files = sFolder.newFolder("Scheduled");
    TestModule.write(files, "a.txt", "some text");
    // A project over one small text file, so that the full sync has content to work on.
    SearchProject project = TestModule.fileProject("Scheduled", "Scheduled", files, "ExtensionToDocTypes=.txt=text\n");
    SyncTaskDefinition soon = sSync.createFullSyncTaskDefinition(project, "soon", project.getSearchEnvironments());
    // Old-form schedule whose start is 2000 ms after now, so it fires well within the 30-second
    // wait below.
    soon.setSchedule("searchadmin 1 " + (System.currentTimeMillis() + 2000) + " null 0");
    sSync.saveSyncTaskDef(soon);
    SyncTaskDefinition later = sSync.createFullSyncTaskDefinition(project, "later", project.getSearchEnvironments());
    // A start in 2099 keeps this one from running during the test, while it still counts as
    // scheduled.
    later.setSchedule("index every 2 hours since 01/01/2099 12:00 AM");
    sSync.saveSyncTaskDef(later);
    SyncTaskDefinition disabled = sSync.createFullSyncTaskDefinition(project, "disabled", project.getSearchEnvironments());
    disabled.setSchedule(later.getSchedule());
    // Same schedule as later but disabled, so the scheduling pass must leave it out.
    disabled.setEnabled(false);
    sSync.saveSyncTaskDef(disabled);

    // the service's periodic pass schedules the enabled definitions with a schedule (the project's
    // default definitions have none or MANUAL)
    sSync.performScheduledTask(sScheduler, null);
    // The tracker is keyed by definition id: exactly the two enabled definitions with a schedule,
    // and neither the disabled one nor the project's own two.
    assertEquals(new HashSet<>(Arrays.asList(soon.getId(), later.getId())),
        new HashSet<>(sSync.mScheduledTaskTracker.keySet()));

    // the scheduler runs it through SyncTaskJob and IndexLoader
    long deadline = System.currentTimeMillis() + 30000;
    SyncTask run = null;
    // The history is read again on each pass, because the task only appears once the job starts;
    // the loop stops when the run has an end time or the 30 s deadline passes.
    while ((run == null || run.getEndTime() == null) && System.currentTimeMillis() < deadline) {
      for (Object task : sSync.getSyncTaskHistory(project))
        if ("soon".equals(((SyncTask) task).getSubname()))
          run = (SyncTask) task;
      Thread.sleep(100);
    }
    assertTrue("the scheduled definition did not run", run != null && run.getEndTime() != null);

    // The job id is taken before unscheduling, so the test can then check that the scheduler no
    // longer knows the job.
    int jobId = ((SyncService.ScheduledTaskInfo) sSync.mScheduledTaskTracker.get(soon.getId())).getSyncTaskJobId();
    sSync.unscheduleSyncTask(soon);
    assertNull(sScheduler.findScheduledJob(jobId));
    sSync.relinquishSchedulingDuties();
    assertTrue(sSync.mScheduledTaskTracker.isEmpty());
    assertFalse(sSync.getOwnsScheduleLock());
    // After relinquishing, the other owner gets the lock within the timeout; it then releases it
    // so that assumeSchedulingDuties can take the lock back for the shared service.
    sLocks.acquireWriteLock(SyncService.SCHEDULING_LOCK_NAME, otherNode, 10);
    sLocks.releaseWriteLock(SyncService.SCHEDULING_LOCK_NAME, otherNode);
    sSync.assumeSchedulingDuties();
  }
}
