/*
 * Home for SyncTask plain beans that live only in memory; nothing is stored in or read from the
 * repository. create() looks up the search admin repository and the syncTask item descriptor,
 * unwrapping a secured repository first. A lookup failure reaches the caller as EJBException
 * before any bean is built. It then returns a new _SyncTask_BeanImpl. The finders return empty
 * results or throw, and remove does nothing.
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

public class _SyncTaskHome_BeanImpl extends _SyncTaskHome_Impl { 
	
	private static final long serialVersionUID = 1L;

  _SyncTaskHome_BeanImpl() throws EJBException {  
  }

  public SyncTask create() throws CreateException, EJBException {
    Repository repository  = null;
    RepositoryItemDescriptor itemDesc = null;
		
		/*  Find the repository item descriptor for the "syncTask" item type.  */
    
		try {
			repository  = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
			// A secured repository is unwrapped to its underlying repository before the item
			// descriptor lookup.
			if (repository instanceof GenericSecuredRepository)
				repository =  ((GenericSecuredRepository)  repository).getRepository();
			itemDesc     = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository",repository,"syncTask");		
		} catch (DataModelException e)
		{ throw new EJBException(e); }

    /*  Create a new stub  */
    SyncTask beanObject = new _SyncTask_BeanImpl();
    return beanObject;
  }

  /**
   * The id argument is not passed on, so the resulting bean is the same as one from create().
   */
  public SyncTask create(String pId) throws CreateException, EJBException {
    return create();
  }


  /**
   * Always throws ObjectNotFoundException, whatever key is given, since this home keeps no beans
   * to find.
   */
  public  SyncTask findByPrimaryKey(String primaryKey) throws FinderException, EJBException
    { throw new ObjectNotFoundException(); }

  /**
   * This and the other collection finders ignore their argument and return
   * RJSupport.getEmptyCollection().
   */
  public Collection findAll() throws FinderException, EJBException
    { return RJSupport.getEmptyCollection(); }

  public Collection findByEnvironment(String environment) throws FinderException, EJBException
    { return RJSupport.getEmptyCollection(); }

  public Collection findByIndex(String indexId) throws FinderException, EJBException
    { return RJSupport.getEmptyCollection(); }

  public Collection findByProject(String project) throws FinderException, EJBException
    { return RJSupport.getEmptyCollection(); }

  public Collection findRecentSyncTasks(String project) throws FinderException, EJBException
    { return RJSupport.getEmptyCollection(); }


  /**
   * Does nothing for any key, so the bean home never raises RemoveException.
   */
  public void remove(Object primaryKey) throws RemoveException, EJBException
    { };

  }
