/*
 * Declares the properties of a BaseCustomizationDataSelection bean: links to a
 * ContentSourceAdapter and an ExtraConfig, string fields for customization data type, id and
 * shared id, and a raw List of members. The selection type is exposed read-only, and the bean also
 * declares removal status, copying into another selection and the write calls. Each member except
 * _isMutable lists EJBException.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.BaseCustomizationDataSelection;

import java.util.List;

import javax.ejb.EJBException;

public interface BaseCustomizationDataSelection_PV extends BaseCustomizationDataSelection
{

    public atg.searchadmin.repository.beans.ContentSourceAdapter getContentSourceAdapter()
             throws EJBException;

    public void setContentSourceAdapter(atg.searchadmin.repository.beans.ContentSourceAdapter pContentSourceAdapter)
             throws EJBException;

    public java.lang.String getCustomizationDataType()
             throws EJBException;

    public void setCustomizationDataType(String pCustomizationDataType)
             throws EJBException;

    public atg.searchadmin.repository.beans.ExtraConfig getExtraConfig()
             throws EJBException;

    public void setExtraConfig(atg.searchadmin.repository.beans.ExtraConfig pExtraConfig)
             throws EJBException;

    public java.lang.String getId() throws EJBException;

    public void setId(String pId) throws EJBException;

    /**
     * Members travel as a raw List, so the collection keeps their order but element types go
     * unchecked at compile time.
     */
    public List getMembers() throws EJBException;

    public void setMembers(List pMembers) throws EJBException;

    /**
     * Has a getter but no setter in this interface.
     */
    public atg.searchadmin.repository.beans.BaseCustomizationDataSelectionSelectionType getSelectionType()
             throws EJBException;

    public java.lang.String getSharedId() throws EJBException;

    public void setSharedId(String pSharedId) throws EJBException;

    public boolean isRemoved() throws EJBException;

    public void copyTo(BaseCustomizationDataSelection pBaseCustomizationDataSelection)
             throws EJBException;

    public void writeInstance() throws EJBException;

    public void prepareInstanceForWrite() throws EJBException;

    public boolean _isMutable();
}
