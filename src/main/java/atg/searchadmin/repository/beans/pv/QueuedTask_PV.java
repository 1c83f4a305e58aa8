package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.QueuedTask;

import java.sql.Timestamp;

import javax.ejb.EJBException;

/**
  * Private View bean interface for QueuedTask.
  */
public interface QueuedTask_PV 
  extends QueuedTask
{




  /**
   * Refers to the base sync task by an id string rather than by a bean reference.
   */
  public String getBaseSyncTaskId()
    throws EJBException;
  public void setBaseSyncTaskId(String pValue)
    throws EJBException;


  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;



  /**
   * Queue time; findByQtime in QueuedTaskHome_PV takes no argument and returns tasks by this
   * value.
   */
  public Timestamp getQtime()
    throws EJBException;
  public void setQtime(Timestamp pValue)
    throws EJBException;






  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(QueuedTask pTarget)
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
