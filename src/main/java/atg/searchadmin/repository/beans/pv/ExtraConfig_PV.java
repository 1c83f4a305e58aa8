package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.ExtraConfig;

import javax.ejb.EJBException;

/**
  * Private View bean interface for ExtraConfig.
  */
public interface ExtraConfig_PV 
  extends ExtraConfig
{



  /**
   * The whole configuration is one String property; any structure inside it is handled outside
   * this interface.
   */
  public String getConfiguration()
    throws EJBException;
  public void setConfiguration(String pValue)
    throws EJBException;


  /**
   * Id is the primary key taken by create(String) and findByPrimaryKey in ExtraConfigHome_PV.
   */
  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;






  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(ExtraConfig pTarget)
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
