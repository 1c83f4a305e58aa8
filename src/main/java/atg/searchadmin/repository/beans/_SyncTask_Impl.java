/*
 * Shared base for SyncTask objects such as _SyncTask_BeanImpl. It names the syncTask item
 * descriptor and SyncTask interface, and copies property values to another SyncTask or to a
 * narrower BaseSyncTask. The derived accessors are not stored here: getBaseSyncTask forwards to a
 * static SyncTaskMethods helper, and the step-option accessors, for acquisition, partition reuse,
 * customization, index, deployment and indexing, forward to a static BaseSyncTaskMethods helper,
 * each call passing this object.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.methods.BaseSyncTaskMethods;
import atg.searchadmin.repository.beans.methods.SyncTaskMethods;
import atg.searchadmin.repository.beans.pv.SyncTask_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _SyncTask_Impl
  implements SyncTask_PV, Serializable
{
  public boolean isRemoved()
    throws EJBException
  {
    return false;
  }

  public String _getItemDescriptorName() {
    return "syncTask";
  }

  public Class _getObjectInterfaceClass() {
    return SyncTask.class;
  }

  /**
   * Copies through setters only, so each value is passed exactly as its getter returns it.
   */
  public void copyTo(SyncTask pTo)
    throws EJBException
  {
    pTo.setAuditData(getAuditData());
    pTo.setBaseSyncTaskId(getBaseSyncTaskId());
    pTo.setContentSourceSetSelections(getContentSourceSetSelections());
    pTo.setCustomDataSelections(getCustomDataSelections());
    pTo.setEndTime(getEndTime());

    // A false has-flag is copied by clearing the flag on the target instead of copying the value,
    // so an unset count stays unset; when the flag is true, setErrorCount carries the number, and
    // in _SyncTask_BeanImpl that also marks it present.
    if (!getHasErrorCount())
      pTo.setHasErrorCount(false);
    else {
      pTo.setErrorCount(getErrorCount());
    }
    pTo.setExtraConfig(getExtraConfig());

    // The two include-all booleans follow the same rule as the error count.
    if (!getHasIncludeAllContentSources())
      pTo.setHasIncludeAllContentSources(false);
    else
      pTo.setIncludeAllContentSources(isIncludeAllContentSources());
    if (!getHasIncludeAllCustomData())
      pTo.setHasIncludeAllCustomData(false);
    else
      pTo.setIncludeAllCustomData(isIncludeAllCustomData());
    pTo.setIndex(getIndex());
    pTo.setLogicalPartitions(getLogicalPartitions());
    pTo.setPauseIndexing(isPauseIndexing());
    pTo.setSearchEnvironmentSelections(getSearchEnvironmentSelections());
    pTo.setSearchProject(getSearchProject());
    pTo.setSourceIndex(getSourceIndex());
    pTo.setStartTime(getStartTime());
    pTo.setSubname(getSubname());
    pTo.setSyncSteps(getSyncSteps());
    pTo.setTaskType(getTaskType());
  }

  /**
   * Copies into a target that may be only a BaseSyncTask, which takes fewer properties.
   */
  public void copyTo(BaseSyncTask pTo)
    throws EJBException
  {
    // A target that is a full SyncTask gets the complete copy instead, including audit data,
    // times, error count and index.
    if ((pTo instanceof SyncTask)) {
      copyTo((SyncTask)pTo);
      return;
    }
    // auditData, baseSyncTaskId, endTime, errorCount, index and startTime are left out of this
    // narrower copy.
    pTo.setContentSourceSetSelections(getContentSourceSetSelections());
    pTo.setCustomDataSelections(getCustomDataSelections());
    pTo.setExtraConfig(getExtraConfig());

    if (!getHasIncludeAllContentSources())
      pTo.setHasIncludeAllContentSources(false);
    else
      pTo.setIncludeAllContentSources(isIncludeAllContentSources());
    if (!getHasIncludeAllCustomData())
      pTo.setHasIncludeAllCustomData(false);
    else
      pTo.setIncludeAllCustomData(isIncludeAllCustomData());
    pTo.setLogicalPartitions(getLogicalPartitions());
    pTo.setPauseIndexing(isPauseIndexing());
    pTo.setSearchEnvironmentSelections(getSearchEnvironmentSelections());
    pTo.setSearchProject(getSearchProject());
    pTo.setSourceIndex(getSourceIndex());
    pTo.setSubname(getSubname());
    pTo.setSyncSteps(getSyncSteps());
    pTo.setTaskType(getTaskType());
  }

  /**
   * One helper shared by every instance of the class; each call passes the task itself as the
   * argument.
   */
  static SyncTaskMethods _ssyncTaskMethodImpls = new SyncTaskMethods();

  @Override
  public BaseSyncTask getBaseSyncTask()
    throws EJBException
  {
    return _ssyncTaskMethodImpls.getBaseSyncTask(this);
  }

  /**
   * Helper for the step-option accessors; every getter and setter below forwards to it with this
   * object as the last argument.
   */
  static BaseSyncTaskMethods _sbaseSyncTaskMethodImpls = new BaseSyncTaskMethods();

  @Override
  public SyncStepOption getAcquisitionType()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getAcquisitionType(this);
  }

  @Override
  public void setAcquisitionType(SyncStepOption pValue)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setAcquisitionType(pValue, this);
  }

  /**
   * Overload that takes an option type instead of a full SyncStepOption and passes it on to the
   * same helper.
   */
  public void setAcquisitionType(SyncStepOptionOptionType pOptionType)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setAcquisitionType(pOptionType, this);
  }

  @Override
  public SyncStepOption getPartitionReuseType()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getPartitionReuseType(this);
  }

  @Override
  public void setPartitionReuseType(SyncStepOption pValue)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPartitionReuseType(pValue, this);
  }

  @Override
  public void setPartitionReuseType(SyncStepOptionOptionType pOptionType)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPartitionReuseType(pOptionType, this);
  }

  @Override
  public SyncStepOption getPreIndexCustomization()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getPreIndexCustomization(this);
  }

  @Override
  public void setPreIndexCustomization(SyncStepOption pValue)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPreIndexCustomization(pValue, this);
  }

  @Override
  public void setPreIndexCustomization(SyncStepOptionOptionType pOptionType)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPreIndexCustomization(pOptionType, this);
  }

  @Override
  public SyncStepOption getIndexType()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getIndexType(this);
  }

  @Override
  public void setIndexType(SyncStepOption pValue)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setIndexType(pValue, this);
  }

  @Override
  public void setIndexType(SyncStepOptionOptionType pOptionType)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setIndexType(pOptionType, this);
  }

  @Override
  public SyncStepOption getPostIndexCustomization()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getPostIndexCustomization(this);
  }

  @Override
  public void setPostIndexCustomization(SyncStepOption pValue)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPostIndexCustomization(pValue, this);
  }

  @Override
  public void setPostIndexCustomization(SyncStepOptionOptionType pOptionType)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setPostIndexCustomization(pOptionType, this);
  }

  @Override
  public SyncStepOption getDeploymentType()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getDeploymentType(this);
  }

  @Override
  public void setDeploymentType(SyncStepOption pValue)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setDeploymentType(pValue, this);
  }

  @Override
  public void setDeploymentType(SyncStepOptionOptionType pOptionType)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setDeploymentType(pOptionType, this);
  }

  /**
   * The indexing option follows the same pattern as the accessors above: a getter, a setter taking
   * a SyncStepOption and a setter taking an option type.
   */
  @Override
  public SyncStepOption getIndexingOption()
    throws EJBException
  {
    return _sbaseSyncTaskMethodImpls.getIndexingOption(this);
  }

  @Override
  public void setIndexingOption(SyncStepOption pValue)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setIndexingOption(pValue, this);
  }

  @Override
  public void setIndexingOption(SyncStepOptionOptionType pOptionType)
    throws EJBException
  {
    _sbaseSyncTaskMethodImpls.setIndexingOption(pOptionType, this);
  }
}
