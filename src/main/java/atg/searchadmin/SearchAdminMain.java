/*
 * Builds the search admin module's whole component graph by hand, then serves the IndexLoader
 * admin page. start first creates and starts two memory repositories, then constructs each
 * service, registers it in a Nucleus under its path, appends it to an ordered list and wires its
 * properties and cross-references. Only after all wiring does it start the listed components, in
 * the order they were added. main runs start, resolves the IndexLoader by its registered path and
 * mounts its admin servlet on a Jetty server bound to the loopback address. The data directory
 * receives copied language files plus the customizations, share and deploy locations.
 */
package atg.searchadmin;

import atg.dtm.LocalTransactionManager;
import atg.dtm.UserTransactionDemarcation;
import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;
import atg.repository.memory.MemoryRepository;
import atg.search.adapter.customization.LocalCustomizationDataAdapter;
import atg.search.multisite.SiteIndexInfoService;
import atg.search.routing.MultisiteService;
import atg.search.routing.RoutingIndexService;
import atg.search.routing.RoutingSystemService;
import atg.searchadmin.adapter.ServiceFactory;
import atg.searchadmin.adapter.base.FileAdapterConfiguration;
import atg.searchadmin.adapter.base.filetrack.FileSystemTraverser;
import atg.searchadmin.adapter.content.impl.RepositoryAdapterService;
import atg.searchadmin.adapter.loader.ItemDescriptionDecoder;
import atg.searchadmin.atgsearchengine.ATGSearchIndexingService;
import atg.searchadmin.atgsearchengine.LanguageConfigurationService;
import atg.searchadmin.atgsearchengine.MessagesResourcesService;
import atg.searchadmin.audit.IndexReviewService;
import atg.searchadmin.core.AdapterClassInvokerService;
import atg.searchadmin.core.IndexLoader;
import atg.searchadmin.core.JobQueueingService;
import atg.searchadmin.core.SynchronizationInvokerService;
import atg.searchadmin.core.stage.CustomizationItemsCachingStage;
import atg.searchadmin.core.stage.CustomizationQueueStage;
import atg.searchadmin.core.stage.IndexMarkupStage;
import atg.searchadmin.core.stage.IndexingPipelineSessionService;
import atg.searchadmin.core.stage.IndexingPipelineStage2Impl;
import atg.searchadmin.core.stage.OptionsSettingStage;
import atg.searchadmin.core.stage.PartitionDispatchStage;
import atg.searchadmin.core.stage.TopicAssemblyStage;
import atg.searchadmin.repository.service.AdvancedSettingService;
import atg.searchadmin.repository.service.BaseService;
import atg.searchadmin.repository.service.ContentService;
import atg.searchadmin.repository.service.HistoryService;
import atg.searchadmin.repository.service.IndexCleanupService;
import atg.searchadmin.repository.service.InitialService;
import atg.searchadmin.repository.service.RepositoryService;
import atg.searchadmin.repository.service.SearchAdminSchedulableService;
import atg.searchadmin.repository.service.SearchProjectService;
import atg.searchadmin.repository.service.SyncService;
import atg.searchadmin.schedule.SynchronizationTaskScheduleService;
import atg.searchadmin.transaction.TransactionService;
import atg.searchadmin.utils.SearchFileTyperService;
import atg.service.charsettyper.CharSetTyper;
import atg.service.lockmanager.ClientLockManager;
import atg.service.scheduler.PeriodicSchedule;
import atg.service.scheduler.Scheduler;
import atg.xml.NonCombiningXMLFile;
import atg.xml.XMLFile;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Starts the module as its container would: creates the outside services, creates each of the
 * module's components, sets its properties, registers it under its path in the Nucleus and starts
 * it, then serves the IndexLoader admin page over HTTP on 127.0.0.1.
 *
 * Arguments: [data directory [port]], by default "searchadmin-data" and 8080.
 */
public class SearchAdminMain {

  /** The Homes name the services find the repository beans' homes under. */
  public static final String REPOSITORY_HOMES = "SearchAdminRepository/repository";

  /**
   * Arguments are positional: no arguments gives "searchadmin-data" and port 8080, and ["d",
   * "9090"] gives directory "d" and port 9090; a non-numeric second argument makes parseInt throw
   * NumberFormatException before anything starts.
   */
  public static void main(String[] pArgs) throws Exception {
    File dataDirectory = new File(pArgs.length > 0 ? pArgs[0] : "searchadmin-data");
    int port = pArgs.length > 1 ? Integer.parseInt(pArgs[1]) : 8080;
    // The Nucleus must be fully built and started here, because the IndexLoader below is resolved
    // from it rather than created again.
    Nucleus nucleus = start(dataDirectory);

    Server server = new Server(new java.net.InetSocketAddress("127.0.0.1", port));
    ServletContextHandler context = new ServletContextHandler();
    // This is the same path register used for the IndexLoader in start, so this lookup finds that
    // wired and started instance.
    IndexLoader indexLoader = (IndexLoader) nucleus.resolveName("/atg/searchadmin/core/IndexLoader");
    context.addServlet(new ServletHolder(indexLoader.getAdminServlet()), "/*");
    server.setHandler(context);
    server.start();
    System.out.println("Search admin started; IndexLoader admin page on http://127.0.0.1:" + port + "/");
    // join blocks the main thread until the Jetty server stops.
    server.join();
  }

  /**
   * Creates, wires, registers and starts every component, with its files under the data
   * directory, and returns the Nucleus that holds them.
   */
  public static Nucleus start(File pDataDirectory) throws Exception {
    // The list records registration order, which is also the order the final loop starts the
    // components in.
    Nucleus nucleus = new Nucleus();
    List<GenericService> components = new ArrayList<GenericService>();
    // The result of mkdirs is ignored, so an existing directory is simply reused.
    pDataDirectory.mkdirs();

    // The repositories come first: the data model's homes find them when their classes load.
    startRepository(nucleus, "/atg/search/routing/repository/SearchConfigurationRepository",
        "atg/search/routing/repository/SearchConfigurationRepository.xml");
    // startRepository starts each repository at once and keeps it out of the list, so both are
    // running before any service is even constructed.
    startRepository(nucleus, "/atg/searchadmin/SearchAdminRepository",
        "atg/searchadmin/SearchAdminRepository.xml");

    // One manager instance is shared: it becomes the default user transaction here and is also
    // handed to TransactionService and IndexLoader below.
    LocalTransactionManager transactionManager = new LocalTransactionManager();
    UserTransactionDemarcation.setDefaultUserTransaction(transactionManager);
    // The Scheduler is the first listed component, so it is started before the schedulable
    // services that are given it.
    Scheduler scheduler = register(nucleus, components, "/atg/service/scheduler/Scheduler", new Scheduler());
    ClientLockManager lockManager = register(nucleus, components,
        "/atg/service/lockmanager/ClientLockManager", new ClientLockManager());
    // The CharSetTyper goes straight into the Nucleus and not into the list, so the start loop
    // never starts it; it is only handed to the adapter ServiceFactory.
    CharSetTyper charSetTyper = new CharSetTyper();
    nucleus.putElement("/atg/service/charsettyper/CharSetTyper", charSetTyper);

    // Registered this early so it starts before the repository services, with InitializeDataModel
    // as its only initializer.
    InitialService initialService = register(nucleus, components,
        "/atg/searchadmin/repository/service/InitialService", new InitialService());
    initialService.setInitializers(new String[] {"atg.searchadmin.repository.beans.InitializeDataModel"});

    // routing system and search engine
    RoutingSystemService routingSystemService = register(nucleus, components,
        "/atg/search/routing/RoutingSystemService", new RoutingSystemService());
    RoutingIndexService routingIndexService = register(nucleus, components,
        "/atg/search/routing/RoutingIndexService", new RoutingIndexService());
    routingIndexService.setRoutingSystemService(routingSystemService);
    MultisiteService multisiteService = register(nucleus, components,
        "/atg/search/routing/MultisiteService", new MultisiteService());
    SiteIndexInfoService siteIndexInfoService = register(nucleus, components,
        "/atg/search/multisite/SiteIndexInfoService", new SiteIndexInfoService());

    // the local customization data adapter, whose items are the files of <data>/customizations;
    // the projects' default language, english, is the engine's default language load
    File customizations = new File(pDataDirectory, "customizations");
    // The default language load is copied to customizations/languageConfiguration/english.xml only
    // when that file is missing, so a file edited in the data directory survives restarts.
    File english = new File(customizations, "languageConfiguration/english.xml");
    if (!english.exists()) {
      english.getParentFile().mkdirs();
      try (InputStream in = SearchAdminMain.class.getClassLoader()
          .getResourceAsStream("atg/searchadmin/atgsearchengine/defaultLanguageLoad.xml")) {
        // Files.copy would throw FileAlreadyExistsException on an existing target, which the
        // exists check avoids; a missing resource yields a null stream and makes the copy fail
        // instead.
        Files.copy(in, english.toPath());
      }
    }
    LocalCustomizationDataAdapter localCustomizations = register(nucleus, components,
        "/atg/searchadmin/adapter/customization/LocalCustomizationDataAdapter", new LocalCustomizationDataAdapter());
    // The adapter's folder is the customizations directory, which holds the english.xml just
    // copied.
    localCustomizations.setFolder(customizations);

    MessagesResourcesService messages = register(nucleus, components,
        "/atg/searchadmin/atgsearchengine/MessagesResources", new MessagesResourcesService());

    TransactionService transactionService = register(nucleus, components,
        "/atg/searchadmin/transaction/TransactionService", new TransactionService());
    transactionService.setTransactionManager(transactionManager);
    RepositoryService repositoryService = register(nucleus, components,
        "/atg/searchadmin/repository/service/RepositoryService", new RepositoryService());
    repositoryService.setTransactionService(transactionService);
    // An empty array leaves no properties excluded.
    repositoryService.setExcludedProperties(new String[0]);

    // service sets the RepositoryService and REPOSITORY_HOMES on each bean-backed service before
    // registering it.
    SearchProjectService searchProjectService = service(nucleus, components, repositoryService,
        "/atg/searchadmin/repository/service/SearchProjectService", new SearchProjectService());
    ContentService contentService = service(nucleus, components, repositoryService,
        "/atg/searchadmin/repository/service/ContentService", new ContentService());
    HistoryService historyService = service(nucleus, components, repositoryService,
        "/atg/searchadmin/repository/service/HistoryService", new HistoryService());
    AdvancedSettingService advancedSettingService = service(nucleus, components, repositoryService,
        "/atg/searchadmin/repository/service/AdvancedSettingService", new AdvancedSettingService());
    // The fully qualified name is needed because atg.searchadmin.adapter.ServiceFactory is
    // imported too; the two factories are separate components under different paths.
    atg.searchadmin.repository.service.ServiceFactory serviceFactory = service(nucleus, components,
        repositoryService, "/atg/searchadmin/repository/service/ServiceFactory",
        new atg.searchadmin.repository.service.ServiceFactory());
    IndexReviewService indexReviewService = service(nucleus, components, repositoryService,
        "/atg/searchadmin/audit/IndexReviewService", new IndexReviewService());
    AdapterClassInvokerService adapterClassInvokerService = register(nucleus, components,
        "/atg/searchadmin/core/AdapterClassInvokerService", new AdapterClassInvokerService());

    // Cross-references can be set after registration because no component has been started yet.
    searchProjectService.setRoutingSystemService(routingSystemService);
    searchProjectService.setMessageResources(messages);
    searchProjectService.setDefaultLanguage("english");
    searchProjectService.setServiceFactory(serviceFactory);
    contentService.setServiceFactory(serviceFactory);
    historyService.setRoutingSystemService(routingSystemService);
    indexReviewService.setDefinitionFile(new XMLFile("atg/searchadmin/audit/IndexAuditDefinition.xml"));
    indexReviewService.setIocPropertiesToIgnore(new String[0]);

    // the engine's language configuration
    LanguageConfigurationService languageConfigurationService = register(nucleus, components,
        "/atg/searchadmin/atgsearchengine/LanguageConfigurationService", new LanguageConfigurationService());
    // Copied from the classpath on the first run only, like english.xml, so later edits in the
    // data directory are kept.
    File languageConfigFile = new File(pDataDirectory, "languageConfiguration.xml");
    if (!languageConfigFile.exists()) {
      try (InputStream in = SearchAdminMain.class.getClassLoader()
          .getResourceAsStream("atg/searchadmin/atgsearchengine/languageConfiguration.xml")) {
        Files.copy(in, languageConfigFile.toPath());
      }
    }
    languageConfigurationService.setLanguageConfigFile(languageConfigFile);
    languageConfigurationService.setMessagesResourcesConfigurator(messages);
    ATGSearchIndexingService indexingService = register(nucleus, components,
        "/atg/searchadmin/atgsearchengine/ATGSearchIndexingService", new ATGSearchIndexingService());
    // The language configuration service serves as the indexing service's language command
    // generator.
    indexingService.setLanguageCommandGenerator(languageConfigurationService);

    SynchronizationTaskScheduleService scheduleService = register(nucleus, components,
        "/atg/searchadmin/schedule/SynchronizationTaskScheduleService", new SynchronizationTaskScheduleService());
    scheduleService.setMessagesResourcesConfigurator(messages);

    // indexing: the pipeline stages, in the order their code implies, the partition dispatch last
    IndexingPipelineStage2Impl[] stages = {
        new CustomizationQueueStage(), new CustomizationItemsCachingStage(), new OptionsSettingStage(),
        new TopicAssemblyStage(), new IndexMarkupStage(), new PartitionDispatchStage()};
    // Each stage is registered under its simple class name, for example
    // "/atg/searchadmin/core/stage/PartitionDispatchStage". From the second stage on, the previous
    // stage's next stage is set to it, linking the six stages into one chain. The first stage has
    // no predecessor to link, and PartitionDispatchStage is left without a next stage.
    for (int i = 0; i < stages.length; i++) {
      register(nucleus, components, "/atg/searchadmin/core/stage/" + stages[i].getClass().getSimpleName(), stages[i]);
      if (i > 0)
        stages[i - 1].setNextStage(stages[i]);
    }
    // The cast holds because the array's last element was constructed as a PartitionDispatchStage.
    PartitionDispatchStage dispatchStage = (PartitionDispatchStage) stages[stages.length - 1];
    dispatchStage.setRoutingIndexService(routingIndexService);
    dispatchStage.setRoutingSystemService(routingSystemService);
    dispatchStage.setSearchProjectService(searchProjectService);
    IndexingPipelineSessionService pipelineSessionService = register(nucleus, components,
        "/atg/searchadmin/core/stage/IndexingPipelineSessionService", new IndexingPipelineSessionService());
    // Sessions enter the chain at CustomizationQueueStage, the first element.
    pipelineSessionService.setHeadStage(stages[0]);
    pipelineSessionService.setSearchProjectService(searchProjectService);

    IndexLoader indexLoader = register(nucleus, components, "/atg/searchadmin/core/IndexLoader", new IndexLoader());
    indexLoader.setRoutingSystemService(routingSystemService);
    indexLoader.setDefaultLanguageLoadFile(
        new NonCombiningXMLFile("atg/searchadmin/atgsearchengine/defaultLanguageLoad.xml"));
    indexLoader.setTransactionManager(transactionManager);
    indexLoader.setLockManager(lockManager);
    indexLoader.setProjectLockTimeout(1000);
    indexLoader.setIndexingPipelineSessionService(pipelineSessionService);

    // schedulable gives this service a PeriodicSchedule of 60000, a minute in the same unit as the
    // daily cleanup period below.
    JobQueueingService jobQueueingService = schedulable(nucleus, components, repositoryService, scheduler,
        "/atg/searchadmin/core/JobQueueingService", new JobQueueingService(), 60000);
    jobQueueingService.setIndexLoader(indexLoader);
    SynchronizationInvokerService synchronizationInvokerService = register(nucleus, components,
        "/atg/searchadmin/core/SynchronizationInvokerService", new SynchronizationInvokerService());
    synchronizationInvokerService.setJobQueueingService(jobQueueingService);
    synchronizationInvokerService.setIndexLoader(indexLoader);

    // the adapters' services
    FileSystemTraverser traverser = register(nucleus, components,
        "/atg/searchadmin/adapter/base/filetrack/FileSystemTraverser", new FileSystemTraverser());
    FileAdapterConfiguration fileAdapterConfiguration = register(nucleus, components,
        "/atg/searchadmin/adapter/base/FileAdapterConfiguration", new FileAdapterConfiguration());
    // The file adapter's files live under the same data directory as the other components' files.
    fileAdapterConfiguration.setDataDirectory(pDataDirectory);
    // the deployment share the file adapter copies its tracking stores to; used only if it exists
    File share = new File(pDataDirectory, "share");
    // The share directory is always created here, so it exists from the first start.
    share.mkdirs();
    fileAdapterConfiguration.setShareDirectory(share);
    fileAdapterConfiguration.setTraverser(traverser);
    fileAdapterConfiguration.setSiteIndexInfoService(siteIndexInfoService);
    ServiceFactory adapterServiceFactory = register(nucleus, components,
        "/atg/searchadmin/adapter/ServiceFactory", new ServiceFactory());
    adapterServiceFactory.setCharSetTyper(charSetTyper);
    adapterServiceFactory.setFileAdapterConfiguration(fileAdapterConfiguration);
    // The RepositoryAdapterService gets no properties here and is only registered and started.
    register(nucleus, components, "/atg/searchadmin/adapter/repository/RepositoryAdapterService",
        new RepositoryAdapterService());
    ItemDescriptionDecoder itemDescriptionDecoder = register(nucleus, components,
        "/atg/searchadmin/adapter/loader/ItemDescriptionDecoder", new ItemDescriptionDecoder());
    itemDescriptionDecoder.setContentService(contentService);
    itemDescriptionDecoder.setSearchProjectService(searchProjectService);

    SearchFileTyperService fileTyperService = register(nucleus, components,
        "/atg/searchadmin/utils/SearchFileTyperService", new SearchFileTyperService());
    // Keys carry the leading dot. ".htm" and ".html" both map to "html", and extensions absent
    // from this map get no document type from it.
    Map<String, String> extensionToDocType = new HashMap<String, String>();
    extensionToDocType.put(".txt", "text");
    extensionToDocType.put(".htm", "html");
    extensionToDocType.put(".html", "html");
    extensionToDocType.put(".xhtml", "xhtml");
    extensionToDocType.put(".xml", "xml");
    extensionToDocType.put(".pdf", "pdf");
    extensionToDocType.put(".doc", "msword");
    extensionToDocType.put(".rtf", "rtf");
    fileTyperService.setExtensionToDocType(extensionToDocType);
    SearchAdminConfig searchAdminConfig = register(nucleus, components, "/atg/searchadmin/SearchAdminConfig",
        new SearchAdminConfig());
    // The deploy directory is only named here and is not created.
    searchAdminConfig.setIndexDeploymentPath(new File(pDataDirectory, "deploy"));
    searchAdminConfig.setLanguageConfigurationProvider(languageConfigurationService);

    SyncService syncService = schedulable(nucleus, components, repositoryService, scheduler,
        "/atg/searchadmin/repository/service/SyncService", new SyncService(), 60000);
    syncService.setRoutingSystemService(routingSystemService);
    syncService.setSearchProjectService(searchProjectService);
    syncService.setContentService(contentService);
    syncService.setIndexLoader(indexLoader);
    syncService.setClientLockManager(lockManager);
    // IndexLoader and SyncService refer to each other, so the loader is given the SyncService only
    // after both exist.
    indexLoader.setSyncService(syncService);
    IndexCleanupService indexCleanupService = register(nucleus, components,
        "/atg/searchadmin/repository/service/IndexCleanupService", new IndexCleanupService());
    indexCleanupService.setScheduler(scheduler);
    // 24 * 60 * 60 * 1000L is 86,400,000, a day in milliseconds; the cleanup service gets the
    // scheduler and this schedule directly rather than through schedulable.
    indexCleanupService.setSchedule(new PeriodicSchedule(24 * 60 * 60 * 1000L));
    indexCleanupService.setSearchProjectService(searchProjectService);
    indexCleanupService.setSyncService(syncService);
    indexCleanupService.setHistoryService(historyService);

    // The repository ServiceFactory is filled last, because it needs the SyncService, the
    // JobQueueingService and the IndexLoader created after it.
    serviceFactory.setSearchProjectService(searchProjectService);
    serviceFactory.setSyncService(syncService);
    serviceFactory.setSyncTaskScheduleService(scheduleService);
    serviceFactory.setContentService(contentService);
    serviceFactory.setHistoryService(historyService);
    serviceFactory.setAdvancedSettingService(advancedSettingService);
    serviceFactory.setAdapterClassInvokerService(adapterClassInvokerService);
    serviceFactory.setRoutingSystemService(routingSystemService);
    serviceFactory.setMultisiteService(multisiteService);
    serviceFactory.setLanguageConfigurationService(languageConfigurationService);
    serviceFactory.setIndexReviewService(indexReviewService);
    serviceFactory.setJobQueueingService(jobQueueingService);
    serviceFactory.setIndexLoader(indexLoader);

    // Started in registration order: the data model and the schedule syntax before the services
    // that use them, SyncService (which takes on the scheduling) last but for the cleanup.
    for (GenericService component : components)
      component.doStartService();
    // An exception from any doStartService leaves start before this return, with the components
    // before it already started.
    return nucleus;
  }

  /** Registers the component under the path, to be started in registration order. */
  private static <T extends GenericService> T register(Nucleus pNucleus, List<GenericService> pComponents,
                                                      String pPath, T pComponent) {
    // The component is put into the Nucleus and added to the start list, then returned with its
    // own type so the caller can keep setting properties.
    pNucleus.putElement(pPath, pComponent);
    pComponents.add(pComponent);
    return pComponent;
  }

  /** Registers a repository service, which finds the beans' homes through the repository service. */
  private static <T extends BaseService> T service(Nucleus pNucleus, List<GenericService> pComponents,
                                                  RepositoryService pRepositoryService, String pPath, T pService) {
    // These two settings let the bean-backed service find its beans' homes under REPOSITORY_HOMES.
    pService.setRepositoryService(pRepositoryService);
    pService.setRepositoryHomesName(REPOSITORY_HOMES);
    return register(pNucleus, pComponents, pPath, pService);
  }

  /** Registers a service that the scheduler calls at the given period. */
  private static <T extends SearchAdminSchedulableService> T schedulable(Nucleus pNucleus,
      List<GenericService> pComponents, RepositoryService pRepositoryService, Scheduler pScheduler,
      String pPath, T pService, long pPeriod) {
    pService.setRepositoryService(pRepositoryService);
    pService.setRepositoryHomesName(REPOSITORY_HOMES);
    // The scheduler and a PeriodicSchedule of pPeriod are set here, before the start loop runs.
    pService.setScheduler(pScheduler);
    pService.setSchedule(new PeriodicSchedule(pPeriod));
    return register(pNucleus, pComponents, pPath, pService);
  }

  /** Registers a repository read from its definition resource, and loads it at once. */
  private static void startRepository(Nucleus pNucleus, String pPath, String pDefinition) throws Exception {
    MemoryRepository repository = new MemoryRepository();
    repository.setDefinitionFiles(new String[] {pDefinition});
    pNucleus.putElement(pPath, repository);
    // This repository starts immediately, so the services created afterwards find it already
    // loaded.
    repository.doStartService();
  }
}
