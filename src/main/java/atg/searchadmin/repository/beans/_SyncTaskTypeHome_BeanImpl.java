/*
 * Home for SyncTaskType plain beans that live only in memory. create() resolves the search admin
 * repository, unwrapping a secured one, and the syncTaskType descriptor. It then returns a new
 * _SyncTaskType_BeanImpl, with lookup failures rethrown as EJBException. The finders find nothing
 * and remove does nothing.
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

public class _SyncTaskTypeHome_BeanImpl extends _SyncTaskTypeHome_Impl { 
	
	private static final long serialVersionUID = 1L;

  _SyncTaskTypeHome_BeanImpl() throws EJBException {  
  }

  public SyncTaskType create() throws CreateException, EJBException {
    Repository repository  = null;
    RepositoryItemDescriptor itemDesc = null;
		
		/*  Find the repository item descriptor for the "syncTaskType" item type.  */
    
		try {
			repository  = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
			// A secured repository is unwrapped before the descriptor lookup, as in the
			// repository-backed path.
			if (repository instanceof GenericSecuredRepository)
				repository =  ((GenericSecuredRepository)  repository).getRepository();
			itemDesc     = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository",repository,"syncTaskType");		
		} catch (DataModelException e)
		{ throw new EJBException(e); }

    /*  Create a new stub  */
    SyncTaskType beanObject = new _SyncTaskType_BeanImpl();
    return beanObject;
  }

  /**
   * Ignores pId and delegates to create(), so no id is set on the bean.
   */
  public SyncTaskType create(String pId) throws CreateException, EJBException {
    return create();
  }


  /**
   * Always throws ObjectNotFoundException, whatever the key.
   */
  public  SyncTaskType findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    { throw new ObjectNotFoundException(); }

  /**
   * Returns RJSupport.getEmptyCollection() in every case.
   */
  public Collection findAll() throws FinderException, EJBException
    { return RJSupport.getEmptyCollection(); }

  /**
   * Throws ObjectNotFoundException for any enum value, just as findByPrimaryKey does.
   */
  public  SyncTaskType findByEnum(String enumValue) throws FinderException, EJBException
    { throw new ObjectNotFoundException(); }


  public void remove(Object primaryKey) throws RemoveException, EJBException
    { };

  }
