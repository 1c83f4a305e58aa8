/*
 * Declares the properties of a BaseSyncStep bean: a base type, an id, a SyncStepOption and a
 * SyncStepType, each read and written through a getter and setter pair. It also declares removal
 * status, copying into another BaseSyncStep and the two write calls, and all but _isMutable list
 * unchecked EJBException.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.BaseSyncStep;

import javax.ejb.EJBException;

public interface BaseSyncStep_PV extends BaseSyncStep
{

    public atg.searchadmin.repository.beans.BaseSyncStepBaseType getBaseType()
             throws EJBException;

    public void setBaseType(atg.searchadmin.repository.beans.BaseSyncStepBaseType pBaseType)
             throws EJBException;

    public java.lang.String getId() throws EJBException;

    public void setId(String pId) throws EJBException;

    public atg.searchadmin.repository.beans.SyncStepOption getStepOption()
             throws EJBException;

    public void setStepOption(atg.searchadmin.repository.beans.SyncStepOption pStepOption)
             throws EJBException;

    public atg.searchadmin.repository.beans.SyncStepType getSyncStepType()
             throws EJBException;

    public void setSyncStepType(atg.searchadmin.repository.beans.SyncStepType pSyncStepType)
             throws EJBException;

    public boolean isRemoved() throws EJBException;

    /**
     * Returns void and takes the target as its argument, so callers supply the bean that receives
     * the copy.
     */
    public void copyTo(BaseSyncStep pBaseSyncStep)
             throws EJBException;

    public void writeInstance() throws EJBException;

    public void prepareInstanceForWrite() throws EJBException;

    public boolean _isMutable();
}
