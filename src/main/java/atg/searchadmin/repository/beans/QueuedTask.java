/*
 * Local EJB view of a queued task. It gets and sets the id, a base sync task id and a Timestamp
 * queue time, reports removal, copies into another instance and exposes write and mutability
 * hooks. Security members come from SecureSearchAdminObject.
 */
package atg.searchadmin.repository.beans;

import java.sql.Timestamp;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * The local interface for the <code>QueuedTask</code> component.
 */
public interface QueuedTask
	extends EJBLocalObject,SecureSearchAdminObject
{
	public String getBaseSyncTaskId()
		throws EJBException;
	
	public void setBaseSyncTaskId(String pV)
		throws EJBException;
	
	public String getId()
		throws EJBException;
	
	public void setId(String pV)
		throws EJBException;
	
	public Timestamp getQtime()
		throws EJBException;
	
	public void setQtime(Timestamp pV)
		throws EJBException;
	
	public boolean isRemoved()
		throws EJBException;
	
	public void copyTo(QueuedTask pTo)
		throws EJBException;
	
	public void writeInstance()
		throws EJBException;
	
	public void prepareInstanceForWrite()
		throws EJBException;
	
  public boolean _isMutable();
}
