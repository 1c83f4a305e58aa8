package atg.searchadmin.repository.beans.methods;

import atg.search.exception.ObjectNotFoundException;
import atg.searchadmin.repository.beans.BaseSyncStep;
import atg.searchadmin.repository.beans.BaseSyncTask;
import atg.searchadmin.repository.beans.SyncStepOption;
import atg.searchadmin.repository.beans.SyncStepOptionOptionType;
import atg.searchadmin.repository.beans.SyncStepType;
import atg.searchadmin.repository.beans.SyncStepTypeEnum;
import atg.searchadmin.repository.beans.SyncTaskType;
import atg.searchadmin.repository.service.ServiceFactory;
import atg.searchadmin.repository.service.SyncService;

/**
 * This class provides accessor methods for the BaseSyncTask class.
 */
public class BaseSyncTaskMethods
{

  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/repository/beans/methods/BaseSyncTaskMethods.java#2 $$Change: 651448 $";

  /**
   * Holds no state; every method fetches the sync service through ServiceFactory on each call, so
   * instances are interchangeable.
   */
  public BaseSyncTaskMethods()
  {
  }

  /** 
   * Returns the acquisition step type.
   * @param pBaseSyncTask
   * @return
   */
  public SyncStepOption getAcquisitionType(BaseSyncTask pBaseSyncTask)
  {
    // Returns null if the task has no harvest step, because getStepOption swallows the lookup
    // failure.
    return getStepOption(pBaseSyncTask, SyncStepTypeEnum.getHarvestStep());
  }

  /** 
   * Sets the acquisition step type.
   * @param pOptionType
   * @param pBaseSyncTask
   */
  public void setAcquisitionType(SyncStepOptionOptionType pOptionType, BaseSyncTask pBaseSyncTask)
  {
    // Each option-type overload resolves the option through the sync service and then delegates to
    // the SyncStepOption overload, so both paths share the same error handling.
    SyncStepOption option = getSyncService().getSyncStepOption(pOptionType);
    setAcquisitionType(option, pBaseSyncTask);
  }
  
  /** 
   * Sets the acquisition step option for this base sync task.
   * @param pSyncStepOption
   * @param pBaseSyncTask
   */
  public void setAcquisitionType(SyncStepOption pSyncStepOption, BaseSyncTask pBaseSyncTask)
  {
    setSyncStepDefinitionOption(pSyncStepOption, pBaseSyncTask, SyncStepTypeEnum.getHarvestStep());
  }

  /** 
   * Returns the partition reuse  step type.
   * @param pBaseSyncTask
   * @return
   */
  public SyncStepOption getPartitionReuseType(BaseSyncTask pBaseSyncTask)
  {
    return getStepOption(pBaseSyncTask, SyncStepTypeEnum.getPartitionStep());
  }

  /** 
   * Sets the partition reuse step type.
   * @param pOptionType
   * @param pBaseSyncTask   
   */
  public void setPartitionReuseType(SyncStepOptionOptionType pOptionType, BaseSyncTask pBaseSyncTask)
  {
    SyncStepOption option = getSyncService().getSyncStepOption(pOptionType);
    setPartitionReuseType(option, pBaseSyncTask);
  }
  
  /** 
   * Sets the partition reuse step option for this base sync task. 
   * @param pSyncStepOption
   * @param pBaseSyncTask   
   */
  public void setPartitionReuseType(SyncStepOption pSyncStepOption, BaseSyncTask pBaseSyncTask)
  {
    setSyncStepDefinitionOption(pSyncStepOption, pBaseSyncTask, SyncStepTypeEnum.getPartitionStep());
  }

  
  /** 
   * Returns the pre-index customization step type.
   * 
   * @param pBaseSyncTask   
   * @return
   */
  public SyncStepOption getPreIndexCustomization(BaseSyncTask pBaseSyncTask)
  {
    return getStepOption(pBaseSyncTask, SyncStepTypeEnum.getPreIndexCustomizationStep());
  }

  /** 
   * Sets the pre-index customization step.
   * @param pOptionType
   * @param pBaseSyncTask   
   */
  public void setPreIndexCustomization(SyncStepOptionOptionType pOptionType, BaseSyncTask pBaseSyncTask)
  {
    SyncStepOption option = getSyncService().getSyncStepOption(pOptionType);
    setPreIndexCustomization(option, pBaseSyncTask);
  }
  
  /** 
   * Sets the pre-index customization step option for this base sync task.
   * @param pSyncStepOption
   * @param pBaseSyncTask   
   */
  public void setPreIndexCustomization(SyncStepOption pSyncStepOption, BaseSyncTask pBaseSyncTask)
  {
    setSyncStepDefinitionOption(pSyncStepOption, pBaseSyncTask, SyncStepTypeEnum.getPreIndexCustomizationStep());
  }

  /**
   * Gets the index type for this base sync task.
   *
   * @return
   */
  public SyncStepOption getIndexType(BaseSyncTask pBaseSyncTask)
  {
    return getStepOption(pBaseSyncTask, SyncStepTypeEnum.getContentStep());
  }

  /**
   * Sets the index type for this base sync task.
   *
   * @param pOptionType
   */
  public void setIndexType(SyncStepOptionOptionType pOptionType, BaseSyncTask pBaseSyncTask)
  {
    SyncStepOption option = getSyncService().getSyncStepOption(pOptionType);
    setIndexType(option, pBaseSyncTask);
  }
  
  /**
   * Sets the index type for this base sync task.
   * @param pSyncStepOption
   * @param pBaseSyncTask   
   */
  public void setIndexType(SyncStepOption pSyncStepOption, BaseSyncTask pBaseSyncTask)
  {
    setSyncStepDefinitionOption(pSyncStepOption, pBaseSyncTask, SyncStepTypeEnum.getContentStep());
  }
  /**
   * Gets the post index customization type for this sync task.
   * 
   * @return the SyncStepOption
   */
  public SyncStepOption getPostIndexCustomization(BaseSyncTask pBaseSyncTask)
  {
    return getStepOption(pBaseSyncTask, SyncStepTypeEnum.getPostIndexCustomizationStep());
  }

  /**
   * Sets the post index customization type for this sync task.
   * 
   * @param pOptionType The type of the step option.
   */
  public void setPostIndexCustomization(SyncStepOptionOptionType pOptionType, BaseSyncTask pBaseSyncTask)
  {
    SyncStepOption option = getSyncService().getSyncStepOption(pOptionType);
    setPostIndexCustomization(option, pBaseSyncTask);
  }
  
  /**
   * Sets the post index customization type for this sync task.
   * @param pSyncStepOption
   * @param pBaseSyncTask   
   */
  public void setPostIndexCustomization(SyncStepOption pSyncStepOption, BaseSyncTask pBaseSyncTask)
  {
    setSyncStepDefinitionOption(pSyncStepOption, pBaseSyncTask, SyncStepTypeEnum.getPostIndexCustomizationStep());
  }
  
  
  
  /**
   * Gets the deployment type for this sync task.
   * 
   * @return the SyncStepOption
   */
  public SyncStepOption getDeploymentType(BaseSyncTask pBaseSyncTask)
  {
    return getStepOption(pBaseSyncTask, SyncStepTypeEnum.getDeploymentStep());
  }

  /**
   * Sets the deployment type for this sync task.
   * 
   * @param pOptionType The type of the step option.
   */
  public void setDeploymentType(SyncStepOptionOptionType pOptionType, BaseSyncTask pBaseSyncTask)
  {
    SyncStepOption option = getSyncService().getSyncStepOption(pOptionType);
    setDeploymentType(option, pBaseSyncTask);
  }
  
  /**
   * Sets the deployment type for this sync task.
   * @param pSyncStepOption
   * @param pBaseSyncTask   
   */
  public void setDeploymentType(SyncStepOption pSyncStepOption, BaseSyncTask pBaseSyncTask)
  {
    setSyncStepDefinitionOption(pSyncStepOption, pBaseSyncTask, SyncStepTypeEnum.getDeploymentStep());
  }
  
  

  /**
   * Gets the indexing type for this sync task.
   * 
   * @return the SyncStepOption
   */
  public SyncStepOption getIndexingOption(BaseSyncTask pBaseSyncTask)
  {
    return getStepOption(pBaseSyncTask, SyncStepTypeEnum.getIndexingStep());
  }

  /**
   * Sets the indexing type for this sync task.
   * 
   * @param pOptionType The type of the step option.
   */
  public void setIndexingOption(SyncStepOptionOptionType pOptionType, BaseSyncTask pBaseSyncTask)
  {
    SyncStepOption option = getSyncService().getSyncStepOption(pOptionType);
    setIndexingOption(option, pBaseSyncTask);
  }
  
  /**
   * Sets the indexing type for this base sync task.
   * @param pSyncStepOption
   * @param pBaseSyncTask   
   */
  public void setIndexingOption(SyncStepOption pSyncStepOption, BaseSyncTask pBaseSyncTask)
  {
    setSyncStepDefinitionOption(pSyncStepOption, pBaseSyncTask, SyncStepTypeEnum.getIndexingStep());
  }


////////////////////////////////////////////////////////////////
  // Internal Methods
////////////////////////////////////////////////////////////////

  private SyncStepOption getStepOption(BaseSyncTask pBaseSyncTask, SyncStepTypeEnum pStepEnum)
  {
    // A null task fails fast with the step named in the message. The catch block below also reads
    // from the task.
    if (pBaseSyncTask == null)
      throw new IllegalArgumentException("Null sync task passed into getStepOption when looking up step " + pStepEnum);

    // Stays null when the task lacks this step, so callers get null rather than an exception.
    SyncStepOption option = null;
    SyncStepType stepType = getSyncService().getSyncStepType(pStepEnum);
    try
    {
      option = getSyncService().getSyncStepOption(pBaseSyncTask, stepType);
    }
    catch (ObjectNotFoundException ex)
    {
      // The task type may be null; the message then shows null as the type id.
      String typeId = null;
      SyncTaskType type = pBaseSyncTask.getTaskType();
      if (type != null)
        typeId = type.getId();
      // A missing step counts as an expected case here: it is logged only at debug level, and only
      // when debug logging is on.
      if (isLoggingDebug())
        logDebug("No " + pStepEnum.toString() + " found in task '" + pBaseSyncTask.getId() + "' of type '" + typeId + "'", ex);
    }
    return option;
  }

  /**
   * Sets the option on this task's step definition for the given step type. A missing step type or
   * definition is logged and swallowed, so callers cannot tell that nothing was set.
   */
  public void setSyncStepDefinitionOption(SyncStepOption pSyncStepOption, BaseSyncTask pBaseSyncTask, SyncStepTypeEnum pStepEnum)
  {
    try
    {
      SyncStepType stepType = getSyncService().getSyncStepType(pStepEnum);
      
      // A null step type becomes ObjectNotFoundException so it takes the same logging path as a
      // missing definition.
      if (stepType == null)
        throw new ObjectNotFoundException("Could not find stepType " + pStepEnum);
      BaseSyncStep def = getSyncService().findSyncStepDefinitionByTaskAndStepType(pBaseSyncTask, stepType);
      if (def == null)
        throw new ObjectNotFoundException("SyncStepDefinition not found.");
      // Only reached when both the step type and the definition were found.
      def.setStepOption(pSyncStepOption);
    }
    catch (ObjectNotFoundException ex)
    {
      // The task type is read only when error logging is on; with it off, the failure leaves no
      // trace.
      if (isLoggingError())
      {
        SyncTaskType type = pBaseSyncTask.getTaskType();
        String typeName = type == null ? null : type.getName();
        logError("No " + pStepEnum.toString() + " step found in task '" + pBaseSyncTask.getId() + "' of type '" + typeName + "'", ex);
      }
    }
  }
  
  // Service Methods
  
  private SyncService getSyncService()
  {
    // Resolved on every call rather than cached, so each call uses whatever service the factory
    // returns at that moment.
    return ServiceFactory.getInstance().getSyncService();
  }

  /**
   * Logging goes through the sync service, so its logging levels govern this class.
   */
  private boolean isLoggingError()
  {
    return getSyncService().isLoggingError();
  }

  private void logError(String msg, Throwable t)
  {
    getSyncService().logError(msg, t);
  }

  private boolean isLoggingDebug()
  {
    return getSyncService().isLoggingDebug();
  }

  private void logDebug(String msg, Throwable t)
  {
    getSyncService().logDebug(msg, t);
  }
  
  
}
