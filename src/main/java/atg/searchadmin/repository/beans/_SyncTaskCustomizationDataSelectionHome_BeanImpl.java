/*
 * Home for the plain-field SyncTaskCustomizationDataSelection beans, which live only in memory.
 * create checks that the search admin repository and its syncTaskCustomizationDataSelection item
 * descriptor resolve, then hands back a fresh, empty _SyncTaskCustomizationDataSelection_BeanImpl.
 * Lookup and removal have no store to act on.
 */
package atg.searchadmin.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public class _SyncTaskCustomizationDataSelectionHome_BeanImpl
  extends atg.searchadmin.repository.beans._SyncTaskCustomizationDataSelectionHome_Impl
{
  private static final long serialVersionUID = 1L;

  _SyncTaskCustomizationDataSelectionHome_BeanImpl()
    throws EJBException
  {
  }


  public SyncTaskCustomizationDataSelection create()
    throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      repository =
        RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      
      // A secured repository wrapper is replaced by the repository it wraps before the item
      // descriptor is looked up.
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository) repository).getRepository();
      }
      
      itemDesc = RJSupport.findItemDescriptor(
          "/atg/searchadmin/SearchAdminRepository", repository,
          "syncTaskCustomizationDataSelection");
    }
    catch (DataModelException e) {
      // A missing repository or descriptor surfaces as an EJBException, so create fails rather
      // than returning a bean.
      throw new EJBException(e);
    }

    SyncTaskCustomizationDataSelection beanObject =
      new _SyncTaskCustomizationDataSelection_BeanImpl();
    
    return beanObject;
  }

  public SyncTaskCustomizationDataSelection create(String pId)
    throws CreateException, EJBException
  {
    return create();
  }


  public SyncTaskCustomizationDataSelection findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    // Beans are never stored, so no key can be found and every lookup throws.
    throw new ObjectNotFoundException();
  }


  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
  }
}
