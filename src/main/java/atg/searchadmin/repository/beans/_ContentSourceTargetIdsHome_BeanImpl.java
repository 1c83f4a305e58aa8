/*
 * Makes in-memory content source target ids objects that no stored item backs. create first checks
 * that the search admin repository and its item descriptor can be found and turns any lookup
 * failure into an EJBException. It then returns a fresh bean whose fields start null. Lookup by
 * key always fails and remove does nothing.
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

public class _ContentSourceTargetIdsHome_BeanImpl extends _ContentSourceTargetIdsHome_Impl
{
  private static final long serialVersionUID = 1L;

  _ContentSourceTargetIdsHome_BeanImpl()
    throws EJBException
  {
  }

  public ContentSourceTargetIds create()
    throws CreateException, EJBException
  {
    Repository sRepository_internal = null;
    RepositoryItemDescriptor sItemDescriptor_internal = null;

    try
    {
      sRepository_internal = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      // A secured repository is swapped for the repository it wraps before the item descriptor is
      // looked up.
      if (sRepository_internal instanceof GenericSecuredRepository) {
        sRepository_internal = ((GenericSecuredRepository)sRepository_internal).getRepository();
      }
      sItemDescriptor_internal = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", sRepository_internal, "contentSourceTargetIds");
    } catch (DataModelException e) {
      throw new EJBException(e);
    }

    ContentSourceTargetIds beanObject = new _ContentSourceTargetIds_BeanImpl();

    return beanObject;
  }

  /**
   * The id is ignored; the bean's id stays null until setId is called.
   */
  public ContentSourceTargetIds create(String pId) throws CreateException, EJBException {
    return create();
  }

  public ContentSourceTargetIds findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    // In-memory beans cannot be found by key, so every lookup throws.
    throw new ObjectNotFoundException();
  }

  public void remove(Object primaryKey) throws RemoveException, EJBException {
  }
}
