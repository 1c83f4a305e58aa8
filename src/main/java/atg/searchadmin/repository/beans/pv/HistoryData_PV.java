/*
 * Declares the private-view contract for a HistoryData bean: typed getters and setters for each of
 * its properties, plus the methods for writing the underlying repository item back out. Int and
 * boolean properties each carry a companion has-flag getter and setter, while object-typed ones
 * (timestamps, id, the status list) do not. Every method except _isMutable declares the unchecked
 * EJBException.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.HistoryData;

import java.sql.Timestamp;
import java.util.List;

import javax.ejb.EJBException;

/**
  * Private View bean interface for HistoryData.
  */
public interface HistoryData_PV 
  extends HistoryData
{



  /**
   * A bare int cannot show that no value was set, so the count comes with getHasContentItemCount
   * and setHasContentItemCount; read the flag before trusting the number.
   */
  public int getContentItemCount()
    throws EJBException;
  public boolean getHasContentItemCount()
    throws EJBException;
  public void setContentItemCount(int contentItemCount)
    throws EJBException;
  public void setHasContentItemCount(boolean pValue)
    throws EJBException;


  /**
   * Start and end times are object-typed java.sql.Timestamp values, so unlike the int and boolean
   * properties they get no has-flag pair.
   */
  public Timestamp getEndTime()
    throws EJBException;
  public void setEndTime(Timestamp endTime)
    throws EJBException;



  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;


  public int getRealPartitionSize()
    throws EJBException;
  public boolean getHasRealPartitionSize()
    throws EJBException;
  public void setRealPartitionSize(int realPartitionSize)
    throws EJBException;
  public void setHasRealPartitionSize(boolean pValue)
    throws EJBException;


  public Timestamp getStartTime()
    throws EJBException;
  public void setStartTime(Timestamp startTime)
    throws EJBException;



  /**
   * Combined with its has-flag pair, this boolean gives three readable states: unset, true and
   * false.
   */
  public boolean isSuccessfulCompletion()
    throws EJBException;
  public boolean getHasSuccessfulCompletion()
    throws EJBException;
  public void setSuccessfulCompletion(boolean successfulCompletion)
    throws EJBException;
  public void setHasSuccessfulCompletion(boolean pValue)
    throws EJBException;



  /**
   * The raw List fixes no element type here.
   */
  public List getSyncStepStatuses()
    throws EJBException;
  public void setSyncStepStatuses(List pValue)
    throws EJBException;






  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(HistoryData pTarget)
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
