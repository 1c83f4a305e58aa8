/*
 * Declares the accessors of an AuditDataElement bean: id and name strings, a SyncTask link and a
 * long value, each with a getter and setter. It also declares removal status, copying and the
 * write calls, and every member but _isMutable lists unchecked EJBException.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.AuditDataElement;

import javax.ejb.EJBException;

public interface AuditDataElement_PV extends AuditDataElement
{

    public java.lang.String getId() throws EJBException;

    public void setId(String pId) throws EJBException;

    public java.lang.String getName() throws EJBException;

    public void setName(String pName) throws EJBException;

    public atg.searchadmin.repository.beans.SyncTask getSyncTask()
             throws EJBException;

    public void setSyncTask(atg.searchadmin.repository.beans.SyncTask pSyncTask)
             throws EJBException;

    public long getValue() throws EJBException;

    public void setValue(long pValue) throws EJBException;

    public boolean isRemoved() throws EJBException;

    public void copyTo(AuditDataElement pAuditDataElement)
             throws EJBException;

    public void writeInstance() throws EJBException;

    public void prepareInstanceForWrite() throws EJBException;

    /**
     * Has no throws clause, which callers won't notice, because EJBException is unchecked and need
     * not be declared.
     */
    public boolean _isMutable();
}
