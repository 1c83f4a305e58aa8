/*
 * Declares the local EJB view of a customization data selection. It links to a content source
 * adapter and an ExtraConfig and carries a data type, an id, a shared id and a list of members. It
 * also extends SecureSearchAdminObject and has hooks to copy, prepare and write the instance.
 */
package atg.searchadmin.repository.beans;

import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface BaseCustomizationDataSelection extends EJBLocalObject, SecureSearchAdminObject
{
  public ContentSourceAdapter getContentSourceAdapter()
    throws EJBException;

  public void setContentSourceAdapter(ContentSourceAdapter pvalue)
    throws EJBException;

  public String getCustomizationDataType()
    throws EJBException;

  public void setCustomizationDataType(String pvalue)
    throws EJBException;

  public ExtraConfig getExtraConfig()
    throws EJBException;

  public void setExtraConfig(ExtraConfig pvalue)
    throws EJBException;

  public String getId()
    throws EJBException;

  public void setId(String pvalue)
    throws EJBException;

  /**
   * Members come back as a raw List, so callers must cast each element.
   */
  public List getMembers()
    throws EJBException;

  public void setMembers(List pvalue)
    throws EJBException;

  /**
   * Selection type has a getter but no setter here, so it cannot be changed through this
   * interface.
   */
  public BaseCustomizationDataSelectionSelectionType getSelectionType()
    throws EJBException;

  public String getSharedId()
    throws EJBException;

  public void setSharedId(String pvalue)
    throws EJBException;

  public boolean isRemoved()
    throws EJBException;

  public void copyTo(BaseCustomizationDataSelection pto)
    throws EJBException;

  public void writeInstance()
    throws EJBException;

  public void prepareInstanceForWrite()
    throws EJBException;

  public boolean _isMutable();

}
