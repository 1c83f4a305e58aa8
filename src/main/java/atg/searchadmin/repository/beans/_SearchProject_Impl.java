/*
 * Shared base for the in-memory and repository-backed search-project implementations, supplying
 * the item descriptor name, the interface class, a property-by-property copy and the computed
 * properties. Methods such as getSyncTaskDefinitions pass this object to one static
 * SearchProjectMethods instance, which is created when the class loads. Subclasses therefore
 * supply only the stored properties.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.SearchProject_PV;
import atg.searchadmin.repository.service.methods.SearchProjectMethods;

import java.io.Serializable;
import java.util.Collection;

import javax.ejb.EJBException;

public abstract class _SearchProject_Impl
  implements SearchProject_PV, Serializable
{
  public boolean isRemoved()
    throws EJBException
  {
    return false;
  }

  public String _getItemDescriptorName()
  {
    return "searchProject";
  }

  public Class _getObjectInterfaceClass()
  {
    return SearchProject.class;
  }

  /**
   * Reads each property through this object's getters and writes it through the destination's
   * setters, so it works between either implementation, e.g. copying a repository-backed project
   * into an in-memory bean.
   */
  public void copyTo(SearchProject pDest)
    throws EJBException
  {
    pDest.setCachedCustomizations(getCachedCustomizations());

    pDest.setCurrentIndex(getCurrentIndex());

    pDest.setCustomizationDataSelections(getCustomizationDataSelections());

    pDest.setDescription(getDescription());

    pDest.setExtraConfig(getExtraConfig());

    // An absent optional value is copied as absent rather than as its default false or 0, so the
    // destination's "has" state matches; the same pattern repeats for the other three optional
    // properties.
    if (!getHasForceFullIndex())
      pDest.setHasForceFullIndex(false);
    else {
      pDest.setForceFullIndex(isForceFullIndex());
    }

    pDest.setIndex(getIndex());

    if (!getHasMinInactiveIndexes())
      pDest.setHasMinInactiveIndexes(false);
    else {
      pDest.setMinInactiveIndexes(getMinInactiveIndexes());
    }

    if (!getHasNMostRecentlySync())
      pDest.setHasNMostRecentlySync(false);
    else {
      pDest.setNMostRecentlySync(getNMostRecentlySync());
    }

    pDest.setName(getName());

    pDest.setNoContent(isNoContent());

    // Collections are handed to the destination exactly as the getter returns them; no new
    // collection is built here.
    pDest.setSearchEnvironments(getSearchEnvironments());

    pDest.setSecureOrganizations(getSecureOrganizations());

    pDest.setSharedContentSourceIdToTargetIds(getSharedContentSourceIdToTargetIds());

    if (!getHasSyncLastnDays())
      pDest.setHasSyncLastnDays(false);
    else
      pDest.setSyncLastnDays(getSyncLastnDays());
  }

  static SearchProjectMethods _ssearchProjectMethodImpls;

  public Collection getSyncTaskDefinitions()
    throws EJBException
  {
    return this._ssearchProjectMethodImpls.getSyncTaskDefinitions(this);
  }

  public String getTargetType() throws EJBException {
    return this._ssearchProjectMethodImpls.getTargetType(this);
  }

  public SearchProject getParentProject() throws EJBException {
    return this._ssearchProjectMethodImpls.getParentProject(this);
  }

  public Collection getChildProjects() throws EJBException {
    return this._ssearchProjectMethodImpls.getChildProjects(this);
  }

  static
  {
    _ssearchProjectMethodImpls = new SearchProjectMethods();
  }
}
