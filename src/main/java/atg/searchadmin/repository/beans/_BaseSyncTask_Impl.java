package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.methods.BaseSyncTaskMethods;
import atg.searchadmin.repository.beans.pv.BaseSyncTask_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * _BaseSyncTask_Impl is the base class for an implementation of BaseSyncTask.
 */
public abstract class _BaseSyncTask_Impl
  implements BaseSyncTask_PV,
             Serializable
{
  /**
   * The in-memory version is never removed. The repository version overrides this method to ask
   * the repository item.
   */
  public boolean isRemoved()
    throws EJBException
  {
    return false;
  }


  ////////////////////////////////////////////////////////////////////////
  // Utility methods
  ////////////////////////////////////////////////////////////////////////

  public String _getItemDescriptorName()
  {
    // Must match the descriptor name passed to RJSupport.removeInstance in the repository version.
    return "baseSyncTask";
  }

  public Class _getObjectInterfaceClass()
  {
    return BaseSyncTask.class;
  }

  /**
   * Copies values through the interface, so pDest may be either implementation. Collections and
   * referenced beans are passed exactly as the getters return them and are not copied here. id and
   * baseType are not copied and stay as they were on pDest.
   */
  public void copyTo( BaseSyncTask pDest )
    throws EJBException
  {
    pDest.setContentSourceSetSelections( getContentSourceSetSelections() );
    pDest.setCustomDataSelections( getCustomDataSelections() );
    pDest.setExtraConfig( getExtraConfig() );
    // An unset source flag is carried over as unset rather than written as false, because the
    // repository version stores null for unset. Going through setIncludeAllContentSources would
    // instead mark the value as set on pDest.
    if( !getHasIncludeAllContentSources() ) {
      pDest.setHasIncludeAllContentSources( false );
    }
    else {
      pDest.setIncludeAllContentSources( isIncludeAllContentSources() );
    }
    // Same rule as above: an unset source stays unset on pDest, and a set source copies its value,
    // which also marks it as set.
    if( !getHasIncludeAllCustomData() ) {
      pDest.setHasIncludeAllCustomData( false );
    }
    else {
      pDest.setIncludeAllCustomData( isIncludeAllCustomData() );
    }
    pDest.setLogicalPartitions( getLogicalPartitions() );
    pDest.setPauseIndexing( isPauseIndexing() );
    pDest.setSearchEnvironmentSelections( getSearchEnvironmentSelections() );
    pDest.setSearchProject( getSearchProject() );
    pDest.setSourceIndex( getSourceIndex() );
    pDest.setSubname( getSubname() );
    pDest.setSyncSteps( getSyncSteps() );
    pDest.setTaskType( getTaskType() );
  }


  ////////////////////////////////////////////////////////////////////////
  // Business methods
  ////////////////////////////////////////////////////////////////////////

  static BaseSyncTaskMethods _sbaseSyncTaskMethodImpls = new BaseSyncTaskMethods();


  /**
   * Getter for acquisitionType.
   * @return the acquisitionType.
   */
  public SyncStepOption getAcquisitionType()
    throws EJBException
  {
    // The step options are not stored fields. They are computed by one shared static
    // BaseSyncTaskMethods instance that is handed this object, so the logic is the same for both
    // implementations and must not keep per-task state.
    return _sbaseSyncTaskMethodImpls.getAcquisitionType( this );
  }

  /**
   * Setter for acquisitionType.
   * @param pSyncStepOption - the acquisitionType.
   */
  public void setAcquisitionType( SyncStepOption pSyncStepOption )
    throws EJBException
  {
    // Both setter overloads pass straight to BaseSyncTaskMethods. Any mapping from the option type
    // to a SyncStepOption happens there, not here.
    _sbaseSyncTaskMethodImpls.setAcquisitionType( pSyncStepOption, this );
  }

  /**
   * Setter for acquisitionType.
   * @param pSyncStepOption - the acquisitionType.
   */
  public void setAcquisitionType( SyncStepOptionOptionType pSyncStepOption )
          throws EJBException
  {
    // This is the SyncStepOptionOptionType overload; it sends the value to the same
    // BaseSyncTaskMethods entry point name as the SyncStepOption form.
    _sbaseSyncTaskMethodImpls.setAcquisitionType( pSyncStepOption, this );
  }

  /**
   * Getter for partitionReuseType.
   * @return the partitionReuseType.
   */
  public SyncStepOption getPartitionReuseType()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getPartitionReuseType( this );
  }

  /**
   * Setter for partitionReuseType.
   * @param pSyncStepOption - the partitionReuseType.
   */
  public void setPartitionReuseType( SyncStepOption pSyncStepOption )
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPartitionReuseType( pSyncStepOption, this );
  }

  /**
   * Setter for partitionReuseType.
   * @param pSyncStepOption - the partitionReuseType.
   */
  public void setPartitionReuseType( SyncStepOptionOptionType pSyncStepOption )
          throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPartitionReuseType( pSyncStepOption, this );
  }

  /**
   * Getter for preIndexCustomization.
   * @return the preIndexCustomization.
   */
  public SyncStepOption getPreIndexCustomization()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getPreIndexCustomization( this );
  }

  /**
   * Setter for preIndexCustomization.
   * @param pSyncStepOption - the preIndexCustomization.
   */
  public void setPreIndexCustomization( SyncStepOption pSyncStepOption )
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPreIndexCustomization( pSyncStepOption, this );
  }

  /**
   * Setter for preIndexCustomization.
   * @param pSyncStepOption - the preIndexCustomization.
   */
  public void setPreIndexCustomization( SyncStepOptionOptionType pSyncStepOption )
          throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPreIndexCustomization( pSyncStepOption, this );
  }

  /**
   * Getter for indexType.
   * @return the indexType.
   */
  public SyncStepOption getIndexType()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getIndexType( this );
  }

  /**
   * Setter for indexType.
   * @param pSyncStepOption - the indexType.
   */
  public void setIndexType( SyncStepOption pSyncStepOption )
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setIndexType( pSyncStepOption, this );
  }

  /**
   * Setter for indexType.
   * @param pSyncStepOption - the indexType.
   */
  public void setIndexType( SyncStepOptionOptionType pSyncStepOption )
          throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setIndexType( pSyncStepOption, this );
  }

  /**
   * Getter for postIndexCustomization.
   * @return the postIndexCustomization.
   */
  public SyncStepOption getPostIndexCustomization()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getPostIndexCustomization( this );
  }

  /**
   * Setter for postIndexCustomization.
   * @param pSyncStepOption - the postIndexCustomization.
   */
  public void setPostIndexCustomization( SyncStepOption pSyncStepOption )
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPostIndexCustomization( pSyncStepOption, this );
  }

  /**
   * Setter for postIndexCustomization.
   * @param pSyncStepOption - the postIndexCustomization.
   */
  public void setPostIndexCustomization( SyncStepOptionOptionType pSyncStepOption )
          throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPostIndexCustomization( pSyncStepOption, this );
  }

  /**
   * Getter for deploymentType.
   * @return the deploymentType.
   */
  public SyncStepOption getDeploymentType()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getDeploymentType( this );
  }

  /**
   * Setter for deploymentType.
   * @param pSyncStepOption - the deploymentType.
   */
  public void setDeploymentType( SyncStepOption pSyncStepOption )
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setDeploymentType( pSyncStepOption, this );
  }

  /**
   * Setter for deploymentType.
   * @param pSyncStepOption - the deploymentType.
   */
  public void setDeploymentType( SyncStepOptionOptionType pSyncStepOption )
          throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setDeploymentType( pSyncStepOption, this );
  }

  /**
   * Getter for indexingOption.
   * @return the indexingOption.
   */
  public SyncStepOption getIndexingOption()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getIndexingOption( this );
  }

  /**
   * Setter for indexingOption.
   * @param pSyncStepOption - the indexingOption.
   */
  public void setIndexingOption( SyncStepOption pSyncStepOption )
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setIndexingOption( pSyncStepOption, this );
  }

  /**
   * Setter for indexingOption.
   * @param pSyncStepOption - the indexingOption.
   */
  public void setIndexingOption( SyncStepOptionOptionType pSyncStepOption )
          throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setIndexingOption( pSyncStepOption, this );
  }

}
