/*
 * Home for secure-organization objects that live only in memory. create looks up the search-admin
 * repository, unwrapping a secured one, and finds its secureOrganization item descriptor before
 * returning a fresh bean. Lookup by key always fails, and removal does nothing.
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

public class _SecureOrganizationHome_BeanImpl extends _SecureOrganizationHome_Impl
{
  private static final long serialVersionUID = 1L;

  _SecureOrganizationHome_BeanImpl()
    throws EJBException
  {
  }

  public SecureOrganization create()
    throws CreateException, EJBException
  {
    Repository repository = null;

    RepositoryItemDescriptor itemDesc = null;
    try {
      // A lookup failure arrives as a DataModelException and is rethrown wrapped in an
      // EJBException, so create fails before any bean is built.
      repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      // unwrap a secured repository to reach the underlying one
      if ((repository instanceof GenericSecuredRepository)) {
        repository = ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "secureOrganization");
    }
    catch (DataModelException e)
    {
      throw new EJBException(e);
    }

    SecureOrganization bean = new _SecureOrganization_BeanImpl();

    return bean;
  }

  /**
   * Delegates to create(); this call does not set the given id on the returned bean.
   */
  public SecureOrganization create(String pId)
    throws CreateException, EJBException
  {
    return create();
  }

  public SecureOrganization findByPrimaryKey(String pPK)
    throws FinderException, EJBException
  {
    // Every key, including null, gives ObjectNotFoundException.
    throw new ObjectNotFoundException();
  }

  public void remove(Object pPK)
    throws RemoveException, EJBException
  {
  }
}
