package atg.searchadmin.repository.service;

import atg.core.util.StringUtils;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.SearchAdminException;
import atg.search.adapter.content.ContentItemAdapter;
import atg.search.adapter.content.ContentSourceReference;
import atg.search.adapter.customization.CustomizationDataAdapter;
import atg.search.adapter.customization.CustomizationItem;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.exception.AdapterException;
import atg.search.adapter.exception.CustomizationItemNotFoundException;
import atg.search.adapter.loader.AcquireSessionMode;
import atg.search.exception.ObjectNotFoundException;
import atg.search.routing.RoutingRepositoryException;
import atg.searchadmin.adapter.customization.AvailableCustomizationDataAdapters;
import atg.searchadmin.repository.beans.BaseCustomizationDataSelection;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection;
import atg.searchadmin.repository.beans.ContentSourceTargetIds;
import atg.searchadmin.repository.beans.ContentSourceType;
import atg.searchadmin.repository.beans.ExtraConfig;
import atg.searchadmin.repository.beans.ProjectCustomizationDataSelection;
import atg.searchadmin.repository.beans.SearchAdminRepositoryHomes;
import atg.searchadmin.repository.beans.SearchProject;
import atg.searchadmin.repository.beans.SyncTaskCustomizationDataSelection;
import atg.searchadmin.repository.service.exception.DuplicateRecordException;
import atg.searchadmin.repository.service.exception.PersistenceException;
import atg.searchadmin.utils.ExtraConfigUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

/**
 * Business service for operations on content sources and content source adapters.
 */
public class ContentService
        extends SearchAdminService
        implements AvailableCustomizationDataAdapters {

    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/ContentService.java#2 $$Change: 651448 $";
    //this is a postfix used to produce copy output config port name
    private final static String COPY_CONTENT_POSTFIX = "_COPY"; 

    /**
     * Default id of the local customization data adapter. The setter can replace it. It is read by
     * the local-customization finders and by updateProjectCustomizationDataSelections.
     */
    private String mLocalCustomizationAdapterId = "srchLocalCustomizationDataAdapter";

    /**
     * Several methods go through ServiceFactory.getInstance() rather than this field. Setting this
     * field does not redirect those calls.
     */
    private ServiceFactory mServiceFactory;


    public ContentService() {}
    
    /**
     * Return the Id of the "local" customization data adapter.
     * @return the Id of the "local" customization data adapter.
     */
    public String getLocalCustomizationAdapterId() {
        return mLocalCustomizationAdapterId;
    }

    
    /**
     * Set the Id of the "local" customization data adapter.
     * @param pLocalCustomizationAdapterId Id of the "local" customization data adapter to set.
     */
    public void setLocalCustomizationAdapterId(String pLocalCustomizationAdapterId) {
        mLocalCustomizationAdapterId = pLocalCustomizationAdapterId;
    }

    
    /**
     * Return list of available (not used by different project) logical partition content
     * labels.
     * @param pProjectId Search project Id.
     * @return list of available (not used by different project) logical partition content
     *         labels.
     */
    public Collection<String> getContentLabelsAvailableForProject(String pProjectId) {
        try {
            // The label collection obtained here is changed in place by the remove calls below.
            Collection<String> labels = ServiceFactory.getInstance().getMultisiteService().
                getContentLabels();
            
            // Labels used by partitions of any other production project are removed. Labels used
            // by pProjectId itself stay available to it, and non-production projects do not block
            // a label. Example: labels {A, B, C}, with another production project using B, give
            // {A, C}.
            for (SearchProject project : getServiceFactory().getSearchProjectService().getProductionProjects()) {
                if (!project.getId().equals(pProjectId)) {
                    for (LogicalPartition contentSet : project.getIndex().getLogicalPartitions()) {
                        labels.remove(contentSet.getContentLabel());
                    }                   
                }                
            }
            return labels;
        } catch (RoutingRepositoryException e) {
            // On a routing repository error the caller gets an empty list, not an exception.
            if (isLoggingError()) {
                logError(e);
            }
        }                

        return Collections.emptyList();
    }
    
    
    /**
     * Create new content set for project.
     * @param pProjectId Project Id.
     * @param pName Logical partition name.
     * @param pDescription Logical partition description.
     * @param pContentLabel AIS content label.
     * @return Created logical partition Id.
     * @throws DuplicateRecordException if a logical partition with same name already exists.
     * @throws ObjectNotFoundException if the search project could not be found.
     * @throws RoutingRepositoryException on error 
     */
    public String createContentSet(String pProjectId, String pName, String pDescription, String pContentLabel) throws DuplicateRecordException, 
                                                                                                                     ObjectNotFoundException,
                                                                                                                     RoutingRepositoryException {      
        SearchProject searchProject = getServiceFactory().getSearchProjectService().getSearchProjectById(pProjectId);
        
        // No partition is excused here, so any partition in the project's index with the same
        // trimmed name is a duplicate. Only the project's own index is checked, not the indexes of
        // child projects.
        String trimmedName = trimAndCheckContentSetName(searchProject, null, pName); // Check for duplicate names
                
        // The partition is named, described, labelled and written before any child clone is made
        // from it.
        LogicalPartition logicalPartition = getServiceFactory().getRoutingSystemService().createLogicalPartition(searchProject.getIndex());
        updateContentSet(logicalPartition, trimmedName, pDescription, pContentLabel);

        // Each child project gets a clone of the new partition in its own index. Description and
        // content label are set again on the clone, and the clone is written. Its name is whatever
        // cloneLogicalPartition gives it.
        for(SearchProject sp: (Collection<SearchProject>)searchProject.getChildProjects()) {
            LogicalPartition lp = getServiceFactory().getRoutingSystemService().cloneLogicalPartition(sp.getIndex(), logicalPartition);
            lp.setDescription(pDescription);
            lp.setContentLabel(pContentLabel);
            getServiceFactory().getRoutingSystemService().updateLogicalPartition(lp);
        }
        
        return logicalPartition.getId();
    }
    
    
    /**
     * Update content set for project.
     * @param pProjectId Project Id.
     * @param pPartitionId Logical partition Id.
     * @param pName Logical partition name.
     * @param pDescription Logical partition description.
     * @param pContentLabel AIS content label.
     * @return Logical partition Id.
     * @throws DuplicateRecordException if a logical partition with same name already exists.
     * @throws ObjectNotFoundException if the search project could not be found.
     * @throws RoutingRepositoryException on error 
     */
    public String updateContentSet(String pProjectId, String pPartitionId, String pName, String pDescription, String pContentLabel) 
    throws DuplicateRecordException, ObjectNotFoundException, RoutingRepositoryException {      
        SearchProject searchProject = getServiceFactory().getSearchProjectService().getSearchProjectById(pProjectId);
        
        // The partition being updated is excused from the duplicate check, so it can be saved
        // under its current name.
        String trimmedName = trimAndCheckContentSetName(searchProject, pPartitionId, pName); // Check for duplicate names
                
        LogicalPartition logicalPartition = getServiceFactory().getRoutingSystemService().getLogicalPartition(pPartitionId);
        updateContentSet(logicalPartition, trimmedName, pDescription, pContentLabel);        
        // Child partitions are found by shared id. Only the first match in each child index is
        // updated, and a child index without a match is left alone. The child partition gets the
        // same trimmed name without a duplicate check in that index.
        for(SearchProject sp: (Collection<SearchProject>)searchProject.getChildProjects()) {
            for(LogicalPartition lp: sp.getIndex().getLogicalPartitions()) {
                if(lp.getSharedId().equals(logicalPartition.getSharedId())) {
                    updateContentSet(lp, trimmedName, pDescription, pContentLabel);
                    break;
                }
            }
        }
        
        return logicalPartition.getId();
    }

    
    /**
     * Trim content set name, check for duplicate names.
     * @param pProject Search project.
     * @param pPartitionId Logical partition Id.
     * @param pName Logical partition name.
     * @return Trimmed logical partition name.
     * @throws DuplicateRecordException if a logical partition with same names already exists.
     */
    private String trimAndCheckContentSetName(SearchProject pProject, String pPartitionId, String pName) throws DuplicateRecordException {
        // A null name becomes the empty string, which is then checked like any other name. Only
        // the input is trimmed. Stored names are compared as they are and case-sensitively.
        // Example: " Docs " is returned as "Docs"; it clashes with an existing "Docs" but not with
        // "docs".
        String trimmedName = (pName == null) ? new String() : pName.trim();
        
        SearchIndex idx = pProject.getIndex();
        // A project without an index has nothing to compare against, so the trimmed name is
        // returned unchecked.
        if (idx != null) {
            Collection<LogicalPartition> indexPartitions = idx.getLogicalPartitions();
            for (LogicalPartition logicalPartit : indexPartitions) {
                // A partition with the same name is a duplicate unless it is the one with
                // pPartitionId. With pPartitionId null, getId().equals(null) is false, so every
                // name match is a duplicate.
                if (logicalPartit.getName().equals(trimmedName) && // Check duplicate names
                    !logicalPartit.getId().equals(pPartitionId))
                    throw new DuplicateRecordException(trimmedName);
            }
        }        
        return trimmedName;
    }  
    
    
    /**
     * Update logical partition content set.
     * @param pPartition Logical partition.
     * @param pName Logical partition name.
     * @param pDescription Logical partition description.
     * @param pContentLabel AIS content label.
     */
    private void updateContentSet(LogicalPartition pPartition, String pName, String pDescription, String pContentLabel) {
        pPartition.setName(pName);
        pPartition.setDescription(pDescription);
        pPartition.setContentLabel(pContentLabel);           
        // All three fields are set even when unchanged, and the partition is always written
        // through the routing system service.
        getServiceFactory().getRoutingSystemService().updateLogicalPartition(pPartition);    
    }


    /**
     * Delete content set for project.
     * @param pProjectId Project Id.
     * @param pLogicalPartitionId Id of logical partition to remove.
     * @return Name of the deleted logical partition.
     * @throws RoutingRepositoryException on error
     * @throws ObjectNotFoundException if object not found 
     * @throws PersistenceException on error of persisting logical partition
     * @throws FinderException on error 
     */
    public String deleteContentSet(String pProjectId, String pLogicalPartitionId) throws RoutingRepositoryException, 
                                                                                         ObjectNotFoundException, 
                                                                                         PersistenceException, 
                                                                                         FinderException {        
        LogicalPartition logicalPartition = getServiceFactory().getRoutingSystemService().getLogicalPartition(pLogicalPartitionId);
        // The name is read before anything is deleted so it can still be returned afterwards.
        String contentSetName = logicalPartition.getName();

        // The last logical partition of an index is only cleared, not removed
        boolean isNotLastLogicalPartition = logicalPartition.getParentIndex().getLogicalPartitions().size() > 1;

        // The flag is computed once, from the index of the project's own partition, and reused for
        // every child project. A child partition is therefore removed or only cleared exactly like
        // the parent one, whatever the child index holds. Child partitions are matched by shared
        // id and cleared first; the project's own partition is cleared last. Example: a project
        // index with one partition gives false, so its content is deleted and the partition stays.
        // With three partitions it gives true and the partition is removed too.
        SearchProject searchProject = getServiceFactory().getSearchProjectService().getSearchProjectById(pProjectId);        
        for(SearchProject sp: (Collection<SearchProject>)searchProject.getChildProjects()) {
            for(LogicalPartition lp: sp.getIndex().getLogicalPartitions()) {
                if(lp.getSharedId().equals(logicalPartition.getSharedId())) {
                    clearContentSet(lp, isNotLastLogicalPartition, sp.getId());
                    break;
                }
            }
        }    

        clearContentSet(logicalPartition, isNotLastLogicalPartition, pProjectId);
        
        return contentSetName;
    }

    
    /**
     * Clearing of logical partition. Deletion of all referenced ContentSource objects and optionally
     * the logical partition itself.
     * @param pLogicalPartition Logical partition.
     * @param pDeleteLogicalPartition If TRUE is passed logical partition is removed after clearance completed.
     * @param pProjectId The project Id.
     * @throws FinderException on error 
     * @throws ObjectNotFoundException if object not found 
     * @throws PersistenceException on error of persisting logical partition
     * @throws RoutingRepositoryException on error
     */
    private void clearContentSet(LogicalPartition pLogicalPartition, boolean pDeleteLogicalPartition, String pProjectId) 
            throws FinderException,
                   ObjectNotFoundException, 
                   PersistenceException, 
                   RoutingRepositoryException
    {
        SearchProjectService searchProjectService = ServiceFactory.getInstance().getSearchProjectService();
         
        Collection<ContentSource> contentSourceSets = searchProjectService.getContentSourcesByPartition(pLogicalPartition);        
        // Each content source in the partition is fully deleted. Its adapter gets
        // cleanupBeforeDeletion and is removed when no other content source uses it. The call goes
        // through the content service held by the service factory, not through this instance.
        for (ContentSource contentSourceSet : contentSourceSets) {
            // Delete referenced ContentSource objects
            // The flag 'pDeleteContentSource' should be TRUE for deletion of
            // referenced adapters and 'cleanupBeforeDeletion'.
            getServiceFactory().getContentService().deleteContent(contentSourceSet.getId(), true);
        }
        
       // Without the flag the partition is kept but left with no content sources.
       if (pDeleteLogicalPartition) {
           getServiceFactory().getRoutingSystemService().deleteLogicalPartition(pLogicalPartition.getId(), pProjectId);
       }
    }

    /**
     * returns all content linked to specified adapter
     * 
     * @param pAdapter the content source adapter
     * @return content sources using the adapter, or an empty set if none could be found
     */
    public Collection getContentByAdapter(ContentSourceAdapter pAdapter) {
        try {
            // A FinderException yields a new empty set, so callers cannot tell a lookup error from
            // no matches.
            return this.getRepositoryHomes().getContentSourceHome().findByContentSourceAdapter(pAdapter.getId());
        } catch (FinderException fe) {

            return new HashSet();
        }
    }

    /* Miscellaneous adapter, content methods */

    public Collection getAdapters() {
        // Stays an empty set when the finder fails.
        Collection retVal = new HashSet();

        try {
            retVal = this.getRepositoryHomes().getContentSourceAdapterHome().findAll();
        } catch (FinderException fe) {

        }

        return retVal;
    }

    /**
     * Creates a new ContentSourceAdapter object with an empty name.
     * 
     * This is a convenience method; it calls createAdapter(String) with an empty
     * String.
     * @return the created object
     * @throws CreateException on error of creating a new ContentSourceAdapter-typed object
     * @throws PersistenceException on error of persisting of an object
     */
    public ContentSourceAdapter createAdapter() throws CreateException, PersistenceException {

        // The name is the empty string, not null.
        return this.createAdapter("");
    }

    /**
     * Creates a new ContentSourceAdapter object and assigns the supplied name to it.
     * @param pName the object being constructed will take assigned this name
     * @return the created object
     * @throws CreateException on error of creating a new ContentSourceAdapter-typed object
     * @throws PersistenceException on error of persisting of an object
     */
    public ContentSourceAdapter createAdapter(String pName) throws CreateException, PersistenceException {

        return this.createAdapter(this.getRepositoryHomes(), pName);
    }

    public ContentSourceAdapter createAdapter(SearchAdminRepositoryHomes pHomes, String pName)
            throws CreateException, PersistenceException {

        // The adapter is written before it is returned.
        ContentSourceAdapter csa = pHomes.getContentSourceAdapterHome().create();
        csa.setName(pName);
        csa.writeInstance();

        return csa;
    }

    /**
     * Creates a new ContentSourceAdapter object whose attribute values are
     * those of an (supplied) older ContentSourceAdapter object except for the
     * value of the <code>handlingService</code> property, which gets a copy postfix.
     * @param pAdapter the pattern object whose values are to be matched by the object being constructed
     * @return the constructed object
     * @throws CreateException on error of creating a new ContentSourceAdapter-typed object
     * @throws PersistenceException on error of persisting of a copy object
     */
    public ContentSourceAdapter copyAdapter(ContentSourceAdapter pAdapter) throws CreateException,
            PersistenceException {

        // createAdapter() creates the adapter with an empty name and writes it. The values below
        // are set on the returned object after that write, and this method does not write them.
        // Example: handling service /x/Y becomes /x/Y_COPY. A null handling service becomes the
        // string "null_COPY" through concatenation.
        ContentSourceAdapter adapterNew = this.createAdapter();

        adapterNew.setName(pAdapter.getName());
        adapterNew.setHandlingService(pAdapter.getHandlingService() + COPY_CONTENT_POSTFIX );
        adapterNew.setParent(pAdapter.getParent());
        adapterNew.setExtraConfig(pAdapter.getExtraConfig());

        return adapterNew;
    }

    /**
     * Persists an object of ContentSourceAdapter type to the database.
     * @param pAdapter object being persisted
     * @throws PersistenceException on error of persisting of an object
     */
    public void updateAdapter(ContentSourceAdapter pAdapter) throws PersistenceException {

        pAdapter.writeInstance();
    }

    /**
     * Retrieves from the database an object of ContentSourceAdapter-type according
     * to the ID parameter.
     * @param pId the ID of the retrieved object
     * @return the found adapter
     * @throws FinderException if the object could not be found
     */
    public ContentSourceAdapter getContentSourceAdapterById(String pId) throws FinderException {

        return this.getRepositoryHomes().getContentSourceAdapterHome().findByPrimaryKey(pId);
    }

    /**
     * Deletes an object of ContentSourceAdapter-type from the database according to
     * the ID parameter.
     * 
     * @param pId the ID of the adapter to delete
     * @throws FinderException if the object could not be found
     * @throws ObjectNotFoundException if no object could be found to be deleted
     * @throws PersistenceException on error of deleting an object
     */
    public void deleteAdapter(String pId) throws FinderException, ObjectNotFoundException, PersistenceException {
        ContentSourceAdapter csa = this.getRepositoryHomes().getContentSourceAdapterHome().findByPrimaryKey(pId);
        // The adapter is wrapped in a one-element list because deletion goes through
        // deleteCollection. A failing primary key lookup stops the method before anything is
        // deleted.
        ArrayList itemsToDelete = new ArrayList();

        itemsToDelete.add(csa);
        this.getRepositoryService().deleteCollection(itemsToDelete);

    }

    /* Content Source (Set) methods */

    public ContentSource createContent(String pPartitionID,
                                       String pAdapterName,
                                       String pAdapterConfiguration,
                                       String pName,
                                       String pDocumentSetSubPath,
                                       ContentSourceType pType)
            throws CreateException, RoutingRepositoryException {
        // The new content source gets a new adapter without a handling service, no parent and no
        // content-level configuration. A failing partition lookup surfaces as
        // RoutingRepositoryException.
        LogicalPartition lp = getServiceFactory().getRoutingSystemService().getLogicalPartition(pPartitionID);                
        return this.createContent(this.getRepositoryHomes(), lp, pAdapterName, null, pAdapterConfiguration, pName, pDocumentSetSubPath, pType, null, null);
    }
    
    /**
     * Copies a content source into pPartition with a new adapter that has the same name, handling
     * service and adapter configuration. pContent is passed as parent, so the copy keeps its
     * shared id and points back to it.
     */
    public ContentSource cloneContentForIndexing(LogicalPartition pPartition, ContentSource pContent)
            throws CreateException
    {
        // Obtain ExtraConfig of adapter

        String adapterConfiguration = (pContent.getContentSourceAdapter().getExtraConfig()==null)
                ? null
                : pContent.getContentSourceAdapter().getExtraConfig().getConfiguration();
        String configuration = (pContent.getExtraConfig()==null)?null:pContent.getExtraConfig().getConfiguration();
        return this.createContent(this.getRepositoryHomes(),
                                  pPartition,
                                  pContent.getContentSourceAdapter().getName(),
                                  pContent.getContentSourceAdapter().getHandlingService(),
                                  adapterConfiguration,
                                  pContent.getName(),
                                  pContent.getDocSetSubPath(),
                                  pContent.getType(),
                                  pContent,
                                  configuration);
        
    }
    
    /**
     * Unlike cloneContentForIndexing, the copy gets no parent and so a shared id of its own, and
     * two adapter settings are renamed.
     */
    public ContentSource cloneContentForCopy(LogicalPartition pPartition, ContentSource pContent)
        throws CreateException
    {
        // Obtain ExtraConfig of adapter

        String adapterConfiguration = null;
        ExtraConfig extraConfig = pContent.getContentSourceAdapter().getExtraConfig();
        if (extraConfig != null) {
            Properties p = ExtraConfigUtils.propertiesFromString(extraConfig.getConfiguration());
            // Only non-empty values get the suffix; missing or empty properties are left as they
            // are. Example: IndexingOutputConfigPort=out1 becomes out1_COPY and HostMachine=idx2
            // becomes idx2_COPY. The literal "_COPY" has the same value as COPY_CONTENT_POSTFIX.
            if (!StringUtils.isEmpty(p.getProperty("IndexingOutputConfigPort"))) {
                p.setProperty("IndexingOutputConfigPort",  p.getProperty("IndexingOutputConfigPort") + "_COPY");
            }
            if (!StringUtils.isEmpty(p.getProperty("HostMachine"))) {
                p.setProperty("HostMachine", p.getProperty("HostMachine") + "_COPY");
            }
            // The adapter configuration handed on is the re-serialised properties, not the
            // original string, even when neither property was present.
            adapterConfiguration = ExtraConfigUtils.stringFromProperties(p);
        }
        // The content source's own configuration is copied unchanged.
        String configuration = (pContent.getExtraConfig()==null)?null:pContent.getExtraConfig().getConfiguration();
        return this.createContent(this.getRepositoryHomes(),
                                  pPartition,
                                  pContent.getContentSourceAdapter().getName(),
                                  pContent.getContentSourceAdapter().getHandlingService(),
                                  adapterConfiguration,
                                  pContent.getName(),
                                  pContent.getDocSetSubPath(),
                                  pContent.getType(),
                                  null,
                                  configuration);
        
    }

    private ContentSource createContent(SearchAdminRepositoryHomes pHomes,
                                        LogicalPartition pPartition,
                                        String pAdapterName,
                                        String pAdapterHandlingService,
                                        String pAdapterConfiguration,
                                        String pName,
                                        String pDocumentSetSubPath,
                                        ContentSourceType pType,
                                        ContentSource pParent,
                                        String pConfiguration)
            throws CreateException {

        // Every call creates a new adapter; the adapter of a source content source is never
        // reused. With a configuration string the adapter is stored through setAdvancedSetting,
        // otherwise it is written directly.
        ContentSourceAdapter adapter = pHomes.getContentSourceAdapterHome().create();
        adapter.setName(pAdapterName);
        adapter.setHandlingService(pAdapterHandlingService);
        if (null != pAdapterConfiguration) {
            this.getServiceFactory().getAdvancedSettingService().setAdvancedSetting(adapter, pAdapterConfiguration);
        } else {
            adapter.writeInstance();
        }

        ContentSource content = pHomes.getContentSourceHome().create();
        content.setContentSourceAdapter(adapter);
        content.setName(pName);
        content.setParentLogicalPartition(pPartition);
        content.setDocSetSubPath(pDocumentSetSubPath);
        // Types are compared by their toString value. Only the structured type clears
        // forceContentType. A null type, or any type whose string differs from the structured one,
        // becomes unstructured with forceContentType set to true.
        if (pType != null && ContentSourceType.getStructured().toString().equals(pType.toString())) {
            content.setForceContentType(false);
            content.setType(ContentSourceType.getStructured());
        } else {
            // Anything not structured is forced to unstructured.
            content.setForceContentType(true);
            content.setType(ContentSourceType.getUnstructured());
        }
        
        // A clone takes its parent's shared id, so parent and clone share one shared id. A fresh
        // content source uses its own generated id as shared id, which is why this runs after
        // create().
        if (pParent != null) {
            content.setSharedId(pParent.getSharedId());
            content.setParent(pParent);
        } else {
            content.setSharedId(content.getId());
        }
        
        // Same rule as for the adapter: a configuration string goes through setAdvancedSetting,
        // otherwise the content source is written directly.
        if (null != pConfiguration) {
            this.getServiceFactory().getAdvancedSettingService().setAdvancedSetting(content, pConfiguration);
        } else {
            content.writeInstance();
        }

        return content;
    }

    public void updateContent(ContentSource pContent) {
        pContent.writeInstance();
    }

    /**
     * Delete content source set object. Do not remove referenced adapter.
     * @param pID identifier to find and delete the content
     * @throws FinderException if <i>ContentSource</i> object could not be found
     * @throws ObjectNotFoundException if no objects could be found with the name specified
     * @throws PersistenceException on error of deleting <i>ContentSource</i> object
     */
    public void deleteContent(String pID)
        throws FinderException,
               ObjectNotFoundException,
               PersistenceException {
        // Passing false keeps the referenced adapter and skips its cleanupBeforeDeletion call.
        // clearContentSet passes true instead.
        deleteContent(pID, false);
    }
    
    /**
     * Full delete of ContentSource and referenced adapters.
     * @throws FinderException if <i>ContentSource</i> object could not be found
     * @throws ObjectNotFoundException if no objects could be found with the name specified
     * @throws PersistenceException on error of deleting <i>ContentSource</i> object
     * @param pId identifier to find and delete the content
     * @param pDeleteContentSource flag indicates to remove referenced adapter to
     */
    public void deleteContent(String pId,
                              boolean pDeleteContentSource)
        throws FinderException,
               ObjectNotFoundException,
               PersistenceException {

        // Order of steps: detach children, delete customization data selections, optionally clean
        // up and release the adapter, unlink sync tasks, then delete the content source. A failing
        // primary key lookup here leaves everything unchanged.
        ContentSource css = this.getRepositoryHomes().getContentSourceHome().findByPrimaryKey(pId);
        
        // Children are detached, not deleted. Each content source whose parent is this one has its
        // parent cleared and is written, so it survives and no longer points at a row that is
        // about to be removed.
        Iterator iterChildren = this.getRepositoryHomes().getContentSourceHome().findChildren(pId).iterator();
        
        while(iterChildren.hasNext()){
            ContentSource cssChild = (ContentSource)iterChildren.next();
            cssChild.setParent(null);
            cssChild.writeInstance();
        }
        
        // The selections are copied into a separate set before the content source's list is
        // cleared. Clearing first would leave nothing to delete.
        Collection custSet = new HashSet();
        
        // Collect the customization data selections of the content source for deletion
        custSet.addAll(css.getCustomizationDataSelections());

        css.getCustomizationDataSelections().clear();
        // The content source is written without its selections before they are deleted, so the
        // stored list no longer refers to them when they go.
        css.writeInstance();
        
        ArrayList itemsToDelete = new ArrayList();
        itemsToDelete.addAll(custSet);
        
        //detach our customset objects from the content source
        Iterator iter = custSet.iterator();
            
        // Each copied selection also has its back reference to the content source cleared and
        // written before deletion. The cast expects every entry of the list to be a
        // ContentSourceSetCustomizationDataSelection.
        while (iter.hasNext()){
            ContentSourceSetCustomizationDataSelection ds = (ContentSourceSetCustomizationDataSelection) iter.next();
            ds.setContentSource(null);
            ds.writeInstance();
        }
        
        //delete our customset objects
        this.getRepositoryService().deleteCollection(itemsToDelete);

        itemsToDelete.clear();

        try {

            // This second pass deletes any selection the finder still links to this content
            // source, even if it was not in the content source's list. A FinderException here is
            // swallowed, so the content source itself is still deleted.
            Collection customDataSelections = this.getRepositoryHomes().getContentSourceSetCustomizationDataSelectionHome().findByContentSourceSet(pId);

            itemsToDelete.addAll(customDataSelections);
            this.getRepositoryService().deleteCollection(itemsToDelete);

            itemsToDelete.clear();
        } catch (FinderException fe) {

        }

        // From here the list gathers the content source, its ExtraConfig if present, and possibly
        // its adapter. All of them are removed together by the final deleteCollection call.
        itemsToDelete.add(css);
        

        if (null!=css.getExtraConfig()) itemsToDelete.add(css.getExtraConfig());
        
        if (pDeleteContentSource) {
            ContentSourceAdapter csa = css.getContentSourceAdapter();
            // The adapter implementation gets a chance to clean up for this content source id
            // before the rows go. An AdapterException is only logged and the deletion goes on. A
            // FinderException from the adapter lookup is not caught here. It leaves deleteContent
            // after the selections are already deleted and the children detached, but before the
            // content source is deleted.
            try {
                // Call cleanupBeforeDeletion().
                ContentItemAdapter adapter = getContentItemAdapterInstance(csa.getId());
                adapter.cleanupBeforeDeletion(css.getId());
            } catch (AdapterException e) {
                logError(e);
            }
            
            // Check reuse of ContentSourceAdapter. If last usage is from this content source
            //  remove it to.
            try {
                // The adapter is queued for deletion only when exactly one content source uses it
                // and that one is this content source. With two or more users it is kept. A
                // FinderException also keeps it.
                Collection csaSets = this.getRepositoryHomes().getContentSourceHome().
                                                findByContentSourceAdapter(csa.getId());
                if (csaSets.size() == 1) { // First and last object in the collection is same #css
                    if (css.getId().equals(((ContentSource)csaSets.iterator().next()).getId())) {
                        // Adapter is used by this content source only.
                        itemsToDelete.add(csa);           
                    }
                }
                // An adapter used by more than one object is kept
            } catch (FinderException fe) {  }          
        }
        
        // Every sync task that selects this content source has it removed from its selection list
        // and is written first. After that, no task refers to the content source being deleted.
        Collection baseSyncTasks = this.getRepositoryHomes().
                                            getBaseSyncTaskHome().
                                            findByContentSource(css.getId());        
        Iterator iter1 = baseSyncTasks.iterator();
        while (iter1.hasNext()) {
            BaseSyncTask baseTask = (BaseSyncTask)iter1.next();
            baseTask.getContentSourceSetSelections().remove(css);
            baseTask.writeInstance();            
        }
        
        // This single delete removes everything collected above: the content source, its
        // ExtraConfig when set, and the adapter when no other content source uses it.
        this.getRepositoryService().deleteCollection(itemsToDelete);
    }

    /**
     * Retrieves from the database an object of ContentSource-type according to the
     * ID parameter.
     * @param pId the ID of the retrieved object
     * @return the found content source
     * @throws FinderException if ID could not be found in the database
     */
    public ContentSource getContent(String pId) throws FinderException {
        return this.getRepositoryHomes().getContentSourceHome().findByPrimaryKey(pId);
    }

    /* Content source set Customization data selections (CSSCDS) methods */
    /**
     * builds a customization data selection
     * 
     * @param pCSAid id of the <code>ContentSourceAdapter</code>
     * @param pCSSid id of the <code>ContentSource</code>
     * @param pContentItemId content item id
     * @param pCustomizationDataType customization data type
     * @return a new <code>ContentSourceSetCustomizationDataSelection</code>
     * @throws CreateException on error of creating a new ContentSourceSetCustomizationDataSelection-typed object
     * @throws FinderException if the object could not be found
     * @throws PersistenceException on error of persisting of an object
     */
    public ContentSourceSetCustomizationDataSelection createContentSourceSetCustomizationDataSelection(String pCSAid,
                                                                                                       String pCSSid,
                                                                                                       String pContentItemId,
                                                                                                       String pCustomizationDataType)
            throws CreateException, FinderException, PersistenceException {

        return this.createContentSourceSetCustomizationDataSelection(this.getRepositoryHomes(),
                                                                     pCSAid,
                                                                     pCSSid,
                                                                     pContentItemId,
                                                                     pCustomizationDataType);
    }

    public ContentSourceSetCustomizationDataSelection createContentSourceSetCustomizationDataSelection(SearchAdminRepositoryHomes pHomes,
                                                                                                       String pCSAid,
                                                                                                       String pCSSid,
                                                                                                       String pContentItemId,
                                                                                                       String pCustomizationDataType)
            throws CreateException, FinderException, PersistenceException {
        SearchProjectService spService = this.getServiceFactory().getSearchProjectService();
        ContentSourceSetCustomizationDataSelection css_cds = pHomes.getContentSourceSetCustomizationDataSelectionHome().create();
        
        ContentSource css = spService.getContentById(pCSSid);
       
        // A new selection is its own shared id. Both sides of the link are written: the selection
        // points to the content source, and the content source's list gains the selection.
        css_cds.setSharedId(css_cds.getId());
        css_cds.setContentSourceAdapter(this.getContentSourceAdapterById(pCSAid));
        css_cds.setContentSource(css);
        css_cds.setCustomizationDataType(pCustomizationDataType);
        css_cds.writeInstance();
        
        css.getCustomizationDataSelections().add(css_cds);
        css.writeInstance();
                
        return css_cds;
    }

    /**
     * Deletes an object of ContentSourceSetCustomizationDataSelection-type from the
     * database according to the ID parameter.
     * Deletion must not be cascaded.
     * @param pId the ID of the object to be removed
     * @throws ObjectNotFoundException if no object could be found to be deleted
     * @throws FinderException if the object could not be found for removal
     * @throws PersistenceException on error of deleting an object
     */
    public void deleteContentSourceSetCustomizationDataSelection(String pId)
            throws ObjectNotFoundException, FinderException, PersistenceException {
        ContentSourceSetCustomizationDataSelection csscds = this.getRepositoryHomes().getContentSourceSetCustomizationDataSelectionHome().findByPrimaryKey(pId);

        ArrayList itemsToDelete = new ArrayList();

        try {
        	// Every content source that lists the selection has it removed and is written before
        	// the selection is deleted. A FinderException skips this unlinking, but the selection
        	// is still deleted.
        	Collection referringSets = this.getRepositoryHomes().getContentSourceHome().findByCSSCDS(pId);

        	// The set keeps one entry per selection and is not reset between content sources. A
        	// removeAll with entries a list does not hold leaves that list unchanged.
        	Collection itemsToRemove = new LinkedHashSet();
        	
        	Iterator iter = referringSets.iterator();
        	
        	while (iter.hasNext()){

        		ContentSource css = (ContentSource)iter.next();
        		
        		Iterator iter2 = css.getCustomizationDataSelections().iterator();

        		while (iter2.hasNext()){
        			
        			ContentSourceSetCustomizationDataSelection icsscds = (ContentSourceSetCustomizationDataSelection)iter2.next();
        			
        			if (icsscds.getId().equals(pId))
        				itemsToRemove.add(icsscds);
        		}

        		//Necessary to loop over iterator so we don't cause concurrent modification
        		css.getCustomizationDataSelections().removeAll(itemsToRemove);
        		
        		css.writeInstance();

        	}
        } catch (FinderException fe) {

        }

        itemsToDelete.add(csscds);

        this.getRepositoryService().deleteCollection(itemsToDelete);
    }
    

    /**
     * Deletes an object of ProjectCustomizationDataSelection-type from the
     * database according to the ID parameter.
     * Deletion must not be cascaded.
     * @param pId the ID of the object to be removed
     * @throws ObjectNotFoundException if no object could be found to be deleted
     * @throws FinderException if the object could not be found for removal
     * @throws PersistenceException on error of deleting an object
     */
    public void deleteProjectCustomizationDataSelection(String pId)
            throws ObjectNotFoundException, FinderException, PersistenceException {
    	ProjectCustomizationDataSelection csscds = this.getRepositoryHomes().getProjectCustomizationDataSelectionHome().findByPrimaryKey(pId);

        ArrayList itemsToDelete = new ArrayList();

        try {
        	// Every project that lists the selection has it removed and is written before the
        	// selection is deleted. A FinderException skips this unlinking, but the selection is
        	// still deleted.
        	Collection referringSets = this.getRepositoryHomes().getSearchProjectHome().findByPCDS(pId);

        	Collection itemsToRemove = new LinkedHashSet();
        	
        	Iterator iter = referringSets.iterator();
        	
        	while (iter.hasNext()){

        		SearchProject proj = (SearchProject)iter.next();
        		
        		Iterator iter2 = proj.getCustomizationDataSelections().iterator();

        		while (iter2.hasNext()){
        			
        			ProjectCustomizationDataSelection ipcds = (ProjectCustomizationDataSelection)iter2.next();
        			
        			if (ipcds.getId().equals(pId))
        				itemsToRemove.add(ipcds);
        		}

        		//Necessary to loop over iterator so we don't cause concurrent modification
        		proj.getCustomizationDataSelections().removeAll(itemsToRemove);
        		
        		proj.writeInstance();

        	}

        	
        	
        } catch (FinderException fe) {

        }

        itemsToDelete.add(csscds);

        this.getRepositoryService().deleteCollection(itemsToDelete);
    }    

    /**
     * Return adapter with handlingService equals to input parameter pHandlingService.
     * @param pHandlingService handling service component path
     * @return an object of ContentSourceAdapter-type according to the handlingService parameter
     * @throws FinderException if the adapter could not be found.
     */
    public ContentSourceAdapter getAdaptersByHandlingService(String pHandlingService) throws FinderException {
        return this.getRepositoryHomes().getContentSourceAdapterHome().findByHandlingService(pHandlingService);
    }

    /**
     * builds a new customizationdata selection object for sync tasks. Does not add it to the sync task. 
     * @param pCSAid id of the <code>ContenSourceAdapter</code>
     * @param pBaseSyncTask the task selection is being created for 
     * @param pCustomizationType Type of customization item
     * @param pCustomizationItemIds list of identifiers to find customization items
     * @return a new <code>SyncTaskCustomizationDataSelection</code>
     * @throws CreateException on error of creating a new SyncTaskCustomizationDataSelection-typed object
     * @throws FinderException if the object could not be found
     * @throws PersistenceException on error of persisting of an object
     */    
    public SyncTaskCustomizationDataSelection createSyncTaskCustomizationDataSelection(String pCSAid,
                                                                                       BaseSyncTask pBaseSyncTask,
                                                                                       CustomizationType pCustomizationType,
                                                                                       Collection pCustomizationItemIds)
            throws CreateException, FinderException, PersistenceException {

        return this.createSyncTaskCustomizationDataSelection(this.getRepositoryHomes(),
                                                             pCSAid,
                                                             pBaseSyncTask,
                                                             pCustomizationType,
                                                             pCustomizationItemIds);
    }

    public SyncTaskCustomizationDataSelection createSyncTaskCustomizationDataSelection(SearchAdminRepositoryHomes pHomes,
                                                                                       String pCSAid,
                                                                                       BaseSyncTask pBaseSyncTask,
                                                                                       CustomizationType pCustomizationType,
                                                                                       Collection pCustomizationItemIds)
            throws CreateException, FinderException {

        // No writeInstance is called and pBaseSyncTask is not touched here. pCustomizationType
        // must not be null, because its toString value is stored. Members are added only when at
        // least one id is given.
        SyncTaskCustomizationDataSelection st_cds = pHomes.getSyncTaskCustomizationDataSelectionHome().create();

        st_cds.setSharedId(st_cds.getId()); 
        st_cds.setContentSourceAdapter(this.getContentSourceAdapterById(pCSAid));
        st_cds.setCustomizationDataType(pCustomizationType.toString());                

        if (pCustomizationItemIds != null && pCustomizationItemIds.size() > 0) {
            st_cds.getMembers().addAll(pCustomizationItemIds);
        }            

        return st_cds;
    }

    /**
     * builds a new customizationdata selection object for search project and
     * adds it to the project.
     * @param pCSAid id of the <code>ContenSourceAdapter</code>
     * @param pProjectId project id.
     * @param pCustomizationType Type of customization item
     * @param pCustomizationItemIds list of identifiers to find customization items
     * @return a new <code>ProjectCustomizationDataSelection</code>
     * @throws CreateException on error of creating a new ProjectCustomizationDataSelection-typed object
     * @throws FinderException if the object could not be found
     * @throws ObjectNotFoundException if parent object does not exist
     */
    public ProjectCustomizationDataSelection createProjectCustomizationDataSelection(String pCSAid,
                                                                                     String pProjectId,
                                                                                     CustomizationType pCustomizationType,
                                                                                     Collection pCustomizationItemIds)
            throws CreateException, FinderException, ObjectNotFoundException {

        return this.createProjectCustomizationDataSelection(this.getRepositoryHomes(),
                                                            pCSAid,
                                                            pProjectId,
                                                            pCustomizationType,
                                                            pCustomizationItemIds);
    }

    /**
     * @param pHomes SearchAdminRepositoryHomes
     * @param pCSAid id of the <code>ContenSourceAdapter</code>
     * @param pProjectId project id.
     * @param pCustomizationType Type of customization item
     * @param pCustomizationItemIds list of identifiers to find customization items
     * @return ProjectCustomizationDataSelection
     * @throws CreateException on error of creating a new ProjectCustomizationDataSelection-typed object
     * @throws FinderException if the object could not be found
     * @throws ObjectNotFoundException if parent object does not exist
     */
    public ProjectCustomizationDataSelection createProjectCustomizationDataSelection(SearchAdminRepositoryHomes pHomes,
                                                                                     String pCSAid,
                                                                                     String pProjectId,
                                                                                     CustomizationType pCustomizationType,
                                                                                     Collection pCustomizationItemIds)
            throws CreateException, FinderException, ObjectNotFoundException {
        SearchProjectService spService = this.getServiceFactory().getSearchProjectService();

        ProjectCustomizationDataSelection sp_cds = pHomes.getProjectCustomizationDataSelectionHome().create();        
        // A new selection is its own shared id.
        sp_cds.setSharedId(sp_cds.getId()); 

        SearchProject proj = spService.getSearchProjectById(pProjectId);
        
        sp_cds.setContentSourceAdapter(this.getContentSourceAdapterById(pCSAid));
        sp_cds.setProject(proj);
        sp_cds.setCustomizationDataType(pCustomizationType.toString());

        if (pCustomizationItemIds != null && pCustomizationItemIds.size() > 0) {
            sp_cds.getMembers().addAll(pCustomizationItemIds);
        }

        // The selection is written before it is added to the project's list and the project is
        // written.
        sp_cds.writeInstance();
                                
        proj.getCustomizationDataSelections().add(sp_cds);

        proj.writeInstance();                        
                        
        return sp_cds;
    }
    
    
    /**
     * Update (persist) ProjectCustomizationDataSelection.
     * @param pProjectCustomizationDataSelection ProjectCustomizationDataSelection
     */
    public void saveProjectCustomizationDataSelection(ProjectCustomizationDataSelection pProjectCustomizationDataSelection) {
        pProjectCustomizationDataSelection.writeInstance();
    }


    /**
     * Return list of ContentSourceSetCustomizationDataSelection objects assigned to "local" customization data adapter.
     * @see AvailableCustomizationDataAdapters#findContentSourceSetCustomizationDataSelectionForLocalCustomization
     * @param pCustomizationType Type of customization item
     * @param pCustomizationItemId Id to find customization item
     * @return List of ContentSourceSetCustomizationDataSelection objects assigned to "local" customization data adapter.
     * @throws FinderException on error to retrieve objects from the database
     */
    public Collection findContentSourceSetCustomizationDataSelectionForLocalCustomization(CustomizationType pCustomizationType, String pCustomizationItemId)
    throws FinderException
    {
        // Uses the configured local adapter id, so changing that property changes which selections
        // are found.
        return findContentSourceSetCustomizationDataSelectionForCustomization(pCustomizationType, pCustomizationItemId, this.getLocalCustomizationAdapterId());
    }
    
   
    /**
     * Retrieve the collection of ContentSourceSetCustomizationDataSelection (CSSCDS) objects.
     * @see atg.searchadmin.adapter.customization.AvailableCustomizationDataAdapters#
     *      findContentSourceSetCustomizationDataSelectionForCustomization(atg.search.adapter.customization.CustomizationType, java.lang.String, java.lang.String)
     */
    public Collection findContentSourceSetCustomizationDataSelectionForCustomization(CustomizationType pCustomizationType,
                                                                                     String pCustomizationItemId,
                                                                                     String pCustomizationAdapterId)
            throws FinderException {

        // Every selection in the repository is read on each call.
        List selections = new ArrayList(3);
                
        Collection allSelections = this.getRepositoryHomes().getContentSourceSetCustomizationDataSelectionHome().findAll();
        
        for (Iterator it = allSelections.iterator(); it.hasNext();) {
            ContentSourceSetCustomizationDataSelection cssCustomizationDataSelection = (ContentSourceSetCustomizationDataSelection)it.next();
                    // Match on adapter and customization type only; the item id is not checked.
                    
                    if (cssCustomizationDataSelection.getContentSourceAdapter().getId().equals(pCustomizationAdapterId)
                        && cssCustomizationDataSelection.getCustomizationDataType().equals(pCustomizationType.toString())) {
                    
                    selections.add(cssCustomizationDataSelection);
            }
        }
        
        return selections;
    }

    /**
     * Return list of ProjectCustomizationDataSelection objects assigned to "local" customization data adapter.
     * @see AvailableCustomizationDataAdapters#findProjectCustomizationDataSelectionForLocalCustomization
     * @param pCustomizationType Type of customization item
     * @param pCustomizationItemId Id to find customization item
     * @return List of ProjectCustomizationDataSelection objects assigned to "local" customization data adapter.
     * @throws FinderException on error to retrieve objects from the database
     */
    public Collection findProjectCustomizationDataSelectionForLocalCustomization(CustomizationType pCustomizationType, String pCustomizationItemId)
    throws FinderException
    {
        return this.findProjectCustomizationDataSelectionForCustomization(pCustomizationType, pCustomizationItemId, this.getLocalCustomizationAdapterId());
    }
    
   
    /**
     * Retrieve the collection of ProjectCustomizationDataSelection objects.
     * @see atg.searchadmin.adapter.customization.AvailableCustomizationDataAdapters#
     *      findProjectCustomizationDataSelectionForCustomization(atg.search.adapter.customization.CustomizationType, java.lang.String, java.lang.String)
     */
    public Collection findProjectCustomizationDataSelectionForCustomization(CustomizationType pCustomizationType,
                                                                                     String pCustomizationItemId,
                                                                                     String pCustomizationAdapterId)
            throws FinderException {

        // Every project selection in the repository is read on each call.
        List selections = new ArrayList(3);
                
        Collection allSelections = this.getRepositoryHomes().getProjectCustomizationDataSelectionHome().findAll();
        
        for (Iterator it = allSelections.iterator(); it.hasNext();) {
            ProjectCustomizationDataSelection projectCustomizationDataSelection = (ProjectCustomizationDataSelection)it.next();
                    // Match on adapter and customization type only; the item id is not checked.
                    
                    if (projectCustomizationDataSelection.getContentSourceAdapter().getId().equals(pCustomizationAdapterId)
                        && projectCustomizationDataSelection.getCustomizationDataType().equals(pCustomizationType.toString())) {
                    
                    selections.add(projectCustomizationDataSelection);
            }
        }
        
        return selections;
    }
    
    /**
     * Retrieve the ProjectCustomizationDataSelection object with
     * specified adapter Id, search project Id and customization data type. 
     * @param pCSAid id of the <code>ContenSourceAdapter</code>
     * @param pProjectId Project id.
     * @param pCustomizationType Type of customization item
     * @return ProjectCustomizationDataSelection object with
     *         specified adapter Id, search project Id and customization data type.
     * @throws FinderException on error to retrieve objects from the database
     */
    public ProjectCustomizationDataSelection findProjectCustomizationDataSelection(String pCSAid, String pProjectId, 
                                                                                   CustomizationType pCustomizationType)
    throws FinderException {
        return findProjectCustomizationDataSelection(this.getRepositoryHomes(), pCSAid, pProjectId, pCustomizationType);
    }

    
    /**
     * Retrieve the ProjectCustomizationDataSelection object with
     * specified adapter Id, search project Id and customization data type. 
     * @param pHomes SearchAdminRepositoryHomes
     * @param pCSAid id of the <code>ContenSourceAdapter</code>
     * @param pProjectId Project id.
     * @param pCustomizationType Type of customization item
     * @return ProjectCustomizationDataSelection object with
     *         specified adapter Id, search project Id and customization data type.
     * @throws FinderException on error to retrieve objects from the database
     */    
    private ProjectCustomizationDataSelection findProjectCustomizationDataSelection(SearchAdminRepositoryHomes pHomes, String pCSAid, String pProjectId, 
            CustomizationType pCustomizationType)
    throws FinderException {
        // Every project selection is scanned on each call. The first one matching adapter id, type
        // string and project id is returned, and null means none matched. Each selection must have
        // an adapter and a project, since both are dereferenced.
        Collection selections = pHomes.getProjectCustomizationDataSelectionHome().findAll();
        for (Iterator it = selections.iterator(); it.hasNext();) {
            ProjectCustomizationDataSelection projectCustomizationDataSelection = (ProjectCustomizationDataSelection)it.next();
            if (projectCustomizationDataSelection.getContentSourceAdapter().getId().equals(pCSAid) &&
                projectCustomizationDataSelection.getCustomizationDataType().equals(pCustomizationType.toString()) &&
                projectCustomizationDataSelection.getProject().getId().equals(pProjectId)) {
                // Found our, return it
                return projectCustomizationDataSelection;
            }
        }

        return null;
    }

    /**
     * Update project customization data selections according to pAttachedProjectIds.
     * @param pItemType Customization type.
     * @param pItemId Customization item ID.
     * @param pAttachedProjectIds Array of projects (IDs) that should have the item assigned.
     * @throws ObjectNotFoundException on data associated with the search project is not found
     * @throws EJBException when a system-level error occurs
     * @throws FinderException on error to retrieve objects from the database
     * @throws PersistenceException on error while creation/changing of new customization
     * @throws CreateException on error of creating a new ProjectCustomizationDataSelection-typed object
     */
    public void updateProjectCustomizationDataSelections(CustomizationType pItemType,
                                                         String pItemId,
                                                         String[] pAttachedProjectIds)
    throws ObjectNotFoundException, EJBException, FinderException, PersistenceException, CreateException {
        // A null array counts as no attached projects, so the item is removed from the local
        // selection of every project.
        List<String> attachedProjectsIds = Arrays.asList((pAttachedProjectIds == null)
                ? new String[0]
                : pAttachedProjectIds);
        
        String localAdapterId = getLocalCustomizationAdapterId();
        
        SearchProjectService searchProjectService = ServiceFactory.getInstance().getSearchProjectService();
        // Every search project is visited, attached or not.
        Collection<SearchProject> allSearchProjects = searchProjectService.getSearchProjects();

        // process attached projects, and assign custom item to them
        for (SearchProject project : allSearchProjects) {
            // Only the selection of the local adapter for this type is considered.
            ProjectCustomizationDataSelection pcds = findProjectCustomizationDataSelection(localAdapterId,
                                                                           project.getId(),
                                                                           pItemType);

            // For an attached project, a missing selection is created holding just this item. An
            // existing selection gets the item appended only if absent, so repeated calls add it
            // once.
            if (attachedProjectsIds.contains(project.getId())) {
                // the item need to be assigned to the project
                if (pcds == null) {
                    // create new pcds and assign item to it
                    pcds = createProjectCustomizationDataSelection(localAdapterId, 
                                                                    project.getId(), 
                                                                    pItemType, 
                                                                    Arrays.asList(pItemId));
                } else {
                    // check if our item is already assigned

                    List<String> members = pcds.getMembers();
                    if (!members.contains(pItemId)) {
                        // need to add our item to existing PCDS
                        members = new ArrayList<String>(members);
                        // The members are copied into a new list that is handed to setMembers,
                        // rather than changing the list getMembers returned.
                        members.add(pItemId);
                        pcds.setMembers(members);
                        saveProjectCustomizationDataSelection(pcds);
                    }
                }
            } else {
                if (pcds != null) {

                    List<String> members = pcds.getMembers();
                    // For a detached project holding the item, the whole selection is deleted when
                    // the item is its only member. That deletion also unlinks it from its
                    // projects. Otherwise the item is removed from a copied member list;
                    // remove(Object) drops only the first occurrence.
                    if (members.contains(pItemId)) {
                        // need to remove item

                        if (members.size() == 1) {
                            // last customization of pcds, remove entire pcds
                            deleteProjectCustomizationDataSelection(pcds.getId());
                        } else {
                            members = new ArrayList<String>(members);
                            members.remove(pItemId);
                            pcds.setMembers(members);
                            saveProjectCustomizationDataSelection(pcds);
                        }
                    }
                }
            }
        }
    }
    
    
    /**
     * Save changes of ContentSourceSet customization data selection.
     * @param pContentSourceSetCustomizationDataSelection ContentSourceSetCustomizationDataSelection
     */
    public void saveContentSourceSetCustomizationDataSelection(ContentSourceSetCustomizationDataSelection pContentSourceSetCustomizationDataSelection) {
        pContentSourceSetCustomizationDataSelection.writeInstance();
    }


    /**
     * Finder method to retrieve ContentSourceSetCustomizationDataSelection
     * according to adapterId, content source id and customizationType.
     * @see atg.searchadmin.adapter.customization.AvailableCustomizationDataAdapters#
     *      findContentSourceSetCustomizationDataSelection(String, String)
     * @return ContentSourceSetCustomizationDataSelection
     * @param pCSAid id of the <code>ContentSourceAdapter</code>
     * @param pContentSourceId id of the <code>ContentSource</code>
     * @param pCustomizationType Type of customization item
     * @throws FinderException on error to retrieve objects from the database
     */
    public ContentSourceSetCustomizationDataSelection findContentSourceSetCustomizationDataSelection(String pCSAid, String pContentSourceId, String pCustomizationType)
    throws FinderException
    {
        // Argument order differs between the overloads: the private one takes the content source
        // id before the adapter id.
        return findContentSourceSetCustomizationDataSelection(this.getRepositoryHomes(), pContentSourceId, pCSAid, pCustomizationType);
    }
    
    
    /**
     * Finder method to retrieve ContentSourceSetCustomizationDataSelection
     * according to adapterId, content source id and customizationType.
     * @see atg.searchadmin.adapter.customization.AvailableCustomizationDataAdapters#
     *      findContentSourceSetCustomizationDataSelection(String, String)
     * @param pHomes SearchAdminRepositoryHomes
     * @param pContentSourceId id of the <code>ContentSource</code>
     * @param pCSAid id of the <code>ContentSourceAdapter</code>
     * @param pCustomizationType Type of customization item
     * @return ContentSourceSetCustomizationDataSelection
     * @throws FinderException on error to retrieve objects from the database
     */    
    private ContentSourceSetCustomizationDataSelection findContentSourceSetCustomizationDataSelection(SearchAdminRepositoryHomes pHomes,String pContentSourceId, 
                                                                                                      String pCSAid, String pCustomizationType)
    throws FinderException
    {
        // Every selection is scanned on each call. The first one matching adapter id, exact type
        // string and content source id is returned, and null means none matched.
        Collection selections = pHomes.getContentSourceSetCustomizationDataSelectionHome().findAll();
        for (Iterator it = selections.iterator(); it.hasNext();) {
            ContentSourceSetCustomizationDataSelection contentSourceSetCustomizationDataSelection = (ContentSourceSetCustomizationDataSelection)it.next();
            if (contentSourceSetCustomizationDataSelection.getContentSourceAdapter().getId().equals(pCSAid) &&
                contentSourceSetCustomizationDataSelection.getCustomizationDataType().equals(pCustomizationType) &&
                contentSourceSetCustomizationDataSelection.getContentSource().getId().equals(pContentSourceId)) {
                // Found our, return it
                return contentSourceSetCustomizationDataSelection;
            }
        }

        return null;        
    }
    
       
    /**
     * Find ContentSource objects with specified customization item Id, customization adapter and customization type Id.
     * @param pCustomizationDataType Customization type id.
     * @param pContentSourceAdapterId Content source adapter id.
     * @param pTPOSetId Target property set adapter id.
     * @return Set of ContentSource objects.
     */
    public Collection findContentSourceSetsByCustomizationItem(String pCustomizationDataType,
                                                                String pContentSourceAdapterId,
                                                                String pTPOSetId)
    {
        Collection selections;
        try {
            selections = this.getRepositoryHomes().getContentSourceSetCustomizationDataSelectionHome().findAll();
        } catch (FinderException ex) {
            // Collections.EMPTY_SET is immutable, so callers must not add to the result of a
            // failed lookup.
            return Collections.EMPTY_SET;
        }
        // A content source with several matching selections is returned once. A match needs the
        // type, the adapter id and pTPOSetId among the members. Neither pCustomizationDataType nor
        // pContentSourceAdapterId may be null, since equals is called on them.
        Set contentSourceSets = new HashSet(4);                        
        for (Iterator iter = selections.iterator(); iter.hasNext();) {
            ContentSourceSetCustomizationDataSelection selection = (ContentSourceSetCustomizationDataSelection)iter.next();
            
            if (pCustomizationDataType.equals(selection.getCustomizationDataType()) &&
                pContentSourceAdapterId.equals(selection.getContentSourceAdapter().getId()) &&
                selection.getMembers().contains(pTPOSetId)) {
                
                contentSourceSets.add(selection.getContentSource());
            }            
        }
        return contentSourceSets;
    }

    
    /**
     * Return service factory to get access to nucleus beans.
     * @return Service factory to get access to nucleus beans
     */
    public ServiceFactory getServiceFactory() {
        return mServiceFactory;
    }


    /**
     * Set service factory to get access to nucleus beans.
     * @param pServiceFactory the service factory to set
     */
    public void setServiceFactory(ServiceFactory pServiceFactory) {
        mServiceFactory = pServiceFactory;
    }

    /**
     * Helper class that represents customization item span
     * within set of selected ContentSources
     */
    public class CustomizationItemListing {
        /**
         * This is an inner, non-static class, so each instance needs an enclosing ContentService.
         */
        public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/service/ContentService.java#2 $$Change: 651448 $";

        String mContentSourceAdapterId;
        String mCustomizationItemId;
        CustomizationType mCustomizationType;
    }

    /**
     * Returns list of all customization data selections of the given project
     * 
     * @param pProjectId the search project id
     * @return list of customization data selections
     * @throws SearchAdminException if the project could not be found
     */
    public List enumerateAllCustomizationItems(String pProjectId) throws SearchAdminException {

        return enumerateCustomizationsItemsByType(pProjectId, null); // no filter - gimme everything
    }

    /**
     * helper-filter for all applied CustomizationItems
     * 
     * @param pType - pass null for all available CI
     */
    public List enumerateCustomizationsItemsByType(String pProjectId, CustomizationType pType)
            throws SearchAdminException {

        try {
            SearchProjectService spService = this.getServiceFactory().getSearchProjectService();
            SearchProject project = spService.getSearchProjectById(pProjectId);
            // A null type keeps every selection; otherwise the type is matched by its string. A
            // missing project surfaces as SearchAdminException.
            List listDataSelections = project.getCustomizationDataSelections();

            List listResult = new ArrayList();

            Iterator iter = listDataSelections.iterator();
            while (iter.hasNext()) {
                ProjectCustomizationDataSelection icsscds = (ProjectCustomizationDataSelection) iter
                        .next();

                if (pType == null) {
                    listResult.add(icsscds);
                } else if (pType.toString().equals(icsscds.getCustomizationDataType())) {
                    listResult.add(icsscds);
                }
            }

            return listResult;

        } catch (ObjectNotFoundException e) {

            throw new SearchAdminException(e);
        }

    }

    /**
     * Returns list of all universally unique IDs- Strings which represent customization items
     * (adapterId + ":" + CustomizationItemID
     * (for given project)
     */
    public List enumerateSelectedCustomizationsItemsByType(String pProjectId, CustomizationType pCustomizationType)
            throws AdapterException {

        // Example: adapter id csa1 with item ids t1 and t2 gives "csa1:t1" and "csa1:t2".
        return getSelectedCustomizationItemByType(pProjectId, pCustomizationType, false);
    }

    /**
     * Returns list of all customization items derived from all applied
     * content source sets of given content project
     * (for given project)
     * 
     * @return a list of fully instantiated CustomizationItemInfo objects
     */
    public List getSelectedCustomizationItemInfosByType(String pProjectId, CustomizationType pCustomizationType)
            throws AdapterException {

        return getSelectedCustomizationItemByType(pProjectId, pCustomizationType, true);
    }

    /**
     * Implementation of the estimation of applied customization items (by given project, by given type)
     * 
     * @param pProjectId the search project id
     * @param pCustomizationType the customization type
     * @param pGetInfos whether to return CustomizationItemInfo objects instead of id strings
     * 
     * @return - either a List of Strings: adapterId:customizationItemId, or a list of
     *         CustomizationItemInfo objects
     * 
     * @throws AdapterException on error of retrieving a customization item
     */
    protected List getSelectedCustomizationItemByType(String pProjectId,
                                                      CustomizationType pCustomizationType,
                                                      boolean pGetInfos)
            throws AdapterException {

        if (isLoggingTrace())
            logTrace("getSelectedCustomizationItemsByType pProjectId=" + pProjectId + ",pCustomizationType=" + pCustomizationType);

        List customizationItemsByType = new ArrayList();

        try {
            // Project selections come from the finder here, not from the project's own list as in
            // enumerateCustomizationsItemsByType.
            Collection projectCustomizationSelections = getRepositoryHomes()
                    .getProjectCustomizationDataSelectionHome().findByProject(pProjectId);

            if (isLoggingTrace())
                logTrace("found " + projectCustomizationSelections.size() + " projectCustomizationSelections ");

            // for each project selection, obtain content selection and obtain customization Items
            Iterator iter = projectCustomizationSelections.iterator();

            while (iter.hasNext()) {
                ProjectCustomizationDataSelection cdSelection = (ProjectCustomizationDataSelection) iter.next();

                if (isLoggingTrace())
                    logTrace("projectCustomizationSelection" + cdSelection.getId() + " type=" + cdSelection.getCustomizationDataType());
                
                // pCustomizationType must not be null; it is matched by string.
                if (pCustomizationType.toString().equals(cdSelection.getCustomizationDataType())) {

                    String adapterId = cdSelection.getContentSourceAdapter().getId();

                    List customizationItemIds = cdSelection.getMembers();

                    if (isLoggingTrace())
                        logTrace("customizationItemIds .size()=" + customizationItemIds.size());

                    Iterator itrCustomizationItem = customizationItemIds.iterator();
                    while (itrCustomizationItem.hasNext()) {

                        String customizationId = (String) itrCustomizationItem.next();

                        if (!pGetInfos) {
                            customizationItemsByType.add(adapterId + ":" + customizationId);
                        } else {
                            // In info mode the adapter is looked up again for every item, through
                            // the content service held by the factory singleton.
                            ContentSourceAdapter csa = ServiceFactory.getInstance().getContentService().
                                getContentSourceAdapterById(adapterId);
                            
                            CustomizationItemInfo info = getCustomizationItemInfoFromContentSourceAdapter(csa, pCustomizationType, customizationId);
                            if (info != null) {
                                info.setCustomizationSelection(cdSelection);
                                customizationItemsByType.add(info);
                            }
                        }

                        if (isLoggingTrace())
                            logTrace("added " + adapterId + ":" + customizationId);
                    }
                }

            }
        } catch (FinderException e) {
            // A FinderException, including one from the adapter lookup, is logged, and whatever
            // was collected before it is returned.
            if (isLoggingError())
                logError("exception in enumerateSelectedCustomizationItemsByType", e);
            
        }
        return customizationItemsByType;
    }

    /**
     *  Builds CustomizationItemInfo objects of the given type for the given customization data selections
     */
    public List<CustomizationItemInfo> getCustomizationItemInfos(String pProjectId,
                                                                 CustomizationType pType,
                                                                 Set<BaseCustomizationDataSelection> pCustomDataSelections)
            throws CustomizationItemNotFoundException {

        List<CustomizationItemInfo> allItems = new ArrayList<CustomizationItemInfo>();

        for (BaseCustomizationDataSelection cds : pCustomDataSelections) {
            // Selections of other types, or whose adapter has no handling service, add nothing.
            if (pType.toString().equals(cds.getCustomizationDataType())) {
                // reconstruct custItem
                String strHandling = cds.getContentSourceAdapter().getHandlingService();
                if (null != strHandling) {
                    try {

                        // A component of another type fails this cast and is reported as a data
                        // adapter error by the outer catch.
                        CustomizationDataAdapter cda = (CustomizationDataAdapter) resolveName(strHandling);

                        // An adapter that is not auto-apply-all supplies the items listed as the
                        // selection's members. An auto-apply-all adapter ignores the members: its
                        // auto-apply list for the project is used, and only when it supports the
                        // type.
                        if (!cda.isAutoApplyAll()) {
                            for (Object objId : cds.getMembers()) {
                                String id = (String) objId;
                                try {
                                    CustomizationItemInfo info = new CustomizationItemInfo();
                                    info.setCustomizationItem(cda.getCustomizationItem(pType, id));
                                    info.setCustomizationDataAdapter(cda);
                                    info.setCustomizationSelection(cds);
                                    allItems.add(info);
                                } catch (Exception e) {
                                    // One failing item aborts the whole call. A
                                    // CustomizationItemNotFoundException is rethrown as is; any
                                    // other exception is wrapped with the handling service path
                                    // and the item id.
                                    throw (e instanceof CustomizationItemNotFoundException) ? (CustomizationItemNotFoundException) e
                                            : new CustomizationItemNotFoundException("Getting customization item from adaptor error. Location="
                                                    + strHandling, 
                                                    e,
                                                    id);
                                }
                            }
                        } else {
                            // all members of givenType are requested
                            Collection collTypes = cda.getSupportedCustomizationTypes();
                            if (null != collTypes && collTypes.contains(pType)) {
                                // get all members
                                List listAutoApplied = cda.enumerateAutoApplyCustomizationItemsByTypeAndProject(pType,
                                                                                                                pProjectId);
                                if (null != listAutoApplied) {
                                    // add each auto-applied item
                                    Iterator iterItems = listAutoApplied.iterator();
                                    while (iterItems.hasNext()) {
                                        String id = (String) iterItems.next();
                                        try {
                                        
                                            CustomizationItem item = cda.getCustomizationItem(pType, id);
                                            
                                            CustomizationItemInfo info = new CustomizationItemInfo();
                                            info.setCustomizationItem(item);
                                            info.setCustomizationDataAdapter(cda);
                                            info.setCustomizationSelection(cds);
                                            allItems.add(info);
                                        } catch (Exception e) {
                                            throw (e instanceof CustomizationItemNotFoundException) ? (CustomizationItemNotFoundException) e
                                                : new CustomizationItemNotFoundException("Getting customization item from adaptor error. Location="
                                                                                         + strHandling, 
                                                                                         e,
                                                                                         id);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // The outer catch also receives the inner rethrows. The instanceof check
                        // passes them on unwrapped.
                        throw (e instanceof CustomizationItemNotFoundException) ? (CustomizationItemNotFoundException) e
                                : new CustomizationItemNotFoundException("Customization data adapter error. Location="
                                                                         + strHandling, e);
                    }
                }
            } // else ignore
        }

        return allItems;
    }

    /**
     * Returns the auto-applied customization items of the given type from all available adapters.
     * @throws AdapterException on error of retrieving a customization item
     */
    public List getAutoAppliedCustomizationItemInfos(String pProjectId,
                                                     CustomizationType pCustomizationType)
            throws AdapterException {

        // Only adapters whose handling service resolves to a CustomizationDataAdapter are
        // included.
        Set setAdapters = getAvailableAdapters();

        List listResult = new ArrayList();

        try {
            Iterator iterAdapter = setAdapters.iterator();
            while (iterAdapter.hasNext()) {

                CustomizationDataAdapter cda = (CustomizationDataAdapter) iterAdapter.next();

                Collection collTypes = cda.getSupportedCustomizationTypes();

                // check the types
                if (collTypes != null && collTypes.contains(pCustomizationType)) {

                    List listAutoApplied = cda.enumerateAutoApplyCustomizationItemsByTypeAndProject(pCustomizationType,
                                                                                                    pProjectId);
                    if (listAutoApplied != null) {

                        Iterator iterItems = listAutoApplied.iterator();
                        while (iterItems.hasNext()) {
                            String strId = (String) iterItems.next();
                            CustomizationItem itemCur = cda.getCustomizationItem(pCustomizationType, strId);

                            // These infos carry no selection, unlike those built by
                            // getCustomizationItemInfos.
                            CustomizationItemInfo info = new CustomizationItemInfo();
                            info.setCustomizationItem(itemCur);
                            info.setCustomizationDataAdapter(cda);
                            listResult.add(info);
                        }
                    } // else next adapter

                }

            }
        } catch (CustomizationItemNotFoundException e) {
            // The first missing item aborts the whole call, wrapped as AdapterException.
            throw new AdapterException(e);
        }

        return listResult;
    }

    
    /**
     * Filling of list for specified content source with customization items of
     * specified type.
     * @param pProjectId Search project Id.
     * @param pCustomizationType Customization Type.
     * @param pContentSource Content source object for which list of customization items should be prepared.
     * @param pPreparedCustomItems Set of already processed customization items.
     * @param pListCustomizationItems List of customization items being filled by this method.
     * @throws CustomizationItemNotFoundException on error of retrieving customization data adapter 
     */
    public void fillCustomizationItemInfosByTypeAndContentSource(String pProjectId,
                                                                  CustomizationType pCustomizationType,
                                                                  ContentSource pContentSource,
                                                                  Set<String> pPreparedCustomItems,
                                                                  List<CustomizationItemInfo> pListCustomizationItems) throws CustomizationItemNotFoundException
    {
        List listCDS = pContentSource.getCustomizationDataSelections();
        
        for(Iterator iterCDS = listCDS.iterator(); iterCDS.hasNext();) {
            ContentSourceSetCustomizationDataSelection cdsCur = (ContentSourceSetCustomizationDataSelection)iterCDS.next();
            
            ContentSourceAdapter csa = cdsCur.getContentSourceAdapter();
            if(pCustomizationType.toString().equals(cdsCur.getCustomizationDataType())) {
                List customizationItemIds = cdsCur.getMembers();
                
                for(Iterator itrCustomizationItem = customizationItemIds.iterator();itrCustomizationItem.hasNext();) {
                    String strCustomizationId = (String)itrCustomizationItem.next();
                    // The key is the adapter id directly followed by the item id. Example: "csa1"
                    // and "tp5" give "csa1tp5". The set comes from the caller and is shared across
                    // calls, so an item reached through several content sources is listed once.
                    String key = csa.getId() + strCustomizationId;
                    if(!pPreparedCustomItems.contains(key)) {
                        // The key is recorded before the lookup. An item whose lookup throws
                        // therefore stays marked as prepared in the caller's set.
                        pPreparedCustomItems.add(key);
                        
                        try {
                            CustomizationItemInfo info = getCustomizationItemInfoFromContentSourceAdapter(csa, 
                                                                                                          pCustomizationType, 
                                                                                                          strCustomizationId);
                            if (info != null) {
                                info.setCustomizationSelection(cdsCur);
                                
                                pListCustomizationItems.add(info);
                            }
                        } catch (Exception e) {
                            // Any exception from the lookup becomes
                            // CustomizationItemNotFoundException, carrying the content source name
                            // and the item id.
                            throw new CustomizationItemNotFoundException("Can't get customization item for content: " + pContentSource.getName(),
                                    e,
                                    strCustomizationId);
                        }
                    }
                }
            }
        }
    }


    /**
     * Get the ContentItemApapter instance based on ContentSourceAdapter Id.
     * @param pContentSourceAdapterId Id for ContentSourceAdapter object.
     * @return ContentItemApapter instance based on ContentSourceAdapter object with specified Id.
     * @throws AdapterException on error of retrieving adapter from Nucleus
     * @throws FinderException on error of finding adapter
     */
    public ContentItemAdapter getContentItemAdapterInstance(String pContentSourceAdapterId)
            throws FinderException,
                   AdapterException {
        // The adapter is looked up through the content service held by the factory singleton, and
        // the session mode is always EComplete.
        ContentSourceAdapter css = ServiceFactory.getInstance()
                .getContentService().getContentSourceAdapterById(
                        pContentSourceAdapterId);
        return getContentItemAdapterInstance(css, AcquireSessionMode.EComplete);
    }

    /**
     * allows for reconstructing all available customization Adapters
     */
    public Set getAvailableAdapters() throws AdapterException {
        if (isLoggingTrace())
            logTrace("getAvailableAdapters");
        
        Set setResult = new HashSet();

        // getAdapters returns an empty set when its finder fails, so the result is then empty too.
        Collection collAdapters = this.getAdapters();
        Iterator iterAdapters = collAdapters.iterator();

        while (iterAdapters.hasNext()) {

            ContentSourceAdapter csaCur = (ContentSourceAdapter) iterAdapters.next();

            String strHandling = csaCur.getHandlingService();
            if (strHandling != null) {
                // Adapters whose resolved component is of another type are skipped. The set keeps
                // each resolved component once.
                Object objFound = resolveName(csaCur.getHandlingService());

                if (objFound instanceof CustomizationDataAdapter) {

                    CustomizationDataAdapter cdaCur = (CustomizationDataAdapter) objFound;
                    setResult.add(cdaCur);
                }
            }
            // else adapters without a handling service are not Nucleus components and are ignored here
        }
        if (isLoggingTrace())
            logTrace("getAvailableAdapters returning setResult.");
        
        return setResult;
    }

    /**
     * if the adapter is a nucleus component, it acquires it and casts it into a ContentItemAdapter
     * if the adapter is not in the nucleus, it's being instatiated directly and configured directly
     * from the advanced config settings of the ContentSourceAdapter
     * 
     * @throws AdapterException if neither handlingService nor ExtraConfig.$class is set, or the class cannot be loaded
     */
    public ContentItemAdapter getContentItemAdapterInstance(ContentSourceAdapter pContentSourceAdapter,
                                                            AcquireSessionMode pAcquireSessionMode)
            throws AdapterException {

        if (isLoggingTrace()) {
            logTrace("getContentItemAdapterInstance");
        }

        String sComponentPath = pContentSourceAdapter.getHandlingService();
        ContentItemAdapter targetAdapter;

        // A handling service path takes precedence; ExtraConfig is consulted only when the path is
        // null.
        if (null != sComponentPath) {

            // grab it from the nucleus, configured, and ready to go
            targetAdapter = ServiceFactory.getInstance()
                    .getAdapterClassInvokerService()
                    .getContentItemAdapterFromNucleus(sComponentPath);
        } else {

            // not in the nucleus - need to construct and configure dynamically!
            String strConfig = pContentSourceAdapter.getExtraConfig().getConfiguration();
            // In this branch the adapter must have an ExtraConfig. The $class property names the
            // class to load, and the full configuration string, $class included, is passed to
            // setConfiguration.
            Properties targetAdapterConfigProperties = ExtraConfigUtils.propertiesFromString(strConfig);

            String targetAdapterClass = targetAdapterConfigProperties.getProperty("$class");

            if (null == targetAdapterClass) {
                throw new AdapterException("ContentSourceAdapter:["
                        + pContentSourceAdapter.getId()
                        + "] must either set handlingService or ExtraConfig.$class");
            }

            targetAdapter = loadCIAdapterByClassName(targetAdapterClass);
            targetAdapter.setConfiguration(strConfig);
        }
        return targetAdapter;
    }

    /**
     * Loads and instantiates a ContentItemAdapter by class name.
     * @throws AdapterException if the class cannot be loaded or instantiated
     */
    public static ContentItemAdapter loadCIAdapterByClassName(String pClassname) throws AdapterException {

        try {
            ClassLoader cl;
            // Try current context class loader
            cl = Thread.currentThread().getContextClassLoader();
            // Class loaders are tried in this order: thread context, then the loader of this
            // class, then the system loader. ClassNotFoundException from the first two is
            // swallowed; only a failure of the system loader is reported.
            Class classFound = null;
            if (cl != null) {
                try {
                    classFound = cl.loadClass(pClassname);
                } catch (ClassNotFoundException e) {
                }
            }
            // Try this class loader or try system class loader if
            // target property set adapter loading fails.
            if (classFound == null) {
                cl = ContentService.class.getClassLoader();
                try {
                    classFound = cl.loadClass(pClassname);
                } catch (ClassNotFoundException e) {
                }
            }
            // If both fail use system class loader.
            if (classFound == null) {
                cl = ClassLoader.getSystemClassLoader();
                classFound = cl.loadClass(pClassname);
            }

            // newInstance needs an accessible no-argument constructor. Otherwise
            // IllegalAccessException or InstantiationException is raised and reported as
            // AdapterException.
            ContentItemAdapter adapter = (ContentItemAdapter)classFound.newInstance();
            if (null == adapter) {
                throw new AdapterException("ABORT - could not cast adapter![" + pClassname + "]");
            }
            return adapter;
        } catch (ClassNotFoundException e) {
            throw new AdapterException("Could not get/instatiate class[" + pClassname + "]", e);
        } catch (IllegalAccessException e) {
            throw new AdapterException("Could not get/instatiate class[" + pClassname + "]", e);
        } catch (InstantiationException e) {
            throw new AdapterException("Could not get/instatiate class[" + pClassname + "]", e);
        }

    }

    /**
     * Get the document set prefix.
     * @param pContentSource Content source interface.
     * @param pItemIsStructured Flag indicates if document set is structured.
     * @return document set prefix
     */
    public String getDocsetPrefix(ContentSourceReference pContentSource,
                                   Boolean pItemIsStructured) {
        
        return pContentSource.getDocsetPrefix(pItemIsStructured);
    }

    /**
     * Get the document set prefix.
     * @param pContentSource Content source object.                                             
     * @param pItemIsStructured Flag indicates if document set is structured.
     * @return document set prefix
     */
    public String getDocsetPrefix(ContentSource pContentSource,
                                  Boolean pItemIsStructured) {

        return pContentSource.getDocsetPrefix(pItemIsStructured);
    }


    /**
     * The method is centralized to provide unique code for getting 
     * {@link CustomizationItem} from specified {@link ContentSourceAdapter}.
     * @param pCSA Content source adapter Object.
     * @param pType Customization Type.
     * @param pItemId Customization item id.
     * @return {@link CustomizationItemInfo}, or null if the adapter has no handling service
     * @throws AdapterException on error of retrieving customization item or adapter
     */
    public CustomizationItemInfo getCustomizationItemInfoFromContentSourceAdapter(ContentSourceAdapter pCSA,
                                                                                  CustomizationType pType,
                                                                                  String pItemId)
    throws AdapterException  {

        // A null or empty handling service returns null, not an exception, so callers must handle
        // a null result.
        if (pCSA.getHandlingService() == null || "".equals(pCSA.getHandlingService()))
            return null;

        CustomizationDataAdapter cda = (CustomizationDataAdapter) resolveName(pCSA.getHandlingService());
        // A name that resolves to null becomes AdapterException naming the handling service path.
        if (cda == null)
            throw new AdapterException("Adapter '" + pCSA.getHandlingService() + "' not found.");

        CustomizationItem customizationItem;
        try {
            customizationItem = cda.getCustomizationItem(pType, pItemId);
        } catch (CustomizationItemNotFoundException e) {
            throw new AdapterException(e);
        }

        // The customization selection is left unset here; callers set it.
        CustomizationItemInfo info = new CustomizationItemInfo();
        info.setCustomizationItem(customizationItem);
        info.setCustomizationDataAdapter(cda);
        
        return info;
    }
    
    
    /**
     * Create a new ContentSourceTargetIds object. 
     * @param pSharedContentSourceId Shared content source Id for targeted (preview/production) search project.
     * @param pTargetIndexId Target search index Id.
     * @param pSharedLogicalPartitionId Shared logical partition Id for targeted (preview/production) search project.
     * @return New ContentSourceTargetIds object.
     * @throws CreateException - if there is an error creating a new object
     */
    public ContentSourceTargetIds createContentSourceTargetIds(String pSharedContentSourceId,
                                                             String pTargetIndexId,
                                                             String pSharedLogicalPartitionId)
        throws CreateException
    {
        // The object is created and filled in; no writeInstance is called here.
        ContentSourceTargetIds csti = this.getRepositoryHomes().getContentSourceTargetIdsHome().create();
        csti.setSharedContentSourceId(pSharedContentSourceId);
        csti.setIndexId(pTargetIndexId);
        csti.setSharedLogicalPartitionId(pSharedLogicalPartitionId);
        
        return csti;
    }
}
