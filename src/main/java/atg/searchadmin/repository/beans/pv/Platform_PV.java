package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.Platform;

import javax.ejb.EJBException;

/**
  * Private View bean interface for Platform.
  */
public interface Platform_PV 
  extends Platform
{




  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;


  /**
   * A long cannot be null, so getHasMaxPartitionSize tells a stored value from an absent one.
   */
  public long getMaxPartitionSize()
    throws EJBException;
  public boolean getHasMaxPartitionSize()
    throws EJBException;
  public void setMaxPartitionSize(long pValue)
    throws EJBException;
  public void setHasMaxPartitionSize(boolean pValue)
    throws EJBException;


  /**
   * platformId is a numeric property, distinct from the String id that PlatformHome_PV uses as the
   * primary key.
   */
  public long getPlatformId()
    throws EJBException;
  public boolean getHasPlatformId()
    throws EJBException;
  public void setPlatformId(long pValue)
    throws EJBException;
  public void setHasPlatformId(boolean pValue)
    throws EJBException;






  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(Platform pTarget)
    throws EJBException;

  /** Write the RepositoryItemImpl out */
  public void writeInstance()
    throws EJBException;

  /** Prepare the RepositoryItemImpl for writing */
  public void prepareInstanceForWrite()
    throws EJBException;

  /** Test if the RepositoryItemImpl is mutable */
  public boolean _isMutable();

}
