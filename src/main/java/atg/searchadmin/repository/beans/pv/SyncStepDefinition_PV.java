package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.SyncStepDefinition;

import javax.ejb.EJBException;

/**
  * Private View bean interface for SyncStepDefinition.
  */
public interface SyncStepDefinition_PV 
  extends SyncStepDefinition, atg.searchadmin.repository.beans.pv.BaseSyncStep_PV
{




  /**
   * Only id is declared here; the step's other properties come from BaseSyncStep_PV, which this
   * interface also extends.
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
  public void copyTo(SyncStepDefinition pTarget)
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
