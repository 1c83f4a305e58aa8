/*
 * Builds plain SyncStepType beans that no repository item backs. create looks up the search admin
 * repository and its syncStepType descriptor and turns a DataModelException into an EJBException;
 * otherwise it returns a fresh _SyncStepType_BeanImpl. The finders never find anything:
 * findByPrimaryKey and findByEnum throw ObjectNotFoundException, and findAll returns an empty
 * collection. remove does nothing.
 */
package atg.searchadmin.repository.beans;

import atg.adapter.secure.GenericSecuredRepository;
import atg.datamodel.DataModelException;
import atg.repository.Repository;
import atg.repository.RepositoryItemDescriptor;
import atg.repository.tojava.runtime.RJSupport;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

public class _SyncStepTypeHome_BeanImpl extends atg.searchadmin.repository.beans._SyncStepTypeHome_Impl {
  private static final long serialVersionUID = 1L;

  _SyncStepTypeHome_BeanImpl()
    throws EJBException
  {
  }

  public SyncStepType create()
    throws CreateException, EJBException
  {
    Repository repository = null;
    RepositoryItemDescriptor itemDesc = null;
    try {
      repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
      // A secured repository is unwrapped so that the descriptor lookup runs against the
      // underlying repository.
      if (repository instanceof GenericSecuredRepository) {
        repository = ((GenericSecuredRepository)repository).getRepository();
      }
      itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", repository, "syncStepType");
    } catch (DataModelException e) {
      throw new EJBException(e);
    }
    SyncStepType beanObject = new _SyncStepType_BeanImpl();

    return beanObject;
  }

  /**
   * pId is not stored, so the returned bean's id stays null until setId is called.
   */
  public SyncStepType create(String pId)
    throws CreateException, EJBException
  {
    return create();
  }

  public SyncStepType findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
  {
    throw new ObjectNotFoundException();
  }

  public Collection findAll()
    throws FinderException, EJBException
  {
    return RJSupport.getEmptyCollection();
  }

  public SyncStepType findByEnum(String enumValue)
    throws FinderException, EJBException
  {
    throw new ObjectNotFoundException();
  }

  public void remove(Object primaryKey)
    throws RemoveException, EJBException
  {
  }
}
