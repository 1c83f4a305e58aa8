package atg.searchadmin.repository.beans;

public abstract class _SyncTaskDefinition_Impl 
  implements atg.searchadmin.repository.beans.pv.SyncTaskDefinition_PV, java.io.Serializable
{
  /**
   * Determine if this instance is removed
   **/
  public boolean isRemoved () throws javax.ejb.EJBException 
  {
    // Never reported removed unless a subclass overrides this, as the repository wrapper does.
    return false;
  }

  /**
   * Get item descriptor name
   **/
  public String _getItemDescriptorName ()
  {
    return "syncTaskDefinition";
  }
  
  /** 
   * Get the interface class. 
   **/
  public Class _getObjectInterfaceClass ()
  {
    return atg.searchadmin.repository.beans.SyncTaskDefinition.class;
  }

  /** 
   * Copy this instance's property values (except the id) to another instance
   **/
  public void copyTo (atg.searchadmin.repository.beans.SyncTaskDefinition destination)
     throws javax.ejb.EJBException
  {
    // The id is never copied, so the destination keeps its own.
    destination.setBaseSyncTask(getBaseSyncTask());
    destination.setCaDeploymentTarget(getCaDeploymentTarget());
    destination.setCaDeploymentType(getCaDeploymentType());
    destination.setDescription(getDescription());
    // An absent enabled value stays absent on the destination instead of being copied as false.
    if (!getHasEnabled())
    {
      destination.setHasEnabled(false);
    } 
    else
    {
      destination.setEnabled(isEnabled());
    } 
    destination.setLastModified(getLastModified());
    destination.setSchedule(getSchedule());
  }
} // end of class
