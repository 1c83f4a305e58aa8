/*
 * Declares a ContentSourceSetCustomizationDataSelection bean that extends both its own bean
 * interface and BaseCustomizationDataSelection_PV, adding a ContentSource link to the inherited
 * selection properties.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection;

import javax.ejb.EJBException;

public interface ContentSourceSetCustomizationDataSelection_PV extends ContentSourceSetCustomizationDataSelection, BaseCustomizationDataSelection_PV
{

    public atg.searchadmin.repository.beans.ContentSource getContentSource()
             throws EJBException;

    public void setContentSource(atg.searchadmin.repository.beans.ContentSource pContentSource)
             throws EJBException;

    public java.lang.String getId() throws EJBException;

    public void setId(String pId) throws EJBException;

    public boolean isRemoved() throws EJBException;

    /**
     * Takes a ContentSourceSetCustomizationDataSelection, while the copyTo inherited from
     * BaseCustomizationDataSelection_PV takes a BaseCustomizationDataSelection, and Java picks
     * between them by the argument's static type.
     */
    public void copyTo(ContentSourceSetCustomizationDataSelection pContentSourceSetCustomizationDataSelection)
             throws EJBException;

    public void writeInstance() throws EJBException;

    public void prepareInstanceForWrite() throws EJBException;

    public boolean _isMutable();
}
