/*
 * Local EJB view of a customization data selection: it gets and sets the id and owning
 * SearchProject, reports removal, copies into another instance and exposes write and mutability
 * hooks. Its other members come from SecureSearchAdminObject and BaseCustomizationDataSelection.
 */
package atg.searchadmin.repository.beans;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

/**
 * The local interface for the <code>ProjectCustomizationDataSelection</code>
 * component.
 */
public interface ProjectCustomizationDataSelection
	extends EJBLocalObject,SecureSearchAdminObject,BaseCustomizationDataSelection
{
	public String getId()
		throws EJBException;
	
	public void setId(String pV)
		throws EJBException;
	
	public SearchProject getProject()
		throws EJBException;
	
	public void setProject(SearchProject pV)
		throws EJBException;
	
	public boolean isRemoved()
		throws EJBException;
	
	public void copyTo(ProjectCustomizationDataSelection pTo)
		throws EJBException;
	
	public void writeInstance()
		throws EJBException;
	
	public void prepareInstanceForWrite()
		throws EJBException;
	
  public boolean _isMutable();
}
