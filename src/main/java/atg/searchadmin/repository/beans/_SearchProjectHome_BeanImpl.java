/*
 * Provides the in-memory home for SearchProject. create makes a fresh _SearchProject_BeanImpl
 * after confirming that the repository and the searchProject descriptor can be looked up. Every
 * finder returns RJSupport.getEmptyCollection() or throws, and remove does nothing. Nothing here
 * reads or writes repository items, and the wrapRepositoryItem inherited from
 * _SearchProjectHome_Impl returns null.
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

public class _SearchProjectHome_BeanImpl extends _SearchProjectHome_Impl {

    private static final long serialVersionUID = 1L;
  
  
    _SearchProjectHome_BeanImpl()
        throws EJBException
    {
    }
  
    // implement/override SearchProjectHome methods

    public SearchProject create()
      throws CreateException, EJBException {
        Repository repository = null;
        RepositoryItemDescriptor itemDesc = null;
        try {
          repository = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
          // A GenericSecuredRepository is replaced by the repository its getRepository returns
          // before the descriptor lookup.
          if (repository instanceof GenericSecuredRepository) {
            repository = ((GenericSecuredRepository)repository).getRepository();
          }
          itemDesc = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository",
                                                  repository, 
                                                  "searchProject");
        } catch (DataModelException e) {
          // A failed lookup aborts create with an EJBException that wraps the DataModelException,
          // so no bean is made.
          throw new EJBException(e);
        }
        SearchProject beanObject = new _SearchProject_BeanImpl();
        return beanObject;
    }
    
    public SearchProject create(String pId)
    throws CreateException, EJBException
    {
        // pId is ignored, so the bean gets no id from this call.
        return create();
    }
    
    public SearchProject findByPrimaryKey(String primaryKey)
    throws FinderException, EJBException
    {
        // Always throws ObjectNotFoundException, a FinderException subclass, because this home
        // keeps no items to look up.
        throw new ObjectNotFoundException();
    }
    
    public Collection findAll()
    throws FinderException, EJBException
    {
        // Like every finder below, this returns RJSupport.getEmptyCollection() for any argument
        // without consulting the repository.
        return RJSupport.getEmptyCollection();
    }
    public Collection findByCurrentIndex(String currentIndex)
    throws FinderException, EJBException
    {
        return RJSupport.getEmptyCollection();
    }
    public Collection findByIndex(String index)
    throws FinderException, EJBException
    {
        return RJSupport.getEmptyCollection();
    }
    public Collection findByName(String name)
    throws FinderException, EJBException
    {
        return RJSupport.getEmptyCollection();
    }
    public Collection findByNullName()
    throws FinderException, EJBException
    {
        return RJSupport.getEmptyCollection();
    }
    public Collection findByPCDS(String projectCustomizationDataSelection)
    throws FinderException, EJBException
    {
        return RJSupport.getEmptyCollection();
    }
    public Collection findBySearchEnvironment(String searchEnvironment)
    throws FinderException, EJBException
    {
        return RJSupport.getEmptyCollection();
    }
    public Collection findByTargetType(String targetType)
    throws FinderException, EJBException
    {
        return RJSupport.getEmptyCollection();
    }

    /**
     * Does nothing for any key.
     */
    public void remove(Object primaryKey)
    throws RemoveException, EJBException
    {
    }
  
}
