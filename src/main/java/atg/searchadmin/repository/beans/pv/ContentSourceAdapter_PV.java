/*
 * Declares the properties of a ContentSourceAdapter bean: an ExtraConfig link, handling service,
 * id and name strings, and a parent that is itself a ContentSourceAdapter. It also declares
 * removal status, copying into another adapter and the two write calls.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.ContentSourceAdapter;

import javax.ejb.EJBException;

public interface ContentSourceAdapter_PV extends ContentSourceAdapter
{

    public atg.searchadmin.repository.beans.ExtraConfig getExtraConfig()
             throws EJBException;

    public void setExtraConfig(atg.searchadmin.repository.beans.ExtraConfig pExtraConfig)
             throws EJBException;

    public java.lang.String getHandlingService()
             throws EJBException;

    public void setHandlingService(String pHandlingService)
             throws EJBException;

    public java.lang.String getId() throws EJBException;

    public void setId(String pId) throws EJBException;

    public java.lang.String getName() throws EJBException;

    public void setName(String pName) throws EJBException;

    /**
     * Returns the same type as this bean, so as far as the types go, adapters can link into parent
     * chains of any depth.
     */
    public atg.searchadmin.repository.beans.ContentSourceAdapter getParent()
             throws EJBException;

    public void setParent(atg.searchadmin.repository.beans.ContentSourceAdapter pParent)
             throws EJBException;

    public boolean isRemoved() throws EJBException;

    public void copyTo(ContentSourceAdapter pContentSourceAdapter)
             throws EJBException;

    public void writeInstance() throws EJBException;

    public void prepareInstanceForWrite() throws EJBException;

    public boolean _isMutable();
}
