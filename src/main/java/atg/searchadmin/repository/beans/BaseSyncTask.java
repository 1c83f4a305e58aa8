package atg.searchadmin.repository.beans;

import atg.repository.search.routing.beans.SearchIndex;

import java.util.List;
import java.util.Set;

/**
  *
  * Local interface for Enterprise Bean: BaseSyncTask
  */
public interface BaseSyncTask
  extends javax.ejb.EJBLocalObject, atg.searchadmin.repository.beans.SecureSearchAdminObject
{

  /**
    *
    * This method returns the baseType property.
    */
  public BaseSyncTaskBaseType getBaseType ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the baseType property.
    */
  public void setBaseType (BaseSyncTaskBaseType pBaseType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the contentSourceSetSelections property.
    */
  public Set getContentSourceSetSelections ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the contentSourceSetSelections property.
    */
  public void setContentSourceSetSelections (Set pContentSourceSetSelections)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the customDataSelections property.
    */
  public Set getCustomDataSelections ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the customDataSelections property.
    */
  public void setCustomDataSelections (Set pCustomDataSelections)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the extraConfig property.
    */
  public ExtraConfig getExtraConfig ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the extraConfig property.
    */
  public void setExtraConfig (ExtraConfig pExtraConfig)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the id property.
    */
  public java.lang.String getId ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the id property.
    */
  public void setId (java.lang.String pId)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the includeAllContentSources property.
    */
  public boolean isIncludeAllContentSources ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the includeAllContentSources property.
    */
  public boolean getHasIncludeAllContentSources ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the includeAllContentSources property.
    */
  public void setIncludeAllContentSources (boolean pIncludeAllContentSources)
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the includeAllContentSources property.
    */
  public void setHasIncludeAllContentSources (boolean pHasIncludeAllContentSources)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the includeAllCustomData property.
    */
  public boolean isIncludeAllCustomData ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the includeAllCustomData property.
    */
  public boolean getHasIncludeAllCustomData ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the includeAllCustomData property.
    */
  public void setIncludeAllCustomData (boolean pIncludeAllCustomData)
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the includeAllCustomData property.
    */
  public void setHasIncludeAllCustomData (boolean pHasIncludeAllCustomData)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the logicalPartitions property.
    */
  public Set getLogicalPartitions ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the logicalPartitions property.
    */
  public void setLogicalPartitions (Set pLogicalPartitions)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the pauseIndexing property.
    */
  public boolean isPauseIndexing ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the pauseIndexing property.
    */
  public void setPauseIndexing (boolean pPauseIndexing)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the searchEnvironmentSelections property.
    */
  public Set getSearchEnvironmentSelections ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the searchEnvironmentSelections property.
    */
  public void setSearchEnvironmentSelections (Set pSearchEnvironmentSelections)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the searchProject property.
    */
  public SearchProject getSearchProject ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the searchProject property.
    */
  public void setSearchProject (SearchProject pSearchProject)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the sourceIndex property.
    */
  public SearchIndex getSourceIndex ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the sourceIndex property.
    */
  public void setSourceIndex (SearchIndex pSourceIndex)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the subname property.
    */
  public java.lang.String getSubname ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the subname property.
    */
  public void setSubname (java.lang.String pSubname)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the syncSteps property.
    */
  public List getSyncSteps ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the syncSteps property.
    */
  public void setSyncSteps (List pSyncSteps)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the taskType property.
    */
  public SyncTaskType getTaskType ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the taskType property.
    */
  public void setTaskType (SyncTaskType pTaskType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the removed property.
    */
  public boolean isRemoved ()
    throws javax.ejb.EJBException;

  /**
    *
    * Copies the data from this object to a different object
    */
  public void copyTo (BaseSyncTask pToItem)
    throws javax.ejb.EJBException;

  /**
    *
    * Writes this instance.
    */
  public void writeInstance ()
    throws javax.ejb.EJBException;

  /**
    *
    * Prepares this instance for writing.
    */
  public void prepareInstanceForWrite ()
    throws javax.ejb.EJBException;

  /**
    *
    * Returns whether this instance may be modified.
    */
  public boolean _isMutable ();

  /**
    *
    * This method returns the acquisitionType property.
    */
  public SyncStepOption getAcquisitionType ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the acquisitionType property.
    */
  public void setAcquisitionType (SyncStepOption pAcquisitionType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the acquisitionType property.
    */
  public void setAcquisitionType (SyncStepOptionOptionType pAcquisitionType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the partitionReuseType property.
    */
  public SyncStepOption getPartitionReuseType ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the partitionReuseType property.
    */
  public void setPartitionReuseType (SyncStepOption pPartitionReuseType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the partitionReuseType property.
    */
  public void setPartitionReuseType (SyncStepOptionOptionType pPartitionReuseType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the preIndexCustomization property.
    */
  public SyncStepOption getPreIndexCustomization ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the preIndexCustomization property.
    */
  public void setPreIndexCustomization (SyncStepOption pPreIndexCustomization)
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the preIndexCustomization property.
    */
  public void setPreIndexCustomization (SyncStepOptionOptionType pPreIndexCustomization)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the indexType property.
    */
  public SyncStepOption getIndexType ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the indexType property.
    */
  public void setIndexType (SyncStepOption pIndexType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the indexType property.
    */
  public void setIndexType (SyncStepOptionOptionType pIndexType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the postIndexCustomization property.
    */
  public SyncStepOption getPostIndexCustomization ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the postIndexCustomization property.
    */
  public void setPostIndexCustomization (SyncStepOption pPostIndexCustomization)
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the postIndexCustomization property.
    */
  public void setPostIndexCustomization (SyncStepOptionOptionType pPostIndexCustomization)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the deploymentType property.
    */
  public SyncStepOption getDeploymentType ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the deploymentType property.
    */
  public void setDeploymentType (SyncStepOption pDeploymentType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the deploymentType property.
    */
  public void setDeploymentType (SyncStepOptionOptionType pDeploymentType)
    throws javax.ejb.EJBException;

  /**
    *
    * This method returns the indexingOption property.
    */
  public SyncStepOption getIndexingOption ()
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the indexingOption property.
    */
  public void setIndexingOption (SyncStepOption pIndexingOption)
    throws javax.ejb.EJBException;

  /**
    *
    * This method sets the indexingOption property.
    */
  public void setIndexingOption (SyncStepOptionOptionType pIndexingOption)
    throws javax.ejb.EJBException;

}   // end of interface
