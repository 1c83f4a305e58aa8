/*
 * Declares the properties of a BaseSyncTask bean, the largest of these contracts. Getter and
 * setter pairs cover the base type, id, ExtraConfig, SearchProject, source SearchIndex, subname,
 * task type and pause flag. Raw Sets hold the content source set, custom data and search
 * environment selections and the logical partitions, while sync steps sit in a raw List. Seven
 * step option properties each pair one getter returning SyncStepOption with two setters, one
 * taking a SyncStepOption and one a SyncStepOptionOptionType, and two boolean properties carry a
 * separate has flag beside the value.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.BaseSyncTask;

import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;

public interface BaseSyncTask_PV extends BaseSyncTask
{

    public atg.searchadmin.repository.beans.BaseSyncTaskBaseType getBaseType()
             throws EJBException;

    public void setBaseType(atg.searchadmin.repository.beans.BaseSyncTaskBaseType pBaseType)
             throws EJBException;

    /**
     * Selections come back as a raw Set, so equal elements appear once but element types go
     * unchecked.
     */
    public Set getContentSourceSetSelections() throws EJBException;

    public void setContentSourceSetSelections(Set pContentSourceSetSelections)
             throws EJBException;

    public Set getCustomDataSelections() throws EJBException;

    public void setCustomDataSelections(Set pCustomDataSelections)
             throws EJBException;

    public atg.searchadmin.repository.beans.ExtraConfig getExtraConfig()
             throws EJBException;

    public void setExtraConfig(atg.searchadmin.repository.beans.ExtraConfig pExtraConfig)
             throws EJBException;

    public java.lang.String getId() throws EJBException;

    public void setId(String pId) throws EJBException;

    /**
     * Reads the value half of a pair; getHasIncludeAllContentSources reads a separate boolean, and
     * each of the two has its own setter.
     */
    public boolean isIncludeAllContentSources()
             throws EJBException;

    public boolean getHasIncludeAllContentSources()
             throws EJBException;

    public void setIncludeAllContentSources(boolean pIncludeAllContentSources)
             throws EJBException;

    public void setHasIncludeAllContentSources(boolean pHasIncludeAllContentSourcesSet)
             throws EJBException;

    /**
     * Follows the same value-plus-has-flag pattern as the content source pair above, applied to
     * custom data.
     */
    public boolean isIncludeAllCustomData()
             throws EJBException;

    public boolean getHasIncludeAllCustomData()
             throws EJBException;

    public void setIncludeAllCustomData(boolean pIncludeAllCustomData)
             throws EJBException;

    public void setHasIncludeAllCustomData(boolean pHasIncludeAllCustomDataSet)
             throws EJBException;

    /**
     * Written with the fully qualified java.util.Set although Set is imported; it is the same raw
     * Set type as the other selection properties.
     */
    public java.util.Set getLogicalPartitions()
             throws EJBException;

    public void setLogicalPartitions(java.util.Set pLogicalPartitions)
             throws EJBException;

    public boolean isPauseIndexing() throws EJBException;

    public void setPauseIndexing(boolean pPauseIndexing) throws EJBException;

    public Set getSearchEnvironmentSelections()
             throws EJBException;

    public void setSearchEnvironmentSelections(Set pSearchEnvironmentSelections)
             throws EJBException;

    public atg.searchadmin.repository.beans.SearchProject getSearchProject()
             throws EJBException;

    public void setSearchProject(atg.searchadmin.repository.beans.SearchProject pSearchProject)
             throws EJBException;

    /**
     * The source index type comes from the atg.repository.search.routing.beans package, not the
     * searchadmin beans package that the other links use.
     */
    public atg.repository.search.routing.beans.SearchIndex getSourceIndex()
             throws EJBException;

    public void setSourceIndex(atg.repository.search.routing.beans.SearchIndex pSourceIndex)
             throws EJBException;

    public java.lang.String getSubname() throws EJBException;

    public void setSubname(String pSubname) throws EJBException;

    /**
     * Sync steps are a raw List, the only ordered collection property on this bean, unlike the
     * Set-typed selections.
     */
    public List getSyncSteps() throws EJBException;

    public void setSyncSteps(List pSyncSteps) throws EJBException;

    public atg.searchadmin.repository.beans.SyncTaskType getTaskType()
             throws EJBException;

    public void setTaskType(atg.searchadmin.repository.beans.SyncTaskType pTaskType)
             throws EJBException;

    public boolean isRemoved() throws EJBException;

    public void copyTo(BaseSyncTask pBaseSyncTask)
             throws EJBException;

    public void writeInstance() throws EJBException;

    public void prepareInstanceForWrite() throws EJBException;

    /**
     * The only member here without a throws clause; since EJBException is unchecked, this changes
     * nothing for callers.
     */
    public boolean _isMutable();

    /**
     * Returns a SyncStepOption, while the two setAcquisitionType overloads below accept either a
     * SyncStepOption or a SyncStepOptionOptionType value.
     */
    public atg.searchadmin.repository.beans.SyncStepOption getAcquisitionType()
             throws EJBException;

    public void setAcquisitionType(atg.searchadmin.repository.beans.SyncStepOption pAcquisitionType)
             throws EJBException;

    /**
     * Java picks between the two overloads by the argument's static type at compile time, not by
     * its runtime class.
     */
    public void setAcquisitionType(atg.searchadmin.repository.beans.SyncStepOptionOptionType pAcquisitionType)
             throws EJBException;

    /**
     * Same getter-plus-two-setter shape as acquisitionType, here for partition reuse.
     */
    public atg.searchadmin.repository.beans.SyncStepOption getPartitionReuseType()
             throws EJBException;

    public void setPartitionReuseType(atg.searchadmin.repository.beans.SyncStepOption pPartitionReuseType)
             throws EJBException;

    public void setPartitionReuseType(atg.searchadmin.repository.beans.SyncStepOptionOptionType pPartitionReuseType)
             throws EJBException;

    /**
     * Pre-index and post-index customization follow the same shape, each with its own
     * SyncStepOption getter.
     */
    public atg.searchadmin.repository.beans.SyncStepOption getPreIndexCustomization()
             throws EJBException;

    public void setPreIndexCustomization(atg.searchadmin.repository.beans.SyncStepOption pPreIndexCustomization)
             throws EJBException;

    public void setPreIndexCustomization(atg.searchadmin.repository.beans.SyncStepOptionOptionType pPreIndexCustomization)
             throws EJBException;

    /**
     * Index type uses the same three-method shape as the other step options.
     */
    public atg.searchadmin.repository.beans.SyncStepOption getIndexType()
             throws EJBException;

    public void setIndexType(atg.searchadmin.repository.beans.SyncStepOption pIndexType)
             throws EJBException;

    public void setIndexType(atg.searchadmin.repository.beans.SyncStepOptionOptionType pIndexType)
             throws EJBException;

    public atg.searchadmin.repository.beans.SyncStepOption getPostIndexCustomization()
             throws EJBException;

    public void setPostIndexCustomization(atg.searchadmin.repository.beans.SyncStepOption pPostIndexCustomization)
             throws EJBException;

    public void setPostIndexCustomization(atg.searchadmin.repository.beans.SyncStepOptionOptionType pPostIndexCustomization)
             throws EJBException;

    /**
     * Deployment type repeats the shape, and a SyncStepOptionOptionType argument selects the
     * second overload.
     */
    public atg.searchadmin.repository.beans.SyncStepOption getDeploymentType()
             throws EJBException;

    public void setDeploymentType(atg.searchadmin.repository.beans.SyncStepOption pDeploymentType)
             throws EJBException;

    public void setDeploymentType(atg.searchadmin.repository.beans.SyncStepOptionOptionType pDeploymentType)
             throws EJBException;

    /**
     * Indexing option is the seventh and last property built this way.
     */
    public atg.searchadmin.repository.beans.SyncStepOption getIndexingOption()
             throws EJBException;

    public void setIndexingOption(atg.searchadmin.repository.beans.SyncStepOption pIndexingOption)
             throws EJBException;

    public void setIndexingOption(atg.searchadmin.repository.beans.SyncStepOptionOptionType pIndexingOption)
             throws EJBException;
}
