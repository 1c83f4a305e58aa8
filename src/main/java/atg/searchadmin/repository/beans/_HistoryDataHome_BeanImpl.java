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

/**
 * Implementation of the local home interface of the HistoryData bean.
 */
public class _HistoryDataHome_BeanImpl extends _HistoryDataHome_Impl
{
  //-------------------------------------
  private static final long serialVersionUID = 1L;

  /**
   * No-arg constructor.
   * @generated
   */
  _HistoryDataHome_BeanImpl() throws EJBException
  {
  }

  /**
	* Implementation of local home methods.
	* Checks that the repository and item descriptor can be found, then
	* creates a new bean.
	* @exception javax.ejb.CreateException
	* @generated
	*/
	public HistoryData create()
						  throws CreateException,
								 EJBException
	  {
		Repository _validationRepos = null;
		RepositoryItemDescriptor _validationDescriptor = null;
		try
		{
		  _validationRepos = RJSupport.findRepository("/atg/searchadmin/SearchAdminRepository");
		  if (_validationRepos instanceof GenericSecuredRepository)
		  {
			_validationRepos = ((GenericSecuredRepository)_validationRepos).getRepository();
		  }
		  _validationDescriptor = RJSupport.findItemDescriptor("/atg/searchadmin/SearchAdminRepository", _validationRepos, "historyData");
		}
		catch (DataModelException _repEx)
		{
		  throw new EJBException(_repEx);
		}
	  HistoryData beanObject = new _HistoryData_BeanImpl();
	  return beanObject;
	}

	/**
	* Implementation of a create method from a local home interface.
	* The id is ignored for beans.
	* @exception javax.ejb.CreateException
	* @generated
	*/
	  public HistoryData create(String pId)
						  throws CreateException,
								 EJBException
	{
	  return create();
	}

	/**
	* Implementation of local home methods
	* @exception javax.ejb.FinderException
	* @generated
	*/
	public HistoryData findByPrimaryKey(String primaryKey)
								 throws FinderException,
										EJBException
	{
	  throw new ObjectNotFoundException();
	}

	/**
	* Implementation of local home methods
	* @exception javax.ejb.RemoveException
	* @generated
	*/
	public void remove(Object primaryKey)
				throws RemoveException,
					   EJBException
	{
	}

}
