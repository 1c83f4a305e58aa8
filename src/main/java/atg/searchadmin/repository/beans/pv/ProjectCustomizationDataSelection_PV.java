package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.ProjectCustomizationDataSelection;
import atg.searchadmin.repository.beans.SearchProject;

import javax.ejb.EJBException;

/**
  * Private View bean interface for ProjectCustomizationDataSelection.
  */
public interface ProjectCustomizationDataSelection_PV 
  extends ProjectCustomizationDataSelection
			, BaseCustomizationDataSelection_PV
{




  /**
   * This interface also extends BaseCustomizationDataSelection_PV, so properties not declared here
   * come from that interface.
   */
  public String getId()
    throws EJBException;
  public void setId(String pValue)
    throws EJBException;



  /**
   * The owning project is a SearchProject bean; findByProject in the home interface looks
   * selections up by that project's id.
   */
  public SearchProject getProject()
    throws EJBException;
  public void setProject(SearchProject pValue)
    throws EJBException;






  //-------------------------------------
  // methods for writing RepositoryItemImpl
  //-------------------------------------


  /** Test if the RepositoryItemImpl is flagged as removed */
  public boolean isRemoved()
    throws EJBException;

  /** Copy the properties of the RepositoryItemImpl into the given bean */
  public void copyTo(ProjectCustomizationDataSelection pTarget)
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
