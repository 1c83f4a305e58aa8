package atg.searchadmin.repository.beans;

/**
 * In-memory SyncTaskDefinition. Every property is a plain field, and the write, prepare and remove
 * methods do nothing, so nothing reaches the repository.
 */
public class _SyncTaskDefinition_BeanImpl
  extends _SyncTaskDefinition_Impl
  implements atg.repository.tojava.runtime.RJBeanObject
{
  // Serialization Version UID
  private static final long serialVersionUID = 1L;

  /** Base Sync Task property storage **/
  atg.searchadmin.repository.beans.BaseSyncTask mBaseSyncTask;

  /**
   * Get the value of the Base Sync Task property
   **/
  public atg.searchadmin.repository.beans.BaseSyncTask getBaseSyncTask () 
  {
    return mBaseSyncTask;
  }

  /**
   * Set the value of the Base Sync Task property
   **/
  public void setBaseSyncTask (atg.searchadmin.repository.beans.BaseSyncTask value) 
  {
    mBaseSyncTask = value;
  }

  /** Ca Deployment Target property storage **/
  String mCaDeploymentTarget;

  /**
   * Get the value of the Ca Deployment Target property
   **/
  public String getCaDeploymentTarget () 
  {
    return mCaDeploymentTarget;
  }

  /**
   * Set the value of the Ca Deployment Target property
   **/
  public void setCaDeploymentTarget (String value) 
  {
    mCaDeploymentTarget = value;
  }

  /** Ca Deployment Type property storage **/
  String mCaDeploymentType;

  /**
   * Get the value of the Ca Deployment Type property
   **/
  public String getCaDeploymentType () 
  {
    return mCaDeploymentType;
  }

  /**
   * Set the value of the Ca Deployment Type property
   **/
  public void setCaDeploymentType (String value) 
  {
    mCaDeploymentType = value;
  }

  /** Description property storage **/
  String mDescription;

  /**
   * Get the value of the Description property
   **/
  public String getDescription () 
  {
    return mDescription;
  }

  /**
   * Set the value of the Description property
   **/
  public void setDescription (String value) 
  {
    mDescription = value;
  }

  /** Enabled property storage **/
  boolean mEnabled;

  /** Has Enabled property storage **/
  boolean mHasEnabled = true;

  /**
   * Get the value of the Enabled property
   **/
  public boolean isEnabled ()  {
    return mEnabled;
  }

  /**
   * Get the has value of the Enabled property
   **/
  public boolean getHasEnabled () throws javax.ejb.EJBException 
  {
    // Starts true, so a fresh bean reports its default enabled value of false as present.
    return mHasEnabled;
  }

  /**
   * Set the value of the Enabled property
   **/
  public void setEnabled (boolean value) 
  {
    mEnabled = value;
    // Any explicit setting marks the value present, even when it is false.
    mHasEnabled = true;
  }

  /**
   * Set the has value of the Enabled property
   **/
  public void setHasEnabled (boolean value) throws javax.ejb.EJBException 
  {
    mHasEnabled = value;
    // Clearing the flag also resets the value, so isEnabled is false whenever getHasEnabled is
    // false. Setting the flag to true keeps the current value.
    if (!value)
      mEnabled = false;
  }

  /** Id property storage **/
  String mId;

  /**
   * Get the value of the Id property
   **/
  public String getId () 
  {
    return mId;
  }

  /**
   * Set the value of the Id property
   **/
  public void setId (String value) 
  {
    mId = value;
  }

  /** Last Modified property storage **/
  java.sql.Timestamp mLastModified;

  /**
   * Get the value of the Last Modified property
   **/
  public java.sql.Timestamp getLastModified () 
  {
    return mLastModified;
  }

  /**
   * Set the value of the Last Modified property
   **/
  public void setLastModified (java.sql.Timestamp value) 
  {
    mLastModified = value;
  }

  /** Schedule property storage **/
  String mSchedule;

  /**
   * Get the value of the Schedule property
   **/
  public String getSchedule () 
  {
    return mSchedule;
  }

  /**
   * Set the value of the Schedule property
   **/
  public void setSchedule (String value) 
  {
    mSchedule = value;
  }

  /**
   * Write the instance back to the repository
   **/
  public void writeInstance () throws javax.ejb.EJBException
  {
    // No-op for a bean instance.
  }
  
  /**
   * Prepare the instance for writing
   **/
  public void prepareInstanceForWrite () throws javax.ejb.EJBException
  {
    // No-op for a bean instance.
  }
  
  /**
   * Determine if instance can be modified (always true for a bean instance)
   **/
  public boolean _isMutable()
  {
    return true;
  }
  
  /**
   * Get the bean EJB Local Home
   **/
  public javax.ejb.EJBLocalHome getEJBLocalHome ()
  {
    // Bean instances report the bean home, while _getRepositoryHome gives the repository-backed
    // one.
    return atg.searchadmin.repository.beans.SearchAdminRepositoryHomes.beanImpl.mSyncTaskDefinitionHome;
  } 
  
  /**
   * Get the repository EJB Local Home
   **/
  public javax.ejb.EJBLocalHome _getRepositoryHome ()
  {
    return atg.searchadmin.repository.beans.SearchAdminRepositoryHomes.reposImpl.mSyncTaskDefinitionHome;
  } 
  
  /**
   * Get the primary key for this instance
   **/
  public Object getPrimaryKey () throws javax.ejb.EJBException
  {
    // A bean gives no primary key, even when mId is set.
    return atg.repository.tojava.runtime.RJSupport.cantCallGetPrimaryKeyOnBean();
  } 
  
  /**
   * Determine if this instance is identical to another one.
   **/
  public boolean isIdentical (javax.ejb.EJBLocalObject obj) 
  {
    // Identity is by reference only, so two beans with the same id are not identical.
    return obj == this;
  }

  /** remove **/
  public void remove () throws javax.ejb.RemoveException
  {
  }
    
} // end of class
