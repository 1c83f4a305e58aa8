/*
 * Declares the local EJB view of an audit data record, with an id, a name, a linked SyncTask and a
 * numeric value, plus hooks to copy, prepare and write the instance; every method except
 * _isMutable may throw EJBException.
 */
package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface AuditDataElement extends EJBLocalObject
{
  public String getId()
    throws EJBException;

  public void setId(String pvalue)
    throws EJBException;

  public String getName()
    throws EJBException;

  public void setName(String pvalue)
    throws EJBException;

  public SyncTask getSyncTask()
    throws EJBException;

  public void setSyncTask(SyncTask pvalue)
    throws EJBException;

  /**
   * The value is a primitive long, so it can never be null.
   */
  public long getValue()
    throws EJBException;

  public void setValue(long pvalue)
    throws EJBException;

  public boolean isRemoved()
    throws EJBException;

  public void copyTo(AuditDataElement pto)
    throws EJBException;

  public void writeInstance()
    throws EJBException;

  public void prepareInstanceForWrite()
    throws EJBException;

  public boolean _isMutable();

}
